/*
 * Wraps one scanned device, together with its wireless type and scan channel, in a
 * ScanProcessorResult and passes it to ScanResultDispatcher.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.devicemanager.data.processor.ScanResultDispatcher
import com.syretro.nebula.process.ScanProcessorResult

class ScanResultReporter(
    private val wirelessType: Int,
    private val scanProcessorWirelessChannel: Int,
    private val scannedDeviceInfo: WelifeDevice.IScannedDeviceInfo,
) {
    suspend fun execute() {
        ScanResultDispatcher.dispatch(ScanProcessorResult(wirelessType, scanProcessorWirelessChannel, scannedDeviceInfo))
    }
}
