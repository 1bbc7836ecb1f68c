package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.librarybase.db.DeviceEntity

/**
 * 初始化获取设备列表
 * @receiver DeviceManager
 */
suspend fun DeviceManager.initPairedDevices() {
    val pairedDeviceBeanList = ArrayList<DeviceEntity>()
    val localData = mDeviceDatabaeRepository.updateLocalData(registerDeviceList)
    val collectFlow = MyDevicesFlow(localData, this)
    // collect returns only once localData completes, so the list is filled before
    // initPairedDeviceList runs and initAddedMap is set.
    collectFlow.collect(PairedDeviceCollector(pairedDeviceBeanList, this))
    initPairedDeviceList(pairedDeviceBeanList)
    initAddedMap = true
}
