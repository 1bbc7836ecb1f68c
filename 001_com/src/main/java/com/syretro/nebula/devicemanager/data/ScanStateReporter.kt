/*
 * Reports a scan state change by wrapping the new ScanState, wireless type and channel in a
 * ScanProcessorChangeState and dispatching it.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.devicemanager.data.processor.ScanResultDispatcher
import com.syretro.nebula.process.ScanProcessorChangeState

class ScanStateReporter(
    private val wirelessType: Int,
    private val scanProcessorWirelessChannel: Int,
    private val newState: WelifeDevice.ScanResultCallback.ScanState,
) {
    suspend fun execute() {
        ScanResultDispatcher.dispatch(ScanProcessorChangeState(wirelessType, scanProcessorWirelessChannel, newState))
    }
}
