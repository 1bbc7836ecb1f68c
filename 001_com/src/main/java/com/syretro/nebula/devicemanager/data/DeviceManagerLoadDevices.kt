/*
 * Loads the device entity map, keyed by string, by delegating to the business core.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.librarybase.db.DeviceEntity

import java.util.HashMap

suspend fun DeviceManager.loadDevices(): HashMap<String, DeviceEntity> {
   return mBusinessCore.getDeviceEntityMap()
}
