package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.device.base.DeviceType
import com.syretro.nebula.device.base.PairedDevice
import com.syretro.nebula.device.base.ScanedDevice
import com.syretro.nebula.librarybase.extension.getWirelessChannel
import com.syretro.nebula.librarybase.extension.isDisconnected
import com.syretro.nebula.librarybase.utils.ScanModel

class ReconnectHelper(val mDeviceManagerBusinessCore: DeviceManagerBusinessCore) {
    private val tag = "ReconnectHelper"
    /**
     * 配对需要扫描连接的设备的map
     */
    private val mNeedScanPairedDeviceMap: HashMap<String, PairedDevice> = hashMapOf()

    private val mScanedDeviceMap: HashMap<String, ScanedDevice> = hashMapOf()

    /**
     * 上次连接的设备
     */
    private var mLastConnectTvPairedDevice: PairedDevice? = null

    suspend fun onScanNewDevice(scanedDevice: ScanedDevice) {
        Globals.logUtil.d("$tag,onScanNewDevice :$scanedDevice")
        val scanedDid: String = scanedDevice.mDid
        // Only devices registered through the add methods are handled; every other scan result is
        // ignored.
        if (!mNeedScanPairedDeviceMap.containsKey(scanedDid)) {
            return
        }
        //查一下新缓存设备
        if (scanedDevice.mExtraObject != null) {
            val foundPairedDevice = mDeviceManagerBusinessCore.findPairedDevice(
                "",
                scanedDid
            )
            if (foundPairedDevice != null) {
                foundPairedDevice.extraObject = scanedDevice.mExtraObject
            }
            mScanedDeviceMap[scanedDid] = scanedDevice
            Globals.logUtil.d(
                "$tag,init need scan first paired device:${scanedDevice.mExtraObject},thread:${Thread.currentThread().name}"
            )
        }
        val addressHelp: String? = mLastConnectTvPairedDevice?.mDid
        val connectStateHelp: Int? = mLastConnectTvPairedDevice?.connectState?.value
        Globals.logUtil.d(
            "$tag,scanedDid:$scanedDid,mLastConnectTvPairedDevice device address :$addressHelp,connect state:$connectStateHelp"
        )
        // Auto-connect happens only when the scan matches the last-connected device and that
        // device is currently disconnected.
        if (addressHelp != scanedDid) {
            return
        }
        if (!isDisconnected(connectStateHelp)) {
            Globals.logUtil.d("$tag,mLastConnectTvPairedDevice is not disconnect :$mLastConnectTvPairedDevice")
            return
        }
        Globals.logUtil.d("$tag,auto connect mLastConnectTvPairedDevice:$mLastConnectTvPairedDevice")
        mLastConnectTvPairedDevice?.connect()
    }

    fun addPairedDeviceWithScanInfo(pairedDevice: PairedDevice, scanedDevice: ScanedDevice) {
        // Only pids whose wireless channel is 18 or 49 are tracked; others are dropped without a
        // log.
        if (getWirelessChannel(pairedDevice.pid) == 18 ||
            getWirelessChannel(pairedDevice.pid) == 49
        ) {
            // Keyed by mDid, so adding the same device again replaces the earlier entry.
            mNeedScanPairedDeviceMap[pairedDevice.mDid] = pairedDevice
            pairedDevice.extraObject = scanedDevice.mExtraObject
            Globals.logUtil.i("$tag,addPairedDeviceWithScanInfo :$pairedDevice")
        }
    }

    fun addNeedScanPairedDevice(pairedDevice: PairedDevice) {
        if (getWirelessChannel(pairedDevice.pid) == 18 ||
            getWirelessChannel(pairedDevice.pid) == 49
        ) {
            mNeedScanPairedDeviceMap[pairedDevice.mDid] = pairedDevice
            Globals.logUtil.d("$tag,addNeedScanPairedDevice :$pairedDevice")
        }
    }

    fun updateNeedScanPairedDevice() {
        if (mNeedScanPairedDeviceMap.isNotEmpty()) {
            mLastConnectTvPairedDevice =
                mNeedScanPairedDeviceMap.values.sortedWith(LastConnectTimeComparator()).first()
            Globals.logUtil.i("$tag, updateNeedScanPairedDevic init mLastConnectTvPairedDevice :$mLastConnectTvPairedDevice ")
        } else {
            Globals.logUtil.w("$tag, clear mLastConnectTvPairedDevice")
            mLastConnectTvPairedDevice = null
        }
    }

    fun removeNeedScanPairedDevice(deviceAddress: String) {
        mNeedScanPairedDeviceMap.remove(deviceAddress)
        // Recomputes the last-connected device, which becomes null once the map is empty.
        updateNeedScanPairedDevice()
    }

    /**
     * 连接需要扫描的设备
     */
    suspend fun connectNeedScanDevice(pairedDevice: PairedDevice) {
        if (pairedDevice.extraObject == null) {
            Globals.logUtil.w(
                "$tag,need scan to connect extraObject is null pairedDevice:$pairedDevice,thread:${Thread.currentThread().name}"
            )
            return
        }
        val deviceType: DeviceType? =
            mDeviceManagerBusinessCore.getDeviceTypeMap()[pairedDevice.pid]
        // The pid must be present in the device type map, otherwise this throws.
        deviceType!!.connect(pairedDevice.mDid, pairedDevice.extraObject)
        Globals.logUtil.i("$tag,connect need scan device :$pairedDevice")
    }

    suspend fun onCardShow(deviceAddress: String) {
        Globals.logUtil.d("$tag,onCardShow")
        // Refreshed first so the check below uses the current map contents.
        updateNeedScanPairedDevice()
        if (mLastConnectTvPairedDevice == null) {
            Globals.logUtil.d("$tag,mLastConnectTvPairedDevice is null")
            return
        }
        if (mLastConnectTvPairedDevice!!.mDid == deviceAddress) {
            if (isDisconnected(mLastConnectTvPairedDevice!!.connectState.value)) {
                if (mLastConnectTvPairedDevice!!.extraObject != null) {
                    Globals.logUtil.d("$tag,mLastConnectTvPairedDevice connect")
                    mLastConnectTvPairedDevice!!.connect()
                } else {
                    Globals.logUtil.d("$tag,mLastConnectTvPairedDevice need scan, start scan.")
                    DeviceScanManager.instance.startScan(ScanModel.wifScanModel)
                }
            }
        }
    }

    /**
     * 按上次连接时间降序排列
     */
    private class LastConnectTimeComparator : Comparator<Any?> {
        /**
         * Arguments are swapped so devices sort by mLastConnectTime descending, e.g. times 100 and
         * 300 sort as 300, 100. Both values must be PairedDevice or the cast throws.
         */
        override fun compare(a: Any?, b: Any?): Int =
            compareValues((b as PairedDevice).mLastConnectTime, (a as PairedDevice).mLastConnectTime)
    }
}
