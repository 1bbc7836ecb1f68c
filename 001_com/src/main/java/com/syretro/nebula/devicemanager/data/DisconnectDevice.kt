/*
 * Disconnects a scanned device; when a device type is given, it calls onCardShow first and unbind
 * after disconnecting.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.device.base.DeviceType
import com.syretro.nebula.device.base.ScanedDevice

suspend fun disconnectDevice(
    deviceType: DeviceType?,
    deviceAddress: String,
    scanedDevice: ScanedDevice
) {
    deviceType?.onCardShow(deviceAddress)
    scanedDevice.disConnect()
    deviceType?.unbind(deviceAddress)
}
