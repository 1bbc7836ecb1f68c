/*
 * Runs a BLE scan for a WelifeDevice processor. startScan checks location, permissions and
 * Bluetooth, and only then asks the device manager to scan with this processor as receiver. Each
 * raw result reaching creatScanResultAndSend is filtered by device info type, advertised name and
 * a hex match of the advertisement against known broadcast contents. It is then looked up by name
 * among known devices and reported through onScanResult. stopScan clears the running flag and asks
 * the device manager to stop scanning for this processor.
 */
package com.syretro.nebula.devicemanager.data.processor

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.text.TextUtils
import com.syretro.nebula.device.IDeviceManger
import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.devicemanager.data.deviceConfig
import com.syretro.nebula.devicemanager.data.model.BleScannedDeviceInfo
import com.syretro.nebula.librarybase.utils.PermissionUtils
import com.syretro.nebula.main.devicesmanager.R
import com.syretro.nebula.process.AbsScanProcessor
import com.welink.protocol.utils.DeviceInfo
import unnamed.DeviceManagerDataLog

@Deprecated("3.0 replace with ILinkHelper")
class BleScanProcessor(
    context: Context,
    iDeviceManger: IDeviceManger,
    welifeDevice: WelifeDevice
) : AbsScanProcessor(context, iDeviceManger, welifeDevice) {

    private val tag: String = "BleScanProcessor"

    /**
     * This returns true unless either listed type is in the list, so an empty list gives true.
     */
    override fun onScanReady(ignoreTypeList: ArrayList<Int>): Boolean =
        !ignoreTypeList.contains(110) && !ignoreTypeList.contains(140)

    private val bluetoothAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
    val isBluetoothEnabled get() = bluetoothAdapter.isEnabled


    /**
     * The checks run in a fixed order and the first failing one decides the state. For example,
     * with location off and no permissions, NEED_OPEN_LOCATION is returned.
     */
    override fun startScan(reconnect: Boolean): WelifeDevice.ScanOperateState {
        if (mIsScanning) {
            DeviceManagerDataLog.logger.i("$tag,ble scan is already start")
            return WelifeDevice.ScanOperateState.SCAN_OPERATE_STATE_SUCCESS
        }
        //判断GPS是否开启
        if (!PermissionUtils.isLocationEnable(mContext)) {
            DeviceManagerDataLog.logger.w("$tag,ble scan need open location")
            return WelifeDevice.ScanOperateState.SCAN_OPERATE_STATE_NEED_OPEN_LOCATION
        }
        //判断地理位置权限
        if (!PermissionUtils.isLocationPermissionAccpet(mContext)) {
            DeviceManagerDataLog.logger.w("$tag,ble scan need location permission")
            return WelifeDevice.ScanOperateState.SCAN_OPERATE_STATE_NEED_REQUEST_PERMISSION
        }
        //判断附近设备权限
        if (!PermissionUtils.isNearbyDevicesPermissionAccpet(mContext)) {
            DeviceManagerDataLog.logger.w("$tag,ble scan need nearby devices permission")
            return WelifeDevice.ScanOperateState.SCAN_OPERATE_STATE_NEED_NEARBY_DEVICE_PERMISSION
        }
        if (!isBluetoothEnabled) {
            DeviceManagerDataLog.logger.w("$tag,ble scan need open ble")
            return WelifeDevice.ScanOperateState.SCAN_OPERATE_STATE_NEED_OPEN_BLE
        }
        // Only a true result sets mIsScanning. After a false result, a later call runs every check
        // and request again.
        val result = mIDeviceManger.startBleScanAndConnect(
            this,
            true,
            arrayListOf(),
            -200,
            false,
            2,
            true
        )
        return if (result) {
            mIsScanning = true
            onScanStateChange(WelifeDevice.ScanResultCallback.ScanState.SCAN_STATE_SCANNING)
            DeviceManagerDataLog.logger.i("$tag,ble scan start success")
            WelifeDevice.ScanOperateState.SCAN_OPERATE_STATE_SUCCESS
        } else {
            onScanStateChange(WelifeDevice.ScanResultCallback.ScanState.SCAN_STATE_ERROR)
            DeviceManagerDataLog.logger.w("$tag,ble scan start error")
            WelifeDevice.ScanOperateState.SCAN_OPERATE_STATE_NONE
        }

    }

    /**
     * One builder is reused for every record and cleared at the start of each match.
     */
    private val recordHex = StringBuilder()
    private val broadcastContents = ArrayList<String>()
    /**
     * This is declared before the init block because Kotlin runs initializers and init blocks in
     * source order. An init placed above it would find the list unset.
     */
    private val filterList = mutableListOf("3355")

    init {
        filterList.forEach { addBroadcastContent(it) }
    }

    private fun addBroadcastContent(broadcastContent: String) {
        // Duplicates and empty strings are skipped, so each content is searched once per record.
        if (!broadcastContents.contains(broadcastContent) && !TextUtils.isEmpty(broadcastContent)) {
            broadcastContents.add(broadcastContent)
        }
    }

    override fun creatScanResultAndSend(scanResult: ScanResult, deviceInfo: Any) {
        // Only DeviceInfo with productSubType -1 is handled here. Anything else produces no
        // output.
        if (deviceInfo !is DeviceInfo || deviceInfo.productSubType != -1) return

        // A nameless advertisement is dropped because the name is the key for the device lookup
        // below.
        if (!TextUtils.isEmpty(scanResult.device.name)) {

            DeviceManagerDataLog.logger.i("$tag,creatScanResult  device:${scanResult.device.name} mac:${scanResult.device.address}")

            if (!matchesBroadcastContent(scanResult.scanRecord)) {
                return
            }

            // A name that is not in the display-name map produces no result.
            val welifeDevice =
                mIDeviceManger.getWelifeDeviceDisplayNameMap()
                    .get(scanResult.device.name)
            welifeDevice?.let {
                val deviceInfo = BleScannedDeviceInfo(
                    scanResult.device.address,
                    it.deviceConfig.pid,
                    it.deviceConfig.displayName,
                    mContext.getString(
                        R.string.module_device_manger_mac_address,
                        scanResult.device.address
                    )
                )

                onScanResult(deviceInfo)
            }
        }
    }

    override fun stopScan() {
        DeviceManagerDataLog.logger.i("$tag,stopScan")
        // The flag is cleared whatever the device manager does, so the next startScan issues a new
        // request.
        mIsScanning = false
        mIDeviceManger.stopBleScan(this)
    }

    // Hex-encodes the raw advertisement and checks it for any known broadcast content
    fun matchesBroadcastContent(record: ScanRecord?): Boolean {
        recordHex.clear()
        // A null record, or one without bytes, never matches.
        val bytes = record?.bytes ?: return false
        // Each byte becomes two upper-case hex digits, with negatives taken as unsigned. For
        // example, bytes 0x02 and -1 give "02FF".
        bytes.forEach { recordHex.append(String.format("%02X", it)) }
        for (content in broadcastContents) {
            // This is a case-insensitive substring search. The first content found returns true,
            // and an empty content list gives false.
            if (recordHex.contains(content, true)) {
                return true
            }
        }
        return false
    }

}
