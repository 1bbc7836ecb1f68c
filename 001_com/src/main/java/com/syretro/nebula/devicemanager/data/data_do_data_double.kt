package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.device.base.ScanedDevice
import com.syretro.nebula.librarybase.extension.getDeviceSubType

/**
 * 设备连接状态变化
 *
 * @param deviceAddress 设备地址
 * @param newState 设备新状态
 */
suspend fun data_do.handleConnectStateChange(deviceAddress: String, newState: Int) {
    val p = data_byte().data_do(deviceAddress)
    if (p != null) {
        unnamed.data_new.data_do.i("${TAG()},onConnectStateChange paired deviceAddress:${deviceAddress},newState:${newState}")
        p.onConnectStateChange(deviceAddress, newState)
        // Only state 1 stores the paired device and runs data_break(); every other state just
        // forwards the change.
        if (newState == 1) {
            data_try().insertPairedDevice(p)
            data_break()
        }
        unnamed.data_new.data_do.i("${TAG()},onConnectStateChange update paired device deviceAddress:${deviceAddress},newState:${newState}")
        // The card update runs for every state of a paired device, not only state 1.
        data_case()?.updateIotCard(p)
    } else if (data_int().containsKey(deviceAddress)) {
        unnamed.data_new.data_do.i("${TAG()},onConnectStateChange connecting deviceAddress:${deviceAddress},newState:${newState}")
        val scanedDevice = data_int()[deviceAddress]!! as ScanedDevice
        when (newState) {
            1 -> {
                // Subtype 11 devices are notified directly; all others go through data_do with the
                // same address and state.
                if (getDeviceSubType(scanedDevice.getPid()) == 11) {
                    scanedDevice.onConnectStateChange(
                        deviceAddress,
                        newState
                    )
                } else {
                    data_do(scanedDevice, deviceAddress, newState)
                }
            }

            2 -> {
                // The entry is removed before notifying, so a later event for this address is
                // dropped as not found unless it is paired by then.
                data_int().remove(deviceAddress)
                scanedDevice.onConnectStateChange(deviceAddress, newState)
            }

            else -> {
                scanedDevice.onConnectStateChange(deviceAddress, newState)
            }
        }
    } else {
        // An address in neither lookup is logged and the event is dropped.
        unnamed.data_new.data_do.e("${TAG()},onConnectStateChange not found device deviceAddress:${deviceAddress},check code")
    }
}
