/*
 * Binds each family into a row of the pop-up family list through data binding. The base adapter
 * uses DiffConfig.familyCallback to compare items, and taps reach the caller's listener.
 */
package com.syretro.nebula.family.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.syretro.nebula.family.R
import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.family.databinding.AdapterItemPopFamilyBinding
import com.transsion.iot.commons.adapter.BaseDataBindingAdapter
import com.transsion.iot.commons.adapter.SampleDataBindingAdapter

class PopFamilyAdapter(
    var context: Context,
    var onItemClickListener: BaseDataBindingAdapter.OnItemClickListener<FamilyBean>,
) : SampleDataBindingAdapter<FamilyBean, AdapterItemPopFamilyBinding>(
    context,
    R.layout.adapter_item_pop_family,
    DiffConfig.familyCallback
) {
    override fun onBindItem(
        binding: AdapterItemPopFamilyBinding?,
        item: FamilyBean?,
        holder: RecyclerView.ViewHolder
    ) {
        // Only the item and the listener are set; the layout's bindings decide what is shown and
        // which tap calls the listener.
        binding?.family = item
        binding?.clickListener = onItemClickListener

    }
}
