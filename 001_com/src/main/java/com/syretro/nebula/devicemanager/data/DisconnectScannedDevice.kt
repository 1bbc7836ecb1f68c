/*
 * Disconnects a device by address, preferring one still in connectingDevices and otherwise falling
 * back to the matching paired device.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.device.base.PairedDevice

internal suspend fun DeviceManagerBusinessCore.disconnectScannedDevice(
    deviceAddress: String
) {
    if (this.connectingDevices.containsKey(deviceAddress)) {
        // A key mapped to a null value returns without trying the paired-device lookup.
        val device = this.connectingDevices[deviceAddress] ?: return
        device.disConnect()
    } else {
        // Nothing happens if neither lookup finds a device.
        val pairedDevice: PairedDevice? = this.getPairedDevice("", deviceAddress)
        pairedDevice?.run {
            disConnect()
        }
    }
}
