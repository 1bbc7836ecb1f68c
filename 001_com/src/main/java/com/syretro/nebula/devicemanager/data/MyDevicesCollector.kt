/*
 * Turns each Boolean signal into a fresh read of the manager's device list and passes that list
 * downstream. The Boolean value itself is ignored.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.librarybase.db.DeviceEntity
import kotlinx.coroutines.flow.FlowCollector

class MyDevicesCollector(private val collector: FlowCollector<List<DeviceEntity>>, private val manager: DeviceManager) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val devices = manager.mDeviceDatabaeRepository.getMyDevices()
        collector.emit(devices)
    }
}
