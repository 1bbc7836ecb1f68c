/*
 * Suspending wrapper that returns the device entity list from the manager's business core,
 * unchanged.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.librarybase.db.DeviceEntity

import java.util.ArrayList

class DeviceEntityLoader(private val manager: DeviceManager) {
    suspend fun execute(): ArrayList<DeviceEntity> {
        return manager.mBusinessCore.getDeviceEntityList()
    }
}
