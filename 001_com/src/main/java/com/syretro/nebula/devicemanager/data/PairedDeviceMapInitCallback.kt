/*
 * Rebuilds the in-memory paired-device map from stored entities when invoked with an insert map
 * and a delete list. Each entity becomes a device through buildPairedDevice, which also receives
 * the previous map. Each built device is then registered for need-scan tracking and, when present,
 * with the IoT card service. After the loop the new map goes to dataCore, the need-scan list is
 * refreshed, and the previous map is passed on for disconnecting missing devices.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.device.base.PairedDevice
import com.syretro.nebula.devicemanager.data.db.entity.PairedDeviceEntity

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.launch

/**
 * 初始化设备地址映射表
 */
class PairedDeviceMapInitCallback(private val owner: DeviceManagerBusinessCore, private val lastPairedDeviceMap: HashMap<String, PairedDevice>): Function2<java.util.HashMap<String, PairedDeviceEntity>, ArrayList<PairedDeviceEntity>, Unit> {
    override fun invoke(
        insertMap: java.util.HashMap<String, PairedDeviceEntity>,
        deleteMap: ArrayList<PairedDeviceEntity>
    ) {
        // The work runs in a coroutine launched from owner.scope, so invoke returns before
        // the map is built.
        owner.scope.launch {
            val newPairedDeviceMap = hashMapOf<String, PairedDevice>()
            for (pairedDeviceEntityInfo in insertMap.entries) {
                val pairedDeviceEntity = pairedDeviceEntityInfo.value
                // Entities for which buildPairedDevice returns null are left out of the new map and
                // never registered.
                owner.buildPairedDevice(
                    pairedDeviceEntity,
                    lastPairedDeviceMap
                )?.let {
                    // Keyed by the entity's deviceAddress, so a repeated address keeps the last
                    // entity.
                    newPairedDeviceMap[pairedDeviceEntity.deviceAddress] = it
                    // Registration happens per device inside the loop, before
                    // initPairedDeviceComplete receives the map, so these two callees see each
                    // device before dataCore is given the complete map.
                    owner.eventHandler.addNeedScanPairedDevice(it)
                    owner.iotCardSpi?.registerIotCard(it)
                }
            }
            // The map is handed over only after every entry is processed; the steps after it run
            // in this order.
            owner.dataCore.initPairedDeviceComplete(newPairedDeviceMap)
            owner.eventHandler.updateNeedScanPairedDevice()
            owner.disconnectMissingPairedDevices(lastPairedDeviceMap)
            unnamed.DeviceManagerDataLog.logger.d("${owner.tag}, initPairedDeviceList complete")
        }
    }
}
