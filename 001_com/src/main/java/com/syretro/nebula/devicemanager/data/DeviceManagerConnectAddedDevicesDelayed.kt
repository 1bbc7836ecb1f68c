package com.syretro.nebula.devicemanager.data

import kotlinx.coroutines.delay

/**
 * Waits 100 ms, then connects the added devices.
 */
suspend fun DeviceManager.connectAddedDevicesDelayed() {
   delay(100)
   // 0x78 is 120 in decimal and is passed unchanged.
   connectAddedDevices(0x78)
}
