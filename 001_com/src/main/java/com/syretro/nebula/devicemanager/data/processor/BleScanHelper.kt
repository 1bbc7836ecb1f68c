/*
 * Shares one BleScanTool among several scan processors. Each start request stores the processor's
 * settings in a map and sends them through a shared flow. A collector started in the constructor
 * turns those settings into a running scan, and each result goes to every processor still in the
 * map. The tool is stopped only when the last processor leaves, and an atomic flag records whether
 * the tool is running.
 */
package com.syretro.nebula.devicemanager.data.processor

import android.content.Context
import com.syretro.nebula.process.AbsScanProcessor
import com.welink.protocol.ble.BleScanFilter
import com.welink.protocol.ble.BleScanTool
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.DeviceManagerDataLog

class BleScanHelper(context: Context) {
    private val tag = "BleScanHelper"
    val bleScanTool: BleScanTool = BleScanTool(context)
    /**
     * Holds one config per processor. A repeated start by the same processor replaces that
     * processor's entry.
     */
    private val scanConfigMap: HashMap<AbsScanProcessor, ScanConfig> = HashMap()
    private val isScanning = AtomicBoolean(false)

    private val scanEvents = MutableSharedFlow<ScanConfig>()

    private class ScanConfig(
        val productSubTypeList: ArrayList<Byte>,
        val minRssi: Int,
        val needAllResult: Boolean,
        scanResultCallback: AbsScanProcessor,
        val useKolunScan: Boolean,
        val needAutoConnect: Boolean,
        val scanModeLowLatency: Int
    )

    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Starts the shared tool with each configuration handed over, and sends every result to all
     * processors that are scanning.
     */
    init {
        // UNDISPATCHED runs the block until collect suspends, so the collector is subscribed
        // before the constructor returns. With no replay, a config emitted before that would be
        // dropped.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            scanEvents.collect { config ->
                val filter = BleScanFilter()
                filter.productSubTypeList = config.productSubTypeList
                filter.minRssi = config.minRssi
                bleScanTool.setIsNeedAllScanResult(config.needAllResult)
                synchronized(scanConfigMap) {
                    // The identity check skips a config that stopBleScan has removed or that a
                    // newer start has replaced. The compareAndSet lets only one start through
                    // until a stop clears the flag.
                    if (scanConfigMap.values.any { it === config } && isScanning.compareAndSet(false, true)) {
                        bleScanTool.startScanAndConnect(config.useKolunScan, filter, config.needAutoConnect, config.scanModeLowLatency) { scanResult, deviceInfo ->
                            synchronized(scanConfigMap) { scanConfigMap.keys.toList() }.forEach { it.creatScanResultAndSend(scanResult, deviceInfo) }
                        }
                    }
                }
            }
        }
    }

    fun startBleScan(
        absScanProcessor: AbsScanProcessor,
        useKolunScan: Boolean,
        productSubTypeList: ArrayList<Byte>,
        minRssi: Int,
        needAutoConnect: Boolean,
        scanModeLowLatency: Int,
        needAllResult: Boolean
    ): Boolean {
        // A running scan is stopped and the flag cleared so the collector can restart the tool
        // with this call's filter. Processors already in the map stay there and keep getting
        // results.
        if (scanConfigMap.isNotEmpty()) {
            DeviceManagerDataLog.logger.w("$tag,mBleScanTool.stopScan(),mBleScanConfigMap.size:${scanConfigMap.size}")
            bleScanTool.stopScan()
            isScanning.compareAndSet(true, false)
        }

        val newScanConfig = ScanConfig(
            productSubTypeList,
            minRssi,
            needAllResult,
            absScanProcessor,
            useKolunScan,
            needAutoConnect,
            scanModeLowLatency
        )
        synchronized(scanConfigMap) {
            scanConfigMap[absScanProcessor] = newScanConfig
        }
        // This is launched because emit suspends until the collector takes the config. The method
        // returns true before the scan has started.
        scope.launch {
            scanEvents.emit(newScanConfig)
        }
        return true
    }


    fun stopBleScan(absScanProcessor: AbsScanProcessor) {
        synchronized(scanConfigMap) {
            scanConfigMap.remove(absScanProcessor)
        }
        DeviceManagerDataLog.logger.w("$tag,stopBleScan absScanProcessor:$absScanProcessor,mBleScanConfigMap.size:${scanConfigMap.size}")

        // Example: with A and B registered, stopBleScan(A) returns here and the tool keeps
        // running. A later stopBleScan(B) empties the map and reaches the stop below.
        if (scanConfigMap.isNotEmpty()) {
            DeviceManagerDataLog.logger.w("$tag,other ble scan processor is scanning can not stop welink scan")
            return
        }
        if (isScanning.compareAndSet(true, false)) {
            DeviceManagerDataLog.logger.i("$tag,all ble scan processor is stoped stop welink scan")
            bleScanTool.stopScan()
        } else {
            DeviceManagerDataLog.logger.w("$tag,welink scan is already stoped!")
        }
    }
}
