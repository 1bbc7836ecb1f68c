/*
 * Looks up a paired device by address and asks the handler mapped to its pid to disconnect it.
 */
package com.syretro.nebula.devicemanager.data

import unnamed.DeviceManagerDataLog.logger as log

internal suspend fun DeviceManagerBusinessCore.disconnectPairedDevice(
    deviceAddress: String
) {
    // An unknown address returns quietly, with nothing logged.
    val device = dataCore.getPairedDevice(deviceAddress) ?: return
    val deviceTypes = this.getSupportDeviceMap()
    val type = deviceTypes[device.pid]
    // An unmapped pid skips the disconnect, but the log line still runs.
    type?.disconnect(deviceAddress)
    log.i("${tag},disconnect paird device pid:${device.pid},name:${device.displayName},deviceAddress:${deviceAddress}")
}
