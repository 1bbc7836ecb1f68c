/*
 * Exposes a DeviceManager's scan results, radio states and device states to the UI as LiveData.
 * Listeners registered in init feed the Bluetooth, Wi‑Fi, hotspot, location and device-state
 * LiveData. When Bluetooth or Wi‑Fi reports state 2, scanned entries from the matching wireless
 * types are removed. Two GlobalScope coroutines collect ScanResultDispatcher: one adds newly
 * found, not-yet-added devices to the scanned map, and the other publishes scan-state changes and
 * stops a channel that stopped scanning. The scanned map is a single ArrayMap instance that is
 * mutated in place and reposted, so every writer shares it.
 */
package com.syretro.nebula.devicemanager.data

import android.util.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.device.WelifeDevice.IScannedDeviceInfo
import com.syretro.nebula.device.WelifeDevice.ScanResultCallback.ScanState
import com.syretro.nebula.devicemanager.data.processor.ScanResultDispatcher
import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.ScannedDeviceInfoForUI
import com.syretro.nebula.librarybase.utils.WifiUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.DeviceManagerDataLog

class DeviceRequest(
    var mDeviceManger: DeviceManager
) {
    val TAG = "DeviceRequest"
    /**
     * Keyed by the scanned device's did. Observers always receive the same ArrayMap reference, so
     * they cannot compare old and new values to detect a change.
     */
    private val mScannedDeviceLiveData =
        MutableLiveData<ArrayMap<String, ScannedDeviceInfoForUI>>()
    private val mScanStateLiveData = MutableLiveData<Int>()
    /**
     * Keyed by the string the delete and lookup methods call mac, and each entry carries its own
     * LiveData. This class only clears or removes entries and never adds one.
     */
    private val mAddedDeviceLiveData =
        MutableLiveData<LinkedHashMap<String, MutableLiveData<MutableList<Pair<Int, Any>>>>>()

    private val mBluetoothStateLiveData = MutableLiveData<Int>()
    private val mWifiStateLiveData = MutableLiveData<Int>()
    private val mApStateLiveData = MutableLiveData<Boolean>()
    private val mDeviceStateLiveData = MutableLiveData<Pair<String, MutableMap<Int, Any>>>()
    private val mLocationStateLiveData = MutableLiveData<Boolean>()

    /**
     * Taken once at construction; the listeners below keep these three flags current.
     */
    private var mCurrentBleState = mDeviceManger.isBleEnabled()
    private var mCurrentWifiState = WifiUtils.isWifiConnected(mDeviceManger.mContext)
    private var mCurrentApState = WifiUtils.isWifiApOpen()

    init {
        // Both maps are set up front, so the in-place edits below only act on non-null values.
        mScannedDeviceLiveData.value = ArrayMap()
        mAddedDeviceLiveData.value = LinkedHashMap()

        /**
         * 蓝牙状态监听
         */
        mDeviceManger.setBluetoothStateChangeListener { state ->
            if (state == 2) {
                //蓝牙关闭时，删除对应通道扫描到的设备
                deleteScannedDevices(1)
                // Each deleteScannedDevices call reposts the map, so observers see two updates for
                // one Bluetooth state change.
                deleteScannedDevices(49)
            }
            // Any state other than 1, including 2, records Bluetooth as off.
            mCurrentBleState = state == 1
            // Assigning value is only allowed on the main thread, so this listener must be called
            // there; the location listener uses postValue instead.
            mBluetoothStateLiveData.value = state
        }

        /**
         * 定位状态监听
         */
        mDeviceManger.setLocationStateChangeListener { state ->
            mLocationStateLiveData.postValue(state)
        }

        /**
         * wifi网络状态监听
         */
        mDeviceManger.setWifiStateChangeListener { state ->
            if (state == 2) {
                //WiFi断开时，删除对应通道扫描到的设备
                deleteScannedDevices(18)
                deleteScannedDevices(17)
                deleteScannedDevices(49)
            }
            mWifiStateLiveData.value = state
            mCurrentWifiState = (state == 1)
        }

        /**
         * wifi热点开启状态监听
         */
        mDeviceManger.setApStateChangeListener { state ->
            mCurrentApState = state
            mApStateLiveData.value = state
        }

        /**
         * 设备状态变化通知
         */
        mDeviceManger.setDeviceStateChangeListener { did, params ->
            GlobalScope.launch(Dispatchers.Main) {
                // The hop to Main permits a direct assignment, and toMutableMap hands observers a
                // new map rather than the caller's params.
                mDeviceStateLiveData.value = Pair(did, params.toMutableMap())
            }
        }

        GlobalScope.launch(Dispatchers.Main) {
            ScanResultDispatcher.results.collectLatest {
                //未添加且不在扫描列表中时，加入扫描列表
                val map = mScannedDeviceLiveData.value
                if (map != null) {
                    // Devices the manager already lists as added are never shown as scan results.
                    if (mDeviceManger.getAddDevice(it.scannedDeviceInfo.did) == null) {
                        //已添加设备列表中没有
                        if (!map.containsKey(it.scannedDeviceInfo.did)) {
                            // 生成UI显示数据
                            val deviceInfoForUI =
                                generateDeviceInfoForUIByScanInfo(it.scannedDeviceInfo)
                            if (deviceInfoForUI == null) {
                                // Ends handling of this emission only; the flow keeps being
                                // collected.
                                return@collectLatest
                            }
                            map[it.scannedDeviceInfo.did] = deviceInfoForUI
                            // The map is changed in place and the same instance is posted;
                            // this collector runs on the main thread, like the listeners that
                            // delete entries from the map.
                            mScannedDeviceLiveData.postValue(map)
                        }
                    }
                }
            }
        }

        // Runs on the default dispatcher, which is why this collector uses postValue rather than
        // assigning value.
        GlobalScope.launch {
            ScanResultDispatcher.changes.collectLatest {
                DeviceManagerDataLog.logger.i(TAG + ",newState:${it.newState},scanProcessorWirelessChannel:${it.scanProcessorWirelessChannel},wirelessType:${it.wirelessType}")
                // Publishes the enum ordinal, so observers must map the Int back through
                // ScanState's declaration order.
                mScanStateLiveData.postValue(it.newState.ordinal)
                // For example, a change to any state other than SCANNING or COMPLETE stops
                // scanning on that change's wirelessType.
                if (it.newState != ScanState.SCAN_STATE_SCANNING && it.newState != ScanState.SCAN_STATE_COMPLETE) {
                    //既不在扫描中也未完成时，停止该通道扫描
                    stopScan(it.wirelessType)
                }
            }
        }
    }

    /**
     * Resolves the UI data from the registered entity for the scanned pid. An unregistered pid
     * returns null, and the caller then drops the result.
     */
    private fun generateDeviceInfoForUIByScanInfo(scanScannedDeviceInfo: IScannedDeviceInfo): ScannedDeviceInfoForUI? {
        val ble = mDeviceManger.getRegisterDeviceEntityMap()[scanScannedDeviceInfo.pid] ?: return null
        return ScannedDeviceInfoForUI(
            ble.deviceIcon,
            ble.deviceConnectType,
            ble.controlPagePath,
            scanScannedDeviceInfo
        )
    }

    fun getDeviceManger(): DeviceManager {
        return mDeviceManger
    }

    fun getScanStateLiveData(): LiveData<Int> {
        return mScanStateLiveData
    }

    fun getScannedDeviceLiveData(): LiveData<ArrayMap<String, ScannedDeviceInfoForUI>> {
        return mScannedDeviceLiveData
    }

    fun startScan(
        deleteWirelessType: Int,
        scanTime: Long,
        scanWirelessType: Int,
        ignoreTypeList: ArrayList<Int>?
    ): HashMap<WelifeDevice, Int> {
        // Clears old results of the given type first, so a fresh scan does not show stale entries.
        deleteScannedDevices(deleteWirelessType)
        return mDeviceManger.startScan(
            scanTime,
            scanWirelessType,
            ignoreTypeList = ignoreTypeList
        );
    }

    /**
     * 开始扫描
     * @param scanTime Long 扫描时间
     * @param pid String PID
     * @return Int
     */
    fun startScan(scanTime: Long, pid: String): Int {
        // Passing 255 empties the whole scanned map, not just one channel.
        deleteScannedDevices(255)
        return mDeviceManger.startScan(scanTime, pid);
    }

    /**
     * 停止扫描
     * @param type Int 无线类型
     */
    fun stopScan(type: Int) {
        DeviceManagerDataLog.logger.w(TAG + ",stopScan mScanningWirelessChannleSet remove $type")
        // 停止当前扫描
        mDeviceManger.stopScan(type)
    }

    /**
     * Relays the manager's success flag unchanged to the caller.
     */
    fun connect(
        scannedDeviceInfo: IScannedDeviceInfo,
        callback: (Boolean) -> Unit
    ) {
        mDeviceManger.connect(scannedDeviceInfo) {
            callback(it)
        }
    }

    fun getAddedDeviceLiveData(): LiveData<LinkedHashMap<String, MutableLiveData<MutableList<Pair<Int, Any>>>>> {
        return mAddedDeviceLiveData
    }

    fun getDeviceStateChangeLiveData(): LiveData<Pair<String, MutableMap<Int, Any>>> {
        return mDeviceStateLiveData
    }

    fun requestAddedDevice() {
        // Empties the map in place and reposts the same instance.
        mAddedDeviceLiveData.value?.clear()
        mAddedDeviceLiveData.postValue(mAddedDeviceLiveData.value)
    }

    fun deleteAddedDevice(mac: String) {
        // The local entry is removed and posted before the manager deletes the device.
        mAddedDeviceLiveData.value?.remove(mac)
        mAddedDeviceLiveData.postValue(mAddedDeviceLiveData.value)

        mDeviceManger.deleteAddedDevice(mac)
    }

    fun getAddedDeviceInfoLiveData(mac: String): MutableLiveData<MutableList<Pair<Int, Any>>>? {
        // Returns null when the mac has no entry.
        return mAddedDeviceLiveData.value?.get(mac)
    }

    /**
     * 实时获取当前wifi是否在线
     */
    fun observerWifiState(): LiveData<Int> {
        return mWifiStateLiveData
    }

    /**
     * 实时获取当前wifi热点是否在开启
     */
    fun observerApState(): LiveData<Boolean> {
        return mApStateLiveData
    }

    /**
     * 实时获取当前蓝牙是否在线
     */
    fun observerBluetoothState(): LiveData<Int> {
        return mBluetoothStateLiveData
    }

    /**
     * 实时获取当前位置是否在线
     */
    fun observerLocationState(): LiveData<Boolean> {
        return mLocationStateLiveData
    }

    /**
     * 根据扫描源类型删除扫描到的设备
     */
    fun deleteScannedDevices(wirelessType: Int) {
        DeviceManagerDataLog.logger.w(TAG + ",deleteScannedDevices wirelessType:$wirelessType")
        // For example, deleteScannedDevices(17) keeps every entry except those whose device's
        // scanProcess.wirelessType is 17, while 255 skips this loop and clears everything.
        if (wirelessType != 255) {
            // Removing through the iterator lets entries be dropped while the ArrayMap is being
            // walked.
            val interator = mScannedDeviceLiveData.value?.iterator()
            while (interator?.hasNext() == true) {
                val item = interator.next()
                val value = item.value
                val pid = value?.scannedDeviceInfo?.pid ?: ""
                val welifeDevice = mDeviceManger.getDevice(pid)
                val scanProcess = welifeDevice?.scanProcess
                //根据设备的扫描源进行区别删除
                if (welifeDevice != null && scanProcess!= null && scanProcess.wirelessType == wirelessType) {
                    DeviceManagerDataLog.logger.w(TAG + ",deleteScannedDevices pid:$pid,name:${welifeDevice.deviceConfig.displayName},wirelessType:${welifeDevice.scanProcess?.wirelessType}")
                    interator.remove()
                } else {
                    DeviceManagerDataLog.logger.d(TAG + ",deleteScannedDevices keep pid:$pid,name:${welifeDevice?.deviceConfig?.displayName},wirelessType:${welifeDevice?.scanProcess?.wirelessType}")
                }
            }
        } else {
            mScannedDeviceLiveData.value?.clear()
        }
        // Posts even when nothing was removed, so observers are notified after every call.
        mScannedDeviceLiveData.postValue(mScannedDeviceLiveData.value)
    }

    fun disconnect(mac: String) {
        mDeviceManger.disconnectByDid(mac)
    }

    fun deleteAllScanDevices() {
        // Clears the map in place without posting, so observers are not notified until another
        // post happens.
        mScannedDeviceLiveData.value?.clear()
        mDeviceManger.deleteAllScanDevices()
    }

    fun connectAllAddedDevice() {
        mDeviceManger.connectAddedDevices(255)
    }

    fun connectAddedDevice(pid: String) {
        // Starts a scan for this pid with connectAfterScan set, so the connection follows the scan
        // rather than being made directly.
        mDeviceManger.startScan(pid = pid, connectAfterScan = true)
    }
}
