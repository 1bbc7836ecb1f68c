/*
 * Disconnects each paired device whose pid maps to the wifi channel and whose current connect
 * state counts as connected; unlike disconnectWifiAndRescan it starts no new scan.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.librarybase.extension.isConnected
import com.syretro.nebula.librarybase.extension.wirelessChannel

/**
 * 断开所有已连接的wifi已配对设备
 */
suspend fun DeviceManagerDataCore.disconnectWifiPairedDevices() {
    mDeviceManagerDataCore.getPairedDeviceMap().values.forEach { pairedDevice ->
        // 0x0011: wifi 通道
        if (pairedDevice.pid.wirelessChannel == 0x0011 && pairedDevice.connectState.value.isConnected()) {
            DeviceLog.logger.d(
                "$TAG,disConnect wifi paired device :$pairedDevice"
            )
            pairedDevice.disConnect()
        }
    }
}
