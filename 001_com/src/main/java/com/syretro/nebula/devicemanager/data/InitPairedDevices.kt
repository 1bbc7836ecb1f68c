/*
 * Builds the initial paired-device list in the order its steps run. First, the registered devices
 * are synced into the local repository, which returns a Boolean flow. Each signal from that flow
 * triggers a fresh read of my devices. PairedDeviceCollector gathers those reads into one list,
 * which is then handed to initPairedDeviceList.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.PairedDeviceBean

/**
 * 初始化获取设备列表
 * @receiver DeviceManager
 */
suspend fun DeviceManager.initPairedDevices() {
    val pairedDeviceBeanList = ArrayList<PairedDeviceBean>()
    val localData = mDeviceDatabaeRepository.updateLocalData(getRegisterDeviceList())
    val collectFlow = MyDevicesFlow(localData, this)
    collectFlow.collect(PairedDeviceCollector(pairedDeviceBeanList, this))
    // This runs only after collect returns, which happens once the source flow completes.
    initPairedDeviceList(pairedDeviceBeanList)
    initAddedMap = true
}
