/*
 * Hides a paired device's card. It looks the device up by address, finds its device type in the
 * supported-type map by pid, and passes the device's mDid to that type's onCardHide.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.librarybase.utils.GlobalLogUtil

/**
 * An unknown address logs an error and returns without hiding anything.
 */
internal suspend fun DeviceManagerBusinessCore.hideCard(deviceAddress: String) {
    val pairedDevice = dataCore.getPairedDevice(deviceAddress)
    if (pairedDevice == null) {
        GlobalLogUtil.e("$tag,onCardHide not found paired device deviceAddress:$deviceAddress")
        return
    }

    val deviceType = getSupportDeviceMap()[pairedDevice.pid]
    // A pid with no registered device type is skipped silently.
    deviceType?.onCardHide(pairedDevice.mDid)
}
