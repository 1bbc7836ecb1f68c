/*
 * Suspends for scanTime milliseconds and then ends the scan: it logs a warning, runs
 * onScanComplete, and dispatches a timeout state for the wireless type.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.device.WelifeDevice.ScanResultCallback.ScanState
import com.syretro.nebula.librarybase.utils.GlobalLogUtil
import kotlinx.coroutines.delay

suspend fun DeviceManager.scanTimeout(scanTime: Long, onScanComplete: () -> Unit, wirelessType: Int) {
    // If the coroutine is cancelled during this delay, nothing below runs and no timeout is
    // reported.
    delay(scanTime)
    GlobalLogUtil.w("$TAG,scan time out")
    onScanComplete()
    //扫描超时，回调扫描状态
    ScanProcessorFactory.dispatchOnScanStateChangeByWirelessType(wirelessType, ScanState.SCAN_STATE_TIME_OUT)
}
