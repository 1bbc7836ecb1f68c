/*
 * Supplies the UI's device list and device-type choices from IDeviceManagerSpi. getDeviceList
 * wraps a Pager flow first in DeviceItemFlow and then in SeparatedPagingFlow, so collectors
 * receive DeviceListUiModel pages with headers inserted among the device items.
 */
package com.syretro.nebula.devicemanager.ui.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.syretro.nebula.devicemanager.ui.bean.DeviceListUiModel
import com.syretro.nebula.devicemanager.ui.bean.UiDeviceTypeBean
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import kotlinx.coroutines.flow.Flow

class DeviceRepository(private val iDeviceManagerSpi: IDeviceManagerSpi) {

    fun getDeviceList(): Flow<PagingData<DeviceListUiModel>> {
        // An Int.MAX_VALUE page size suits a source that returns everything at once, and the
        // factory builds a new source on each refresh.
        val flow = Pager(
            config = PagingConfig(
                pageSize = Int.MAX_VALUE,
                enablePlaceholders = false
            ),
            pagingSourceFactory = { DeviceListDataSource(iDeviceManagerSpi) }
        ).flow
        val dataFlow = DeviceItemFlow(flow)
        return SeparatedPagingFlow(dataFlow)
    }

    suspend fun getDeviceTypes(): List<UiDeviceTypeBean> {
        val allDeviceTypeList = mutableListOf<UiDeviceTypeBean>()
        // If no device types are registered, the result is an empty list and no entry is selected.
        iDeviceManagerSpi.getRegisterDeviceTypeList().forEachIndexed { index, deviceTypeEntity ->
            val uiDeviceTypeBean = UiDeviceTypeBean(deviceTypeEntity.name, deviceTypeEntity.type)
            uiDeviceTypeBean.choosed = (index == 0)// 默认第一个选中
            allDeviceTypeList.add(uiDeviceTypeBean)
        }
        return allDeviceTypeList
    }

}
