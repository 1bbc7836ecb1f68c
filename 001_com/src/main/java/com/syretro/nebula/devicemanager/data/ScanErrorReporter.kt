/*
 * Logs a scan error as a warning tagged with the manager's TAG, then sends a
 * ScanProcessorErrorState with the wireless type, channel and error code to ScanResultDispatcher.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.devicemanager.data.processor.ScanResultDispatcher
import com.syretro.nebula.librarybase.utils.GlobalLogUtil
import com.syretro.nebula.process.ScanProcessorErrorState

class ScanErrorReporter(
    private val manager: DeviceManager,
    private val logUtil: GlobalLogUtil,
    private val wirelessType: Int,
    private val scanProcessorWirelessChannel: Int,
    private val errorCode: Int,
) {
    suspend fun execute() {
        logUtil.w("${manager.TAG},onScanError wirelessType:$wirelessType, scanProcessorWirelessChannel:$scanProcessorWirelessChannel,errorCode:$errorCode")
        // The warning is written before this dispatch.
        ScanResultDispatcher.dispatch(ScanProcessorErrorState(wirelessType, scanProcessorWirelessChannel, errorCode))
    }
}
