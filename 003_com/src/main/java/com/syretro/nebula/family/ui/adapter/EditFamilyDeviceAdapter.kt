/*
 * Shows family device cards for the delete-selection screen. Each card gets its device, the click
 * listener and the checked-change listener through binding variables. The shared listener finds
 * out which device was toggled from the check box's tag. Items are compared with DiffConfig by
 * did.
 */
package com.syretro.nebula.family.ui.adapter

import android.content.Context
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.syretro.nebula.family.R
import com.syretro.nebula.family.bean.FamilyDeviceBean
import com.syretro.nebula.family.databinding.AdapterItemEditFamilyDeviceBinding
import com.transsion.iot.commons.adapter.BaseDataBindingAdapter
import com.transsion.iot.commons.adapter.SampleDataBindingAdapter

/**
 * Family device cards with a check box, for choosing devices to delete. The check box carries its
 * device as its tag, for the checked-change listener.
 */
class EditFamilyDeviceAdapter(
    context: Context,
    var onItemClickListener: BaseDataBindingAdapter.OnItemClickListener<FamilyDeviceBean>,
    var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener
) : SampleDataBindingAdapter<FamilyDeviceBean, AdapterItemEditFamilyDeviceBinding>(
    context, R.layout.adapter_item_edit_family_device, DiffConfig.familyDeviceCallback
) {
    override fun onBindItem(
        binding: AdapterItemEditFamilyDeviceBinding?,
        item: FamilyDeviceBean?,
        holder: RecyclerView.ViewHolder
    ) {
        // The tag is replaced on every bind, so a recycled check box always carries the device it
        // now shows, or null.
        binding?.cbDeviceSelect?.tag = item
        binding?.device = item
        binding?.clickListener = onItemClickListener
        binding?.checkedChangeListener = onCheckedChangeListener
    }
}
