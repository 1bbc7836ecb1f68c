package com.syretro.nebula.family.manager

import com.syretro.nebula.family.utils.LogUtil
import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.PairedDeviceBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * 绑定老版本设备，带pid
 */
internal suspend fun CoroutineScope.bindOldVersionDevices(devices: MutableList<PairedDeviceBean>) {
    var itemList = mutableListOf<Deferred<Boolean?>>()
    for (device in devices) {
        val item = async {
            FamilyManager.bindOldVersionDevice(GlobalScope, device.pid, device.deviceAddress)
        }
        itemList.add(item)
    }
    val awaitAll = itemList.awaitAll()
    LogUtil.d("FamilyManager,bind old version device complete,success:${awaitAll}")
}
