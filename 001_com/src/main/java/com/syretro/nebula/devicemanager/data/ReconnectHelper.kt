/*
 * Tracks paired devices on two particular wireless channels that can only be connected once a scan
 * supplies their connection data, and reconnects the most recently connected one when it can.
 * Devices enter the need-scan map through the add methods. updateNeedScanPairedDevice then picks
 * the one with the latest connect time as the reconnect target, so it must run after the map
 * changes. onCardShow either connects that target or starts a scan. When the scan reports back,
 * onScanNewDevice copies the scan data onto the paired device and connects it if it is the
 * disconnected target.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.device.base.DeviceType
import com.syretro.nebula.device.base.PairedDevice
import com.syretro.nebula.device.base.ScanedDevice
import com.syretro.nebula.librarybase.extension.getDeviceType
import com.syretro.nebula.librarybase.extension.getWirelessChannel
import com.syretro.nebula.librarybase.extension.isConnected
import com.syretro.nebula.librarybase.extension.isDisconnected
import com.syretro.nebula.librarybase.utils.ScanModel
import unnamed.DeviceManagerDataLog

class ReconnectHelper(val mDeviceManagerBusinessCore: DeviceManagerBusinessCore) {
    private val tag = "ReconnectHelper"
    /**
     * 配对需要扫描连接的设备的map
     */
    private val mNeedScanPairedDeviceMap: HashMap<String, PairedDevice> = hashMapOf()

    /**
     * Keyed by mDid; holds the latest scan result that carried an extraObject for a device in the
     * need-scan map.
     */
    private val mScanedDeviceMap: HashMap<String, ScanedDevice> = hashMapOf()

    /**
     * 上次连接的设备
     */
    private var mLastConnectTvPairedDevice: PairedDevice? = null

    suspend fun onScanNewDevice(scanedDevice: ScanedDevice) {
        DeviceManagerDataLog.logger.d("$tag,onScanNewDevice :$scanedDevice")
        val scanedDid: String = scanedDevice.mDid
        // Scans of devices that were never registered as needing a scan are ignored.
        if (!mNeedScanPairedDeviceMap.containsKey(scanedDid)) {
            return
        }
        //查一下新缓存设备
        if (scanedDevice.mExtraObject != null) {
            // The scan data is written onto the core's own PairedDevice instance, so later connect
            // calls made through that instance can use it.
            val foundPairedDevice = mDeviceManagerBusinessCore.getPairedDevice(
                "",
                scanedDid
            )
            if (foundPairedDevice != null) {
                foundPairedDevice.extraObject = scanedDevice.mExtraObject
            }
            mScanedDeviceMap[scanedDid] = scanedDevice
            DeviceManagerDataLog.logger.d(
                "$tag,init need scan first paired device:${scanedDevice.mExtraObject},thread:${Thread.currentThread().name}"
            )
        }
        val addressHelp: String? = mLastConnectTvPairedDevice?.mDid
        val connectStateHelp: Int? = mLastConnectTvPairedDevice?.connectState?.value
        DeviceManagerDataLog.logger.d(
            "$tag,scanedDid:$scanedDid,mLastConnectTvPairedDevice device address :$addressHelp,connect state:$connectStateHelp"
        )
        // With no target, addressHelp is null and cannot equal the non-null scanned id, so the
        // method returns here before the state check.
        if (addressHelp != scanedDid) {
            return
        }
        // Only a disconnected target is reconnected, so a scan that arrives while the target is
        // connecting or connected does nothing.
        if (!connectStateHelp.isDisconnected()) {
            DeviceManagerDataLog.logger.d("$tag,mLastConnectTvPairedDevice is not disconnect :$mLastConnectTvPairedDevice")
            return
        }
        DeviceManagerDataLog.logger.d("$tag,auto connect mLastConnectTvPairedDevice:$mLastConnectTvPairedDevice")
        mLastConnectTvPairedDevice?.connect()
    }

    fun addPairedDeviceWithScanInfo(pairedDevice: PairedDevice, scanedDevice: ScanedDevice) {
        // Only devices on these two channel values are registered. The target is not recomputed
        // here, so callers must call updateNeedScanPairedDevice afterwards.
        if (pairedDevice.pid.getWirelessChannel() == 18 ||
            pairedDevice.pid.getWirelessChannel() == 49
        ) {
            mNeedScanPairedDeviceMap[pairedDevice.mDid] = pairedDevice
            pairedDevice.extraObject = scanedDevice.mExtraObject
            DeviceManagerDataLog.logger.i("$tag,addPairedDeviceWithScanInfo :$pairedDevice")
        }
    }

    fun addNeedScanPairedDevice(pairedDevice: PairedDevice) {
        if (pairedDevice.pid.getWirelessChannel() == 18 ||
            pairedDevice.pid.getWirelessChannel() == 49
        ) {
            mNeedScanPairedDeviceMap[pairedDevice.mDid] = pairedDevice
            DeviceManagerDataLog.logger.d("$tag,addNeedScanPairedDevice :$pairedDevice")
        }
    }

    fun updateNeedScanPairedDevice() {
        if (mNeedScanPairedDeviceMap.isNotEmpty()) {
            // The comparator sorts newest first, so first() is the device with the largest
            // mLastConnectTime; with times 100 and 200, the device at 200 becomes the target.
            mLastConnectTvPairedDevice =
                mNeedScanPairedDeviceMap.values.sortedWith(LastConnectTimeComparator()).first()
            DeviceManagerDataLog.logger.i("$tag, updateNeedScanPairedDevic init mLastConnectTvPairedDevice :$mLastConnectTvPairedDevice ")
        } else {
            DeviceManagerDataLog.logger.w("$tag, clear mLastConnectTvPairedDevice")
            mLastConnectTvPairedDevice = null
        }
    }

    fun removeNeedScanPairedDevice(deviceAddress: String) {
        mNeedScanPairedDeviceMap.remove(deviceAddress)
        // The target is recomputed so that it never points at the removed device, and it becomes
        // null if the map is now empty.
        updateNeedScanPairedDevice()
    }

    /**
     * 清除所有等待扫描连接的设备
     */
    fun cancelPendingEvents() {
        mNeedScanPairedDeviceMap.clear()
        mScanedDeviceMap.clear()
        // With both maps empty, this sets the target to null.
        updateNeedScanPairedDevice()
    }

    /**
     * 已配对设备连接成功后，断开同一无线通道上其它已连接的已配对设备
     */
    suspend fun disconnectSameChannelDevice(deviceAddress: String) {
        val connectedDevice = mDeviceManagerBusinessCore.getPairedDevice("", deviceAddress) ?: return
        // The just-connected device is excluded by its id. Only peers on its channel that are
        // currently connected are disconnected.
        mDeviceManagerBusinessCore.getPairedDeviceList().filter {
            it.mDid != deviceAddress && it.pid.getWirelessChannel() == connectedDevice.pid.getWirelessChannel() && it.connectState.value.isConnected()
        }.forEach {
            DeviceManagerDataLog.logger.w("$tag,disconnect same channel paired device :$it")
            it.disConnect()
        }
    }

    /**
     * 已配对设备断开后，同类型的上次连接的需扫描设备若已断开且带有扫描信息，则重新连接
     */
    suspend fun checkAndConnectSameTypeDevice(deviceAddress: String) {
        val disconnectedDevice = mDeviceManagerBusinessCore.getPairedDevice("", deviceAddress) ?: return
        // The target is refreshed first so the comparison uses the current most recent device
        // rather than a stale one.
        updateNeedScanPairedDevice()
        val lastDevice = mLastConnectTvPairedDevice ?: return
        // Reconnects only a different device of the same type that is disconnected and already
        // holds scan data, so no scan is needed.
        if (lastDevice.mDid != deviceAddress && lastDevice.pid.getDeviceType() == disconnectedDevice.pid.getDeviceType() &&
            lastDevice.connectState.value.isDisconnected() && lastDevice.extraObject != null
        ) {
            DeviceManagerDataLog.logger.i("$tag,connect same type paired device :$lastDevice")
            lastDevice.connect()
        }
    }

    /**
     * 连接需要扫描的设备
     */
    suspend fun connectNeedScanDevice(pairedDevice: PairedDevice) {
        if (pairedDevice.extraObject == null) {
            DeviceManagerDataLog.logger.w(
                "$tag,need scan to connect extraObject is null pairedDevice:$pairedDevice,thread:${Thread.currentThread().name}"
            )
            return
        }
        // The connect call goes through the DeviceType registered for the device's pid, passing
        // the id and the scan-derived extraObject.
        val deviceType: DeviceType? =
            mDeviceManagerBusinessCore.getSupportDeviceMap()[pairedDevice.pid]
        deviceType!!.connect(pairedDevice.mDid, pairedDevice.extraObject)
        DeviceManagerDataLog.logger.i("$tag,connect need scan device :$pairedDevice")
    }

    suspend fun onCardShow(deviceAddress: String) {
        DeviceManagerDataLog.logger.d("$tag,onCardShow")
        updateNeedScanPairedDevice()
        if (mLastConnectTvPairedDevice == null) {
            DeviceManagerDataLog.logger.d("$tag,mLastConnectTvPairedDevice is null")
            return
        }
        // Nothing happens unless the card belongs to the current target and that target is
        // disconnected.
        if (mLastConnectTvPairedDevice!!.mDid == deviceAddress) {
            if (mLastConnectTvPairedDevice!!.connectState.value.isDisconnected()) {
                if (mLastConnectTvPairedDevice!!.extraObject != null) {
                    DeviceManagerDataLog.logger.d("$tag,mLastConnectTvPairedDevice connect")
                    mLastConnectTvPairedDevice!!.connect()
                } else {
                    DeviceManagerDataLog.logger.d("$tag,mLastConnectTvPairedDevice need scan, start scan.")
                    // Without scan data, a scan is started instead. onScanNewDevice completes the
                    // connection when this device is reported.
                    ScanManager.startScan(ScanModel.getWifScanModel())
                }
            }
        }
    }

    /**
     * 按上次连接时间降序排列
     */
    private class LastConnectTimeComparator : Comparator<Any?> {
        /**
         * b is compared before a to give descending order; both arguments are cast to
         * PairedDevice.
         */
        override fun compare(a: Any?, b: Any?): Int =
            compareValues((b as PairedDevice).mLastConnectTime, (a as PairedDevice).mLastConnectTime)
    }
}
