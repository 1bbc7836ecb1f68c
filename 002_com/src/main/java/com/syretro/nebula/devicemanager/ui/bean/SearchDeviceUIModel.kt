/*
 * Equality and copy cover the five constructor values, and sameTypeDeviceList alone can be
 * replaced or left null.
 */
package com.syretro.nebula.devicemanager.ui.bean

import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.device.base.DeviceTypeIcon

/**
 * One tile of the scan results: the device shown (its name, icon and control page) and the scanned
 * devices of the same type grouped under it.
 */
data class SearchDeviceUIModel(
    val showText: String,
    val deviceTypeIcon: DeviceTypeIcon,
    val controlPagePath: String,
    val scannedDeviceInfo: WelifeDevice.IScannedDeviceInfo,
    var sameTypeDeviceList: ArrayList<WelifeDevice.IScannedDeviceInfo>?
) {
    /**
     * Not stored: this and pid read scannedDeviceInfo on each access, so they always match the
     * shown device.
     */
    val controlInfo: WelifeDevice.IScannedDeviceInfo
        get() = scannedDeviceInfo

    val pid: String
        get() = scannedDeviceInfo.pid
}
