/*
 * Routes a device connection state change to whichever object owns the address. A paired device
 * found through dataCore is handled first. Otherwise an entry in connectingDevices handles the
 * event, and if neither knows the address the event is dropped. For paired devices, state 1 also
 * refreshes the database and the need-scan list. For connecting devices, the state decides between
 * binding, direct notification, and removal from connectingDevices.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.device.base.ScanedDevice
import com.syretro.nebula.librarybase.extension.getDeviceSubType

/**
 * 设备连接状态变化
 *
 * @param deviceAddress 设备地址
 * @param newState 设备新状态
 */
suspend fun DeviceManagerBusinessCore.handleConnectStateChange(deviceAddress: String, newState: Int) {
    // The paired lookup runs first, so an address present both in dataCore and in
    // connectingDevices is handled only as paired, and its connecting entry is left in place.
    val p = dataCore.getPairedDevice(deviceAddress)
    if (p != null) {
        unnamed.DeviceManagerDataLog.logger.i("${tag},onConnectStateChange paired deviceAddress:${deviceAddress},newState:${newState}")
        p.onConnectStateChange(deviceAddress, newState)
        // Only state 1 stores the paired device and refreshes the last connected need-scan
        // device; every other state just forwards the change.
        if (newState == 1) {
            deviceDatabaseRepository.insertPairedDevice(p)
            eventHandler.updateNeedScanPairedDevice()
        }
        unnamed.DeviceManagerDataLog.logger.i("${tag},onConnectStateChange update paired device deviceAddress:${deviceAddress},newState:${newState}")
        // The card update runs for every state of a paired device, not only state 1.
        iotCardSpi?.updateIotCard(p)
    } else if (connectingDevices.containsKey(deviceAddress)) {
        unnamed.DeviceManagerDataLog.logger.i("${tag},onConnectStateChange connecting deviceAddress:${deviceAddress},newState:${newState}")
        val scanedDevice = connectingDevices[deviceAddress]!!
        when (newState) {
            1 -> {
                // Subtype 11 devices are notified directly; all others are bound first with the
                // same address and state.
                if (scanedDevice.pid.getDeviceSubType() == 11) {
                    scanedDevice.onConnectStateChange(
                        deviceAddress,
                        newState
                    )
                } else {
                    // BindDeviceTask is built and invoked at once. The connecting entry is not
                    // removed on this path, so it stays in connectingDevices until a state 2 event
                    // for the same address arrives.
                    BindDeviceTask(this, scanedDevice, deviceAddress, newState)()
                }
            }

            2 -> {
                // The entry is removed before notifying, so a later event for this address is
                // dropped as not found unless it is paired by then.
                connectingDevices.remove(deviceAddress)
                scanedDevice.onConnectStateChange(deviceAddress, newState)
            }

            else -> {
                scanedDevice.onConnectStateChange(deviceAddress, newState)
            }
        }
    } else {
        // An address in neither lookup is logged and the event is dropped.
        unnamed.DeviceManagerDataLog.logger.e("${tag},onConnectStateChange not found device deviceAddress:${deviceAddress},check code")
    }
}
