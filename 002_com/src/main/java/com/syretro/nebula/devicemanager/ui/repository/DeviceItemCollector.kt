/*
 * Adapts a downstream collector of DeviceItem pages so that it accepts raw IDeviceType pages. Each
 * emitted PagingData is mapped so that every device is wrapped in a DeviceItem before it is
 * forwarded.
 */
package com.syretro.nebula.devicemanager.ui.repository

import androidx.paging.PagingData
import androidx.paging.map
import com.syretro.nebula.device.base.IDeviceType
import com.syretro.nebula.devicemanager.ui.bean.DeviceListUiModel
import kotlinx.coroutines.flow.FlowCollector

class DeviceItemCollector(
    private val collector: FlowCollector<PagingData<DeviceListUiModel.DeviceItem>>
) : FlowCollector<PagingData<IDeviceType>> {

    override suspend fun emit(value: PagingData<IDeviceType>) {
        collector.emit(
            value.map {
                DeviceListUiModel.DeviceItem(it)
            }
        )
    }

}
