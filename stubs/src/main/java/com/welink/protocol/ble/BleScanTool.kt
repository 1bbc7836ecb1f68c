package com.welink.protocol.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import com.welink.protocol.utils.DeviceInfo

/**
 * Stand-in for the vendor BLE protocol SDK's scanner: it scans through Android's
 * BluetoothLeScanner and hands each result that passes the filter on with its DeviceInfo. The
 * stand-in knows no device of the vendor protocol, so every result has product sub type -1 and
 * comes through only when all results are asked for; it connects to nothing.
 */
@SuppressLint("MissingPermission")
class BleScanTool(private val context: Context) {
    private var needAllScanResult = false
    private var scanCallback: ScanCallback? = null

    private val scanner
        get() = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter?.bluetoothLeScanner

    fun setIsNeedAllScanResult(needAll: Boolean) {
        needAllScanResult = needAll
    }

    fun startScanAndConnect(
        useKolunScan: Boolean,
        filter: BleScanFilter,
        needAutoConnect: Boolean,
        scanMode: Int,
        callback: (ScanResult, DeviceInfo) -> Unit
    ) {
        stopScan()
        val newCallback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                val deviceInfo = DeviceInfo(-1)
                if (result.rssi < filter.minRssi || (deviceInfo.productSubType == -1 && !needAllScanResult)) return
                if (filter.productSubTypeList.isNotEmpty() && deviceInfo.productSubType.toByte() !in filter.productSubTypeList) return
                callback(result, deviceInfo)
            }
        }
        scanCallback = newCallback
        scanner?.startScan(null, ScanSettings.Builder().setScanMode(scanMode).build(), newCallback)
    }

    fun stopScan() {
        scanCallback?.let { scanner?.stopScan(it) }
        scanCallback = null
    }
}
