/*
 * Disconnects every paired device that is on the wifi channel and currently connected, then waits
 * briefly and starts a new scan.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.librarybase.extension.isConnected
import com.syretro.nebula.librarybase.extension.wirelessChannel
import kotlinx.coroutines.delay

/**
 * 断开已连接的wifi已配对设备后重新扫描
 */
suspend fun DeviceManagerDataCore.disconnectWifiAndRescan() {
    mDeviceManagerDataCore.getPairedDeviceMap().values.forEach { pairedDevice ->
        // 0x0011: wifi 通道
        if (pairedDevice.pid.wirelessChannel == 0x0011 && pairedDevice.connectState.value.isConnected()) {
            DeviceLog.logger.d(
                "$TAG,disConnect wifi paired device :$pairedDevice"
            )
            pairedDevice.disConnect()
        }
    }

    // Waits 100 ms after the disconnect requests before calling scanAgain.
    delay(100)
    scanAgain()
}
