/*
 * Turns a flow of DeviceItem pages into DeviceListUiModel pages. On collect it subscribes to the
 * source through a SeparatorCollector, which adds header items before forwarding each emission.
 */
package com.syretro.nebula.devicemanager.ui.repository

import androidx.paging.PagingData
import com.syretro.nebula.devicemanager.ui.bean.DeviceListUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SeparatedPagingFlow(
    private val flow: Flow<PagingData<DeviceListUiModel.DeviceItem>>
) : Flow<PagingData<DeviceListUiModel>> {

    override suspend fun collect(collector: FlowCollector<PagingData<DeviceListUiModel>>) {
        flow.collect(SeparatorCollector(collector))
    }

}
