/*
 * Passes a bluetooth on/off change to the inner data core first. It then refreshes the bluetooth
 * state when the adapter is enabled, or stops the BLE scan when it is disabled.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.librarybase.utils.ScanModel

/**
 * 蓝牙开关状态变化
 */
suspend fun DeviceManagerDataCore.onBluetoothEnable(enable: Boolean) {
    DeviceLog.logger.w("$TAG,onBluetoothEnable:${enable}")
    mDeviceManagerDataCore.onBluetoothEnable(enable)

    if (enable) {
        updateBluetoothState(false)
    } else {
        ScanController.instance.stopScan(ScanModel.bleScanModel)
    }
}
