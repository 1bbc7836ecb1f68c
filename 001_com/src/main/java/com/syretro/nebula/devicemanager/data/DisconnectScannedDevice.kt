package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.device.base.PairedDevice

private suspend fun data_do.disconnectScannedDevice(
    deviceAddress: String
) {
    // Scanned devices win; the paired lookup runs only when the address is absent.
    if (this.data_int().containsKey(deviceAddress)) {
        val device = this.data_int()[deviceAddress] ?: return
        device.disConnect()
    } else {
        val pairedDevice: PairedDevice? = this.data_if("", deviceAddress)
        pairedDevice?.run {
            disConnect()
        }
    }
}
