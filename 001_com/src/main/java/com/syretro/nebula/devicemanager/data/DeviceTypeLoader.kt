/*
 * Suspending wrapper that hands back the local device type list from the manager's business core
 * without changing it.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.DeviceTypeLocalBean

import java.util.ArrayList

class DeviceTypeLoader(private val manager: DeviceManager) {
    suspend fun execute(): ArrayList<DeviceTypeLocalBean> {
        return manager.mBusinessCore.getDeviceTypeLocalList()
    }
}
