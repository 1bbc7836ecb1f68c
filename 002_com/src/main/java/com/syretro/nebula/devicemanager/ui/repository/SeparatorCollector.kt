/*
 * Inserts a header in front of each run of devices that share the type getDeviceType derives from
 * pid, then forwards the resulting PagingData downstream.
 */
package com.syretro.nebula.devicemanager.ui.repository

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import com.syretro.nebula.devicemanager.ui.bean.DeviceListUiModel
import com.syretro.nebula.librarybase.extension.getDeviceType
import kotlinx.coroutines.flow.FlowCollector

class SeparatorCollector(
    private val collector: FlowCollector<PagingData<DeviceListUiModel>>
) : FlowCollector<PagingData<DeviceListUiModel.DeviceItem>> {

    override suspend fun emit(value: PagingData<DeviceListUiModel.DeviceItem>) {
        // insertSeparators calls this for every adjacent pair, passing null before the first item.
        // For example, types A, A, B become header A, A, A, header B, B.
        collector.emit(value.insertSeparators { before: DeviceListUiModel.DeviceItem?, after: DeviceListUiModel.DeviceItem? ->
            when {
                (before == null) && (after != null) -> {
                    DeviceListUiModel.HeaderItem(after.deviceType.displayName, after.deviceType.pid.getDeviceType())
                }

                (before != null) && (after != null) && (before.deviceType.pid.getDeviceType() != after.deviceType.pid.getDeviceType()) -> {
                    DeviceListUiModel.HeaderItem(after.deviceType.displayName, after.deviceType.pid.getDeviceType())
                }

                else -> {
                    // Same-type neighbours and the list end, where after is null, get no
                    // separator.
                    null
                }
            }
        })
    }

}
