/*
 * Lists scanned devices with one fixed row layout, using the shared device diff callback. Each
 * bind hands the row binding its device model and the click listener given to the constructor.
 */
package com.syretro.nebula.devicemanager.ui.view.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.syretro.nebula.devicemanager.ui.R
import com.syretro.nebula.devicemanager.ui.bean.SearchDeviceUIModel
import com.syretro.nebula.devicemanager.ui.databinding.AdapterItemScanDeviceListBinding
import com.transsion.iot.commons.adapter.BaseDataBindingAdapter
import com.transsion.iot.commons.adapter.SampleDataBindingAdapter

class SearchDevicesAdapter(
    context: Context,
    onItemClickListener: BaseDataBindingAdapter.OnItemClickListener<SearchDeviceUIModel>
) :
    SampleDataBindingAdapter<SearchDeviceUIModel, AdapterItemScanDeviceListBinding>(
        context,
        R.layout.adapter_item_scan_device_list,
        DiffConfig.getDeviceUIModelCallback()
    ) {

    private val itemClickListener = onItemClickListener

    /**
     * The safe calls make a null binding a no-op, while a null model is still passed through to
     * the binding.
     */
    override fun onBindItem(
        binding: AdapterItemScanDeviceListBinding?,
        model: SearchDeviceUIModel?,
        holder: RecyclerView.ViewHolder
    ) {
        binding?.setDeviceModel(model)
        binding?.setItemClickListener(itemClickListener)
    }
}
