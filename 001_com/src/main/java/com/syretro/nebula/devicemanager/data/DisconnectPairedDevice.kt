package com.syretro.nebula.devicemanager.data

private suspend fun data_do.disconnectPairedDevice(
    deviceAddress: String
) {
    // An unknown address returns quietly, with no disconnect and no log.
    val device = data_byte().data_do(deviceAddress) ?: return
    val deviceTypes = this.data_char()
    val type = deviceTypes[device.pid]
    // If no type is registered for the pid, disconnect is skipped but still logged.
    type?.disconnect(deviceAddress)
    log.i("${data_void()},disconnect paird device pid:${device.pid},name:${device.displayName},deviceAddress:${deviceAddress}")
}
