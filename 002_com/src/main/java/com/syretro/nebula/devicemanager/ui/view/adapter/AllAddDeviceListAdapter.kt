/*
 * Shows a paged list of devices to add, mixing header, device and footer rows, through a
 * multi-type paging adapter from the shared base library. getItemViewType maps each row's model
 * class to a view type. onCreateViewHolder inflates the matching data-binding layout and registers
 * it with the base adapter under that type. onBindViewHolder hands the shared view model and click
 * listener to every row before the base class binds it. DATA_COMPARATOR decides for the paging
 * diff which rows are the same and which changed.
 */
package com.syretro.nebula.devicemanager.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.syretro.nebula.device.base.IDeviceType
import com.syretro.nebula.devicemanager.ui.R
import com.syretro.nebula.devicemanager.ui.bean.DeviceListUiModel
import com.syretro.nebula.devicemanager.ui.bean.DeviceListUiModel.DeviceItem
import com.syretro.nebula.devicemanager.ui.bean.DeviceListUiModel.FooterItem
import com.syretro.nebula.devicemanager.ui.bean.DeviceListUiModel.HeaderItem
import com.syretro.nebula.devicemanager.ui.viewmodel.AddDeviceViewModel
import com.syretro.nebula.librarybase.abs.ItemViewClickListener
import com.syretro.nebula.librarybase.base.adapter.MultipleTypePagingAdapter
import com.syretro.nebula.librarybase.base.adapter.SampleAdapter.SampleViewHolder

import com.syretro.nebula.devicemanager.ui.BR

class AllAddDeviceListAdapter constructor(
    private val viewMode: AddDeviceViewModel,
    private val itemClickListener: ItemViewClickListener<IDeviceType>,
) : MultipleTypePagingAdapter<DeviceListUiModel>(
    DATA_COMPARATOR
) {
    companion object {
        /**
         * getItemViewType and onCreateViewHolder both branch on these ids, so the three values
         * must stay distinct.
         */
        const val TYPE_HEADER = 1
        const val TYPE_FOOTER = 2
        var TYPE_ITEM = 0
        // 设备列表数据
        val DATA_COMPARATOR = object : DiffUtil.ItemCallback<DeviceListUiModel>() {
            // A header keeps its identity while its title is equal, and a footer while its
            // description is equal, so a header whose other fields change is updated in place. A
            // DeviceItem counts as the same item only when it is fully equal, so any change to it
            // shows as a removal plus an insertion. Rows of different kinds never match.
            private fun isSameItem(oldItem: DeviceListUiModel, newItem: DeviceListUiModel): Boolean {
                return if (oldItem is DeviceItem && newItem is DeviceItem) {
                    oldItem == newItem
                } else if (oldItem is HeaderItem && newItem is HeaderItem) {
                    oldItem.title == newItem.title
                } else if(oldItem is FooterItem && newItem is FooterItem){
                    oldItem.description ==  newItem.description
                } else {
                    false
                }
            }

            private fun isSameContent(
                oldItem: DeviceListUiModel,
                newItem: DeviceListUiModel
            ): Boolean {
                // For two DeviceItems this is the same check isSameItem already made, so a device
                // row that passes areItemsTheSame never needs a rebind.
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: DeviceListUiModel,
                newItem: DeviceListUiModel
            ): Boolean {
                return isSameItem(oldItem, newItem)
            }

            override fun areContentsTheSame(
                oldItem: DeviceListUiModel,
                newItem: DeviceListUiModel
            ): Boolean {
                return isSameContent(oldItem, newItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SampleViewHolder {
        when (viewType) {
            TYPE_HEADER -> {
                // The binding and the variable id its model is bound through are registered under
                // viewType before super.onCreateViewHolder runs. A viewType that matches none of
                // the three branches registers nothing.
                addType(
                    viewType,
                    Pair(
                        DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.module_device_manger_recycle_item_device_list_head,
                            parent,
                            false
                        ), BR.headerItem
                    )
                )
            }

            TYPE_FOOTER -> {
                addType(
                    viewType,
                    Pair(
                        DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.module_device_manger_recycle_item_device_list_foot,
                            parent,
                            false
                        ), BR.viewModel
                    )
                )
            }

            TYPE_ITEM -> {
                addType(
                    viewType,
                    Pair(
                        DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.module_device_manger_recycle_item_device_list_item,
                            parent,
                            false
                        ), BR.deviceItem
                    )
                )
            }
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: SampleViewHolder, position: Int) {
        // Both variables are set on every row type, whatever its layout.
        holder.binding.setVariable(BR.viewModel, viewMode)
        holder.binding.setVariable(BR.itemClickListener, itemClickListener)
        super.onBindViewHolder(holder, position)
    }

    override fun getItemViewType(position: Int): Int {
        // A null item falls through to TYPE_ITEM, as does every DeviceItem.
        return when (getItemAt(position)) {
            is FooterItem -> {
                TYPE_FOOTER
            }
            is HeaderItem -> {
                TYPE_HEADER
            }
            else -> {
                TYPE_ITEM
            }
        }
    }

    /**
     * Exposes the base adapter's getItem publicly, and the result can be null.
     */
    fun getItemAt(position: Int): DeviceListUiModel? = getItem(position)

    override fun onViewAttachedToWindow(holder: SampleViewHolder) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView.layoutParams
        // Only staggered grid layout params carry the full-span flag, so under other layout
        // managers the row is left unchanged.
        if (lp !is StaggeredGridLayoutManager.LayoutParams) {
            return
        }
        // Headers span the full width in a staggered grid
        if (holder.itemViewType == TYPE_HEADER) {
            lp.isFullSpan = true
        }
    }
}
