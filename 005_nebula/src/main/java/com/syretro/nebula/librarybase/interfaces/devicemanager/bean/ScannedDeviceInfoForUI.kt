/*
 * Pairs scanned device info with the icon, connect type and control page path used to display it.
 */
package com.syretro.nebula.librarybase.interfaces.devicemanager.bean

import com.syretro.nebula.device.WelifeDevice.IScannedDeviceInfo

data class ScannedDeviceInfoForUI(
    val deviceIcon: String,
    val deviceConnectType: Int,
    val controlPagePath: String,
    val scannedDeviceInfo: IScannedDeviceInfo
)
