/*
 * Suspending wrapper returning the manager's business-core map of WelifeDevice objects exactly as
 * loaded.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.device.WelifeDevice

import java.util.HashMap

class WelifeDeviceLoader(private val manager: DeviceManager) {
    suspend fun execute(): HashMap<String, WelifeDevice> {
        return manager.mBusinessCore.loadWelifeDeviceMap()
    }
}
