/*
 * Keeps one scan processor per scanProcessorId and forwards scan state changes to those
 * processors. getProcessor uses the device's custom processor if it has one, and otherwise builds
 * a processor from the wireless channel of the device's pid. The first processor stored for an id
 * stays in the map and is returned on later calls. dispatchOnScanStateChangeByWirelessType sends a
 * state to every cached processor, or only to those on the matching channel. getProcessor is
 * synchronized on the object.
 */
package com.syretro.nebula.devicemanager.data

import android.content.Context

import com.syretro.nebula.device.IDeviceManger
import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.device.WelifeDevice.ScanResultCallback.ScanState
import com.syretro.nebula.devicemanager.data.processor.WifiScanProcessor
import com.syretro.nebula.devicemanager.data.processor.BleScanProcessor
import com.syretro.nebula.librarybase.extension.wirelessChannel
import com.syretro.nebula.process.AbsScanProcessor

import unnamed.DeviceManagerDataLog

import java.util.HashMap

@Deprecated("3.0 replace with ILinkHelper")
object ScanProcessorFactory {

    /**
     * Public mutable cache keyed by scanProcessorId; getProcessor fills it and dispatch iterates
     * it.
     */
    @JvmField
    val processorMap = HashMap<Int, AbsScanProcessor>()

    @Synchronized
    fun getProcessor(
        contex: Context,
        deviceManger: IDeviceManger,
        welifeDevice: WelifeDevice
    ): AbsScanProcessor? {

        val wirelessType = welifeDevice.deviceConfig.pid.wirelessChannel
        // createProcessor runs only when the device returns no custom processor.
        val processor: AbsScanProcessor? = welifeDevice.getCustomScanProcess() ?: createProcessor(
            contex, deviceManger, wirelessType, welifeDevice
        )

        processor?.let {
            val hashCode = it.scanProcessorId
            // The first instance stored for an id wins: if two calls yield processors with id 5,
            // the second call gets back the first instance.
            if (!processorMap.containsKey(hashCode)) {
                processorMap[hashCode] = it
            }

            return processorMap[hashCode]
        }

        // Reached when there is no custom processor and the channel is neither 1 nor 17.
        return null
    }

    /**
     * 按无线通道分发扫描状态变化
     */
    fun dispatchOnScanStateChangeByWirelessType(scanWirelessChannel: Int, newState: ScanState) {
        DeviceManagerDataLog.logger.d("ScanProcessorFactory,dispatcherOnScanStateChangeByWirelessType scanWirelessChannel:${scanWirelessChannel},newState:$newState,processMap:${processorMap.size}")
        processorMap.forEach {
            if (it.value == null) {
                return@forEach
            }

            val scanProcessor: AbsScanProcessor = it.value!!

            // 255：所有通道
            if (scanWirelessChannel == 255 || newState == ScanState.SCAN_STATE_COMPLETE) {
                scanProcessor.onScanStateChange(newState)
                return@forEach
            }

            //非SCAN_STATE_COMPLETE重置，只处理同通道
            if(scanWirelessChannel!=scanProcessor.wirelessType) {
                return@forEach
            }

            scanProcessor.onScanStateChange(newState)
        }
    }

    fun createProcessor(
        contex: Context,
        deviceManger: IDeviceManger,
        wirelessType: Int,
        welifeDevice: WelifeDevice
    ): AbsScanProcessor? {
        // 按无线通道类型创建扫描处理器
        when (wirelessType) {
            // Only channels 1 and 17 have processors; any other value yields null.
            1 -> return BleScanProcessor(contex, deviceManger, welifeDevice)
            17 -> return WifiScanProcessor(contex, deviceManger, welifeDevice )
            else -> {}
        }

        return null
    }
}
