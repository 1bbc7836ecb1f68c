package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.device.base.PairedDevice
import com.syretro.nebula.devicemanager.data.db.entity.PairedDeviceEntity

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.launch

/**
 * 初始化设备地址映射表
 */
class PairedDeviceMapInitCallback(private val owner: data_do, private val lastPairedDeviceMap: HashMap<String, PairedDevice>): Function2<java.util.HashMap<String, PairedDeviceEntity>, ArrayList<PairedDeviceEntity>, Unit> {
    override fun invoke(
        insertMap: java.util.HashMap<String, PairedDeviceEntity>,
        deleteMap: ArrayList<PairedDeviceEntity>
    ) {
        // The work runs in a coroutine launched from owner.data_new(), so invoke returns before
        // the map is built.
        owner.data_new().launch {
            val newPairedDeviceMap = hashMapOf<String, PairedDevice>()
            for (pairedDeviceEntityInfo in insertMap.entries) {
                val pairedDeviceEntity = pairedDeviceEntityInfo.value
                // Entities for which data_do returns null are left out of the new map and never
                // registered.
                owner.data_do(
                    pairedDeviceEntity,
                    lastPairedDeviceMap
                )?.let {
                    // Keyed by the entity's deviceAddress, so a repeated address keeps the last
                    // entity.
                    newPairedDeviceMap[pairedDeviceEntity.deviceAddress] = it
                    owner.data_else().data_do(it)
                    owner.data_case()?.registerIotCard(it)
                }
            }
            // The map is handed over only after every entry is processed; the steps after it run
            // in this order.
            owner.data_byte().data_do(newPairedDeviceMap)
            owner.data_break()
            owner.data_do(lastPairedDeviceMap)
            owner.data_void()
            unnamed.data_new.data_do.d("${owner.TAG()}, initPairedDeviceList complete")
        }
    }
}
