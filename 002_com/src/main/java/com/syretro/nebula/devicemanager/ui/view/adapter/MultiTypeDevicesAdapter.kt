/*
 * Lists discovered devices in two row styles: ordinary device rows and a "more" entry.
 * getItemViewType picks the style by the item's text, getLayoutResId turns that style into a
 * layout, and onBindItem gives either binding the model and the shared click listener.
 */
package com.syretro.nebula.devicemanager.ui.view.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.syretro.nebula.devicemanager.ui.R
import com.syretro.nebula.devicemanager.ui.bean.SearchDeviceUIModel
import com.syretro.nebula.devicemanager.ui.databinding.AdapterItemDiscoveryBinding
import com.syretro.nebula.devicemanager.ui.databinding.AdapterItemDiscoveryMoreBinding
import com.transsion.iot.commons.adapter.BaseDataBindingAdapter

class MultiTypeDevicesAdapter(
    context: Context,
    onItemClickListener: BaseDataBindingAdapter.OnItemClickListener<SearchDeviceUIModel>
) :
    BaseDataBindingAdapter<SearchDeviceUIModel, ViewDataBinding>(context, DiffConfig.getDeviceUIModelCallback()) {

    companion object {
        const val TYPE_ITEM = 1
        const val TYPE_MORE = 2
    }

    val itemClickListener = onItemClickListener

    /**
     * Any type other than TYPE_ITEM falls through to the "more" layout.
     */
    override fun getLayoutResId(viewType: Int): Int {
        return when (viewType) {
            TYPE_ITEM -> R.layout.adapter_item_discovery
            else -> R.layout.adapter_item_discovery_more
        }
    }

    /**
     * A null binding, or one of another class, is skipped without binding.
     */
    override fun onBindItem(
        binding: ViewDataBinding?,
        model: SearchDeviceUIModel?,
        holder: RecyclerView.ViewHolder
    ) {
        when (binding) {
            is AdapterItemDiscoveryBinding -> {
                binding.setDeviceModel(model)
                binding.setItemClickListener(itemClickListener)
            }
            is AdapterItemDiscoveryMoreBinding -> {
                binding.setDeviceModel(model)
                binding.setItemClickListener(itemClickListener)
            }
        }
    }

    /**
     * An item becomes TYPE_MORE only when its showText equals the localized "more" string, so the
     * check follows the current locale's text.
     */
    override fun getItemViewType(position: Int): Int {
        val data = getItem(position)
        val type = if (data.showText
            == mContext.getString(R.string.module_device_manger_more)
        ) {
            TYPE_MORE
        } else {
            TYPE_ITEM
        }
        return type
    }
}
