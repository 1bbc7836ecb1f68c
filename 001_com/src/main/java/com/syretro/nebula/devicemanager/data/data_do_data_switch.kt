/*
 * Handles the Wi-Fi switch toggle. Turning it on reconnects paired devices. Turning it off
 * disconnects each connected paired device whose product id maps to wireless channel 0x11, and
 * logs each one.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.librarybase.extension.getWirelessChannel
import com.syretro.nebula.librarybase.extension.isConnected
import com.syretro.nebula.librarybase.utils.GlobalLogUtil

internal suspend fun DeviceManagerData.onWifiSwitchChanged(enable: Boolean) {
    if (enable) {
        connectPairedDevices()
    } else {
        //断开已连接的wifi通道设备
        val devices = mDeviceManagerDataCore.getPairedDeviceMap()
        devices.values.forEach { device ->
            if (device.pid.getWirelessChannel() == 0x11 && device.connectState.value.isConnected()) {
                device.disConnect()
                GlobalLogUtil.d("$TAG,disConnect wifi paired device :${device}")
            }
        }
    }
}
