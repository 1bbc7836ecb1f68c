/*
 * Shows the family list with a data-bound item layout, diffed through DiffConfig.familyCallback.
 * Each bind hands the family bean and the shared click listener to the binding, and the layout
 * does the rest.
 */
package com.syretro.nebula.family.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.syretro.nebula.family.R
import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.family.databinding.AdapterItemFamilyManageBinding
import com.transsion.iot.commons.adapter.BaseDataBindingAdapter
import com.transsion.iot.commons.adapter.SampleDataBindingAdapter

/**
 * family manage management adapter
 */
class FamilyManageAdapter(
    var context: Context,
    // item click listener
    var onItemClickListener: BaseDataBindingAdapter.OnItemClickListener<FamilyBean>

) : SampleDataBindingAdapter<FamilyBean, AdapterItemFamilyManageBinding>(
    context,
    R.layout.adapter_item_family_manage,
    DiffConfig.familyCallback
) {
    override fun onBindItem(
        binding: AdapterItemFamilyManageBinding?,
        item: FamilyBean?,
        holder: RecyclerView.ViewHolder
    ) {
        // A null item still clears the binding's family, because the safe call skips only a null
        // binding.
        binding?.family = item
        binding?.clickListener = onItemClickListener
    }

}
