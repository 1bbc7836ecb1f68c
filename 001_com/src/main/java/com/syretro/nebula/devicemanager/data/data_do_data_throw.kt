package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.librarybase.utils.GlobalLogUtil

/**
 * An unknown address logs an error and returns without hiding anything.
 */
internal suspend fun DeviceManagerData.hideCard(deviceAddress: String) {
    val pairedDevice = mDeviceManagerDataCore.getPairedDevice(deviceAddress)
    if (pairedDevice == null) {
        GlobalLogUtil.e("$TAG,onCardHide not found paired device deviceAddress:$deviceAddress")
        return
    }

    val deviceType = getDeviceTypeMap()[pairedDevice.pid]
    // A pid with no registered device type is skipped silently.
    deviceType?.onCardHide(pairedDevice.mDid)
}
