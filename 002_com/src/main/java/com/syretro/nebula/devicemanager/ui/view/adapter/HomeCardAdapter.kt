/*
 * Shows the home screen's device cards in a paging list whose rows are chosen per item.
 * getItemViewType maps bottom buttons to the footer type and device items, through the device type
 * derived from their pid, to wearable, TV or MiFi types. onCreateViewHolder then inflates the
 * matching layout and hands it to addType with its binding variable id before the base class
 * builds the holder. onBindViewHolder injects the listener, click proxy and view model before the
 * base bind. The three lateinit fields must all be assigned before the first bind.
 */
package com.syretro.nebula.devicemanager.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.syretro.nebula.devicemanager.ui.R
import com.syretro.nebula.devicemanager.ui.bean.HomeCardUIModel
import com.syretro.nebula.devicemanager.ui.viewmodel.DeviceViewModel
import com.syretro.nebula.librarybase.abs.ItemViewClickListener
import com.syretro.nebula.librarybase.base.ClickProxy
import com.syretro.nebula.librarybase.base.adapter.MultipleTypePagingAdapter
import com.syretro.nebula.librarybase.base.adapter.SampleAdapter.SampleViewHolder
import com.syretro.nebula.librarybase.extension.getDeviceType
import com.syretro.nebula.devicemanager.ui.BR

class HomeCardAdapter : MultipleTypePagingAdapter<HomeCardUIModel>(){

    companion object {
        const val headType = 1
        const val footType = 2
        const val tvType = 3
        const val mifiType = 4
        var wearableType = 0
        /**
         * Items count as the same only when both are device items with equal did, or both are
         * bottom buttons with equal text; any other pairing, such as two header models, is treated
         * as different.
         */
        val diffCallback = object : DiffUtil.ItemCallback<HomeCardUIModel>() {
            override fun areItemsTheSame(oldItem: HomeCardUIModel, newItem: HomeCardUIModel): Boolean {
                return oldItem is HomeCardUIModel.HomeCardItemData && newItem is HomeCardUIModel.HomeCardItemData && oldItem.did == newItem.did
                        || oldItem is HomeCardUIModel.HomeCardBottomButton && newItem is HomeCardUIModel.HomeCardBottomButton && oldItem.text == newItem.text
            }

            override fun areContentsTheSame(oldItem: HomeCardUIModel, newItem: HomeCardUIModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Bound to every non-footer row, headers included, so an unset value fails at the first such
     * bind.
     */
    lateinit var itemClickListener: ItemViewClickListener<HomeCardUIModel>
    /**
     * Only footer rows receive this proxy.
     */
    lateinit var clickProxy: ClickProxy
    lateinit var deviceViewModel: DeviceViewModel;


    /**
     * Each branch registers its binding and variable id with addType, and super then creates the
     * holder. A viewType matching no branch registers nothing here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SampleViewHolder {
        when (viewType) {
            headType ->
                addType(
                    headType,
                    Pair(
                        DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.module_device_manger_recycle_item_device_list_head, parent, false
                        ), BR.headerItem
                    )
                )
            footType ->
                addType(
                    footType,
                    Pair(
                        DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.module_device_manger_recycle_item_device_list_foot, parent, false
                        ), BR.bottomButton
                    )
                )
            // wearableType is a mutable companion value, so this branch matches whatever it holds
            // at call time, and the value is shared by every adapter instance.
            wearableType ->
                addType(
                    wearableType,
                    Pair(
                        DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.module_device_manger_recycle_item_type_wearable_device, parent, false
                        ), BR.item
                    )
                )
            mifiType ->
                addType(
                    mifiType,
                    Pair(
                        DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.module_device_manger_recycle_item_type_mifi, parent, false
                        ), BR.item
                    )
                )
            tvType ->
                addType(
                    tvType,
                    Pair(
                        DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.module_device_manger_recycle_item_type_tv, parent, false
                        ), BR.item
                    )
                )
        }


        return super.onCreateViewHolder(parent, viewType)
    }

    /**
     * The footer gets the click proxy and every other row the item listener. All rows get the view
     * model, and these are set before super binds the item itself.
     */
    override fun onBindViewHolder(holder: SampleViewHolder, position: Int) {
        when (getItemViewType(position)) {
            footType -> {
                holder.binding.setVariable(BR.clickProxy, clickProxy)
            }
            else -> {
                holder.binding.setVariable(BR.listener, itemClickListener)
            }
        }
        holder.binding.also {
            it.setVariable(BR.viewModel, deviceViewModel)
        }
        super.onBindViewHolder(holder, position)
    }

    /**
     * For example, a device item whose pid yields device type 1 maps to tvType 3, so
     * onCreateViewHolder inflates the TV layout with BR.item. Device types other than 0, 1 and 5,
     * and models that are neither buttons nor device items, fall back to the base class's type.
     */
    override fun getItemViewType(position: Int): Int = when(val item = getItem(position)){
        is HomeCardUIModel.HomeCardBottomButton -> footType
        is HomeCardUIModel.HomeCardItemData ->{
            item.pid.getDeviceType().let{
                when(it){
                    0 -> wearableType
                    1 -> tvType
                    5 -> mifiType
                    else -> super.getItemViewType(position)
                }
            }
        }
        else -> super.getItemViewType(position)
    }

}
