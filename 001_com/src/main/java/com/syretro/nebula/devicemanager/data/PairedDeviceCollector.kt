/*
 * Flow collector that turns each emitted batch of database device entities into paired-device
 * beans on a caller-owned list, registering each entity by mac in the manager's map.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.librarybase.db.DeviceEntity
import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.PairedDeviceBean

import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

class PairedDeviceCollector(
    private val pairedDeviceBeanList: ArrayList<PairedDeviceBean>,
    private val manager: DeviceManager,
) : FlowCollector<List<DeviceEntity>> {
    override suspend fun emit(value: List<DeviceEntity>) {
        // The list is never cleared, so every emission appends; a repeated mac replaces its map
        // entry but still adds a bean.
        for (dbDeviceEntity in value) {
            pairedDeviceBeanList.add(PairedDeviceBean(dbDeviceEntity.pid, dbDeviceEntity.mac, dbDeviceEntity.leastConnectTime))
            manager.mAddedDeviceMap[dbDeviceEntity.mac] = dbDeviceEntity
            // The map holds this same entity object, so its entry also reads as disconnected.
            dbDeviceEntity.deviceStatus = WelifeDevice.ConnectState.CONNECT_STATE_DISCONNECTED.ordinal
        }
    }
}
