/*
 * Lists strings as selectable rows and marks as checked the row equal to currentText. Each row
 * gets the same click listener through data binding.
 */
package com.syretro.nebula.family.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.syretro.nebula.family.R
import com.syretro.nebula.family.databinding.AdapterItemSelectCountryCodeBinding
import com.transsion.iot.commons.adapter.BaseDataBindingAdapter
import com.transsion.iot.commons.adapter.SampleDataBindingAdapter

class SelectCodeDataBindingAdapter(
        context: Context,
        var currentText: String?,
        var onItemClickListener: BaseDataBindingAdapter.OnItemClickListener<String>
) : SampleDataBindingAdapter<String, AdapterItemSelectCountryCodeBinding>(context, R.layout.adapter_item_select_country_code, DiffConfig.stringCallback) {

    override fun onBindItem(binding: AdapterItemSelectCountryCodeBinding?, item: String?, holder: RecyclerView.ViewHolder) {
        // A null item makes isChecked null. A null currentText leaves every row unchecked.
        // Changing currentText only affects rows that are bound after the change.
        binding?.isChecked = item?.equals(currentText)
        binding?.text = item
        binding?.clickListener = onItemClickListener
    }
}
