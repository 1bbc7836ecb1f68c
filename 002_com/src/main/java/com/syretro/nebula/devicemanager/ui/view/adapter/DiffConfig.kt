/*
 * Gives RecyclerView's DiffUtil the rules for comparing SearchDeviceUIModel items. An item keeps
 * its identity while its shown text, control page path, pid and did all match. Its content counts
 * as changed only when the size of its same-type device list changes. A change from 2 to 3
 * triggers a rebind, and so does a change from null to 0, because null sizes compare equal only to
 * each other.
 */
package com.syretro.nebula.devicemanager.ui.view.adapter

import androidx.recyclerview.widget.DiffUtil

import com.syretro.nebula.devicemanager.ui.bean.SearchDeviceUIModel

object DiffConfig {

    fun getDeviceUIModelCallback(): DiffUtil.ItemCallback<SearchDeviceUIModel> {
        return object : DiffUtil.ItemCallback<SearchDeviceUIModel>() {
            override fun areItemsTheSame(
                oldItem: SearchDeviceUIModel,
                newItem: SearchDeviceUIModel
            ): Boolean {
                val isSameShownName = oldItem.showText == newItem.showText
                val isSamePath = oldItem.controlPagePath == newItem.controlPagePath
                val isSamePid = oldItem.scannedDeviceInfo.pid == newItem.scannedDeviceInfo.pid
                val isSameDid = oldItem.scannedDeviceInfo.did == newItem.scannedDeviceInfo.did
                return isSameShownName && isSamePath && isSamePid && isSameDid
            }

            override fun areContentsTheSame(
                oldItem: SearchDeviceUIModel,
                newItem: SearchDeviceUIModel
            ): Boolean {
                val oldTypeCount = oldItem.sameTypeDeviceList?.size
                val newTypeCount = newItem.sameTypeDeviceList?.size
                return oldTypeCount == newTypeCount
            }
        }
    }
}
