/*
 * Presents a flow of IDeviceType pages as a flow of DeviceItem pages. Nothing runs until collect,
 * which subscribes to the source through a DeviceItemCollector that converts each emission.
 */
package com.syretro.nebula.devicemanager.ui.repository

import androidx.paging.PagingData
import com.syretro.nebula.device.base.IDeviceType
import com.syretro.nebula.devicemanager.ui.bean.DeviceListUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeviceItemFlow(
    private val flow: Flow<PagingData<IDeviceType>>
) : Flow<PagingData<DeviceListUiModel.DeviceItem>> {

    override suspend fun collect(collector: FlowCollector<PagingData<DeviceListUiModel.DeviceItem>>) {
        flow.collect(DeviceItemCollector(collector))
    }

}
