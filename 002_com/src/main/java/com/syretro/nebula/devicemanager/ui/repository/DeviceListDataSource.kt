/*
 * Paging source that serves the whole supported-device list as a single page.
 */
package com.syretro.nebula.devicemanager.ui.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.syretro.nebula.device.base.IDeviceType
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi

class DeviceListDataSource(private val iDeviceManagerSpi: IDeviceManagerSpi) : PagingSource<Int, IDeviceType>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, IDeviceType> {

        val deviceList = iDeviceManagerSpi.getSupportDeviceList()
        // Both keys are null, so Paging sees nothing before or after this page and requests no
        // further loads; params are ignored.
        return LoadResult.Page(deviceList, null, null)
    }

    override fun getRefreshKey(state: PagingState<Int, IDeviceType>): Int? = null
}
