/*
 * Routes scan processor output from producers to ScanResultCallback objects. Producers call one of
 * the three dispatch overloads, each of which feeds its own shared flow. observeScanCallbackByPid
 * subscribes a callback to all three flows and forwards each item to it on the Main dispatcher.
 * The flows keep no replay or buffer, so an observer only gets values emitted while it is
 * collecting, and forwarding stops only when the returned Job is cancelled.
 */
package com.syretro.nebula.devicemanager.data.processor

import com.syretro.nebula.device.WelifeDevice.ScanResultCallback
import com.syretro.nebula.device.WelifeDevice.WirelessType
import com.syretro.nebula.process.ScanProcessorChangeState
import com.syretro.nebula.process.ScanProcessorErrorState
import com.syretro.nebula.process.ScanProcessorResult

import unnamed.DeviceManagerDataLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest

object ScanResultDispatcher {
    /**
     * With the default arguments there is no replay and no extra buffer. emit suspends until every
     * current collector has taken the value, and with no collectors the value is dropped at once.
     */
    private val resultFlow = MutableSharedFlow<ScanProcessorResult>(
    )

    private val errorFlow = MutableSharedFlow<ScanProcessorErrorState>(
    )
    private val changeFlow = MutableSharedFlow<ScanProcessorChangeState>(
    )

    /**
     * These read-only views let outside code collect the flows but not emit into them.
     */
    val results: Flow<ScanProcessorResult> get() = resultFlow
    val errors: Flow<ScanProcessorErrorState> get() = errorFlow
    val changes: Flow<ScanProcessorChangeState> get() = changeFlow

    /**
     * This may suspend the caller for as long as the slowest result collector takes, because the
     * flow has no buffer.
     */
    suspend fun dispatch(scanResult: ScanProcessorResult) {
        resultFlow.emit(scanResult)
    }

    suspend fun dispatch(processErrorState: ScanProcessorErrorState) {
        errorFlow.emit(processErrorState)

    }

    suspend fun dispatch(processChangeState: ScanProcessorChangeState) {
        changeFlow.emit(processChangeState)
    }

    /**
     * Only results are filtered by pid; errors and state changes reach every observer whatever its
     * pid. The three async blocks are children of the launched Job, so cancelling it stops all of
     * them.
     */
    fun observeScanCallbackByPid(
        pid: String, userScanCallback: ScanResultCallback
    ): Job = GlobalScope.launch {
        async {
            // Each value is handled in turn, so every matching result reaches the callback on Main.
            results.collect { scannedDeviceInfo ->
                if (scannedDeviceInfo.scannedDeviceInfo.pid == pid) {
                    DeviceManagerDataLog.logger.d("ScanResultDispatcher,observerScanCallbackByPid onResult thread:${Thread.currentThread().name}")
                    // The collector waits here for onResult to finish before it takes the next
                    // result.
                    withContext(Dispatchers.Main) {
                        DeviceManagerDataLog.logger.d("TAG,observerScanCallbackByPid onResult thread:${Thread.currentThread().name}")
                        userScanCallback.onResult(
                            WirelessType.WIRELESS_TYPE_NONE,
                            scannedDeviceInfo.scannedDeviceInfo
                        )
                    }
                }
            }
        }
        async {
            // collectLatest cancels an unfinished block when a newer error arrives, so with two
            // quick errors only the second onError may run.
            errors.collectLatest { errorState ->
                DeviceManagerDataLog.logger.w("ScanResultDispatcher,observerScanCallbackByPid onError thread:${Thread.currentThread().name}")
                withContext(Dispatchers.Main) {
                    DeviceManagerDataLog.logger.w("ScanResultDispatcher,observerScanCallbackByPid onError thread:${Thread.currentThread().name}")
                    userScanCallback.onError(
                        errorState.scanProcessorWirelessChannel,
                        errorState.errCode
                    )
                }
            }
        }

        async {
            // As with errors, a newer state change cancels delivery of an unfinished earlier one.
            changes.collectLatest { changeState ->
                DeviceManagerDataLog.logger.i("ScanResultDispatcher,observerScanCallbackByPid onStateChange thread:${Thread.currentThread().name}")
                withContext(Dispatchers.Main) {
                    DeviceManagerDataLog.logger.i("ScanResultDispatcher,observerScanCallbackByPid onStateChange thread:${Thread.currentThread().name}")
                    userScanCallback.onStateChange(
                        changeState.scanProcessorWirelessChannel,
                        changeState.newState
                    )
                }
            }
        }
    }
}
