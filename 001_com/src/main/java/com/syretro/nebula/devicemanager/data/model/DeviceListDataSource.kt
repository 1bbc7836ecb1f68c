/*
 * Supplies DeviceManager's registered devices to Paging as a single page.
 */
package com.syretro.nebula.devicemanager.data.model

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

import com.syretro.nebula.devicemanager.data.DeviceManager
import com.syretro.nebula.librarybase.db.DeviceEntity

class DeviceListDataSource : PagingSource<Int, DeviceEntity>() {

    /**
     * Must be set before load runs, or it throws.
     */
    lateinit var deviceManager: DeviceManager

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DeviceEntity> {
        // Null previous and next keys make this list the only page.
        return LoadResult.Page(data = deviceManager.getRegisterDeviceList(), null, null)
    }

    override fun getRefreshKey(state: PagingState<Int, DeviceEntity>): Int? = null

}
