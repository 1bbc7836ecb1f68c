package com.syretro.nebula.devicemanager.data

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.ArrayMap
import androidx.annotation.Keep
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.syretro.nebula.device.IDeviceManger
import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.device.WelifeDevice.CardDataType
import com.syretro.nebula.device.WelifeDevice.ConnectState
import com.syretro.nebula.device.WelifeDevice.IScannedDeviceInfo
import com.syretro.nebula.device.WelifeDevice.ScanOperateState
import com.syretro.nebula.device.WelifeDevice.ScanResultCallback
import com.syretro.nebula.device.WelifeDevice.ScanResultCallback.ScanState
import com.syretro.nebula.device.WelifeDevice.WirelessType
import com.syretro.nebula.device.base.DeviceType
import com.syretro.nebula.device.base.IDeviceType
import com.syretro.nebula.device.base.PairedDevice
import com.syretro.nebula.device.base.ScanedDevice
import com.syretro.nebula.devicemanager.data.model.UnSupporteDeviceOnline
import com.syretro.nebula.devicemanager.data.processor.BleScanHelper
import com.syretro.nebula.devicemanager.data.processor.ScanResultDispatcher
import com.syretro.nebula.devicemanager.data.receiver.BluetoothBroadcastReceiver
import com.syretro.nebula.devicemanager.data.receiver.WifiApStateBroadcastReceiver
import com.syretro.nebula.devicemanager.data.receiver.WifiStateBroadcastReceiver
import com.syretro.nebula.devicemanager.data.repository.DeviceDatabaseRepository
import com.syretro.nebula.librarybase.constant.PidConsts
import com.syretro.nebula.librarybase.db.DeviceEntity
import com.syretro.nebula.librarybase.extension.getDeviceType
import com.syretro.nebula.librarybase.extension.getWirelessChannel
import com.syretro.nebula.librarybase.extension.isConnected
import com.syretro.nebula.librarybase.extension.isConnecting
import com.syretro.nebula.librarybase.extension.isDisconnected
import com.syretro.nebula.librarybase.extension.isValid
import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.DeviceTypeLocalBean
import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.PairedDeviceBean
import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.ScanDeviceInfo
import com.syretro.nebula.librarybase.utils.PermissionUtils
import com.syretro.nebula.librarybase.utils.WifiUtils
import com.syretro.nebula.process.AbsScanProcessor
import com.syretro.nebula.process.IScanProcessorFilter
import com.syretro.nebula.process.ScanProcessorChangeState
import com.syretro.nebula.process.ScanProcessorErrorState
import com.syretro.nebula.process.ScanProcessorResult
import com.welink.protocol.ble.BleScanFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import unnamed.ConnectionStateMonitor
import unnamed.DeviceManagerDataLog

/**
 * Implements the device-manager interface plus the three receiver callback interfaces, so the
 * Bluetooth, Wi-Fi and hotspot receivers built below take `this` and report back through
 * onBluetoothEnable, onBluetoothDisconnected, onWifiEnable and onWifiApEnable.
 */
class DeviceManager(var mContext: Context, val mDeviceDatabaeRepository: DeviceDatabaseRepository) :
    IDeviceManger, BluetoothBroadcastReceiver.IBluetoothCallback, WifiStateBroadcastReceiver.IWifiStateCallback,
    WifiApStateBroadcastReceiver.IWifiApStateCallback {
    internal val TAG = "DeviceManager"


     /**
      * Owns the BLE scanning used by startBleScanAndConnect, stopBleScan and getBleScanTool; scan
      * processors reach it only through those overrides.
      */
     private val bleScanHelper=BleScanHelper(mContext)

    /**
     * Read once at construction; isBleEnabled, and through it isBluetoothEnable, query its enabled
     * flag live on every call.
     */
    private val mBluetoothAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
    /**
     * Every launch in this class, and in the cores built in init, uses GlobalScope, so these jobs
     * are not tied to this object: destroy unregisters receivers but cancels none of them.
     */
    private val mCoroutineScope: CoroutineScope = GlobalScope


    /**
     * Holds the connectAfterScan flag of the most recent startScan call; both startScan overloads
     * also pass the flag straight to performScan.
     */
    private var mConnectAfterScan: Boolean = false

    /**
     * Assigned in observerLocationSwitchState during init.
     */
    private var mLocationManager: LocationManager? = null

    //默认超时时间
    private var mScanTime: Long = 90_000L


    //扫描结果,内存中储存
    private val mScannedDeviceMap = ArrayMap<String, DeviceEntity>()

    //已添加的设备数据
    internal val mAddedDeviceMap = ArrayMap<String, DeviceEntity>()

    //正在连接的扫描设备
    internal var mConnectingDevice: IScannedDeviceInfo? = null
    /**
     * Kept as an enum ordinal rather than the enum, and returned unchanged by getScanState.
     */
    private var mScanState = ScanState.SCAN_STATE_COMPLETE.ordinal

    /**
     * At most one scan timeout is pending: startStopDelayJob cancels the previous job before
     * launching a new one, and performScanCompleteState cancels it once no processor is left
     * scanning.
     */
    private var mStopJob: Job? = null

    /**
     * Collectors created by getScanResult, keyed by pid; the type-based startScan cancels and
     * clears all of them through clearCustomScanJob.
     */
    private val customScanJobMap: HashMap<String, Job> = hashMapOf()

    /** 蓝牙开启状态回调，传递的绝对值状态，相别于系统，表现更符合'直觉' */
    private var mBluetoothStateChangeListener: ((Int) -> Unit)? = null
    /**
     * Single-slot listeners: each setter replaces the previous callback. The Bluetooth and Wi-Fi
     * ones receive 1 when the radio turns on and 2 when it turns off.
     */
    private var mWifiStateChangeListener: ((Int) -> Unit)? = null
    private var mLocationStateChangeListener: ((Boolean) -> Unit)? = null
    /**
     * The hotspot single-slot listener receives true or false, while hotspot list subscribers
     * receive 1 or 2 for the same events.
     */
    private var mHotspotStateChangeListener: ((Boolean) -> Unit)? = null

    /**
     * One-shot connect callbacks keyed by device address. performDeviceConnecting stores them
     * (null for reconnects); performDeviceConnected and performDeviceDisconnect invoke them with
     * true or false and then remove them; disconnectByDid(pid, address) removes them without
     * invoking.
     */
    private var mConnectStateCallbackMap: HashMap<String, ((Boolean) -> Unit)?> = hashMapOf()

    /**
     * The list-based listeners receive the same 1 and 2 values as the single-slot ones, for any
     * number of subscribers.
     */
    private val mWifiStateChangeListenerList: ArrayList<(Int) -> Unit> = arrayListOf()
    private val mApStateChangeListenerList: ArrayList<(Int) -> Unit> = arrayListOf()
    private val mBluetoothStateChangeListenerList: ArrayList<(Int) -> Unit> = arrayListOf()
    /**
     * NetworkCallbacks added through addNetworkCallback; mNetworkChangeListener relays every
     * default-network event to each of them in insertion order.
     */
    private val mNetWorkCallbacksList: ArrayList<ConnectivityManager.NetworkCallback> =
        arrayListOf()

    //正在扫描的设备，用以过滤
    private var mScanningDeviceProcessorMap: HashMap<Int, AbsScanProcessor> = hashMapOf()


    /**
     * Registered in observerLocationSwitchState on the location-providers setting; each change
     * re-reads whether location is enabled and hands that Boolean to the single location listener.
     */
    private val mLocationSwitchObserver = object : ContentObserver(null) {
        override fun onChange(selfChange: Boolean) {
            mLocationStateChangeListener?.invoke(PermissionUtils.isLocationEnable(mContext))

        }
    }
    private val mBluetoothBroadcastReceiver: BluetoothBroadcastReceiver =
        BluetoothBroadcastReceiver(this)
    /**
     * Registered as the default-network callback in registerWifiStateChangeReceiver and
     * unregistered in destroy. Each override relays its event to every callback in
     * mNetWorkCallbacksList and then calls super; onAvailable also launches a reconnect of added
     * devices.
     */
    private val mNetworkChangeListener = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // The reconnect is launched, not awaited, so the relay below runs at once and does not
            // wait for the reconnect.
            mCoroutineScope.launch {
                connectAddedDevicesDelayed()
            }
            mNetWorkCallbacksList.forEach { it.onAvailable(network) }
            super.onAvailable(network)
        }

        // onBlockedStatusChanged exists on NetworkCallback only from API 29, so the system
        // delivers this relay only on those versions.
        @RequiresApi(Build.VERSION_CODES.Q)
        override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
            mNetWorkCallbacksList.forEach { it.onBlockedStatusChanged(network, blocked) }
            super.onBlockedStatusChanged(network, blocked)
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            mNetWorkCallbacksList.forEach { it.onCapabilitiesChanged(network, networkCapabilities) }
            super.onCapabilitiesChanged(network, networkCapabilities)
        }

        override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
            mNetWorkCallbacksList.forEach { it.onLinkPropertiesChanged(network, linkProperties) }
            super.onLinkPropertiesChanged(network, linkProperties)
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
            mNetWorkCallbacksList.forEach { it.onLosing(network, maxMsToLive) }
            super.onLosing(network, maxMsToLive)
        }

        override fun onLost(network: Network) {
            mNetWorkCallbacksList.forEach { it.onLost(network) }
            super.onLost(network)
        }

        @RequiresApi(Build.VERSION_CODES.O)
        override fun onUnavailable() {
            mNetWorkCallbacksList.forEach { it.onUnavailable() }
            super.onUnavailable()
        }
    }

    private val mWifiStateBroadcast = WifiStateBroadcastReceiver(this)
    private val mHotspotReceiver = WifiApStateBroadcastReceiver(this)

    /**
     * Handed to DeviceManagerBusinessCore in init. Each update runs on its own coroutine, so the
     * reporting thread never runs onDeviceUpdate, and two quick updates may finish in either
     * order. It must stay declared above init: Kotlin runs property initializers and init blocks
     * in textual order, so a declaration below init would still be null when it is passed in.
     */
    private var mDeviceUpdateListener: (deviceMac: String, map: Map<Int, Any>) -> Unit =
        { deviceAddress, params ->
            mCoroutineScope.launch {
                onDeviceUpdate(
                    deviceAddress = deviceAddress,
                    params = params
                )
            }
        }
    /**
     * Holds one listener only; each performDeviceConnecting replaces it, so a newer connection
     * attempt takes over state reports from any earlier attempt still in progress.
     */
    internal var mConnectStateChangeListener: ((String, Int) -> Unit)? = null
    /**
     * Set only through setDeviceStateChangeListener.
     */
    internal var mRequestDeviceStateChangeListener: ((String, Map<Int, Any>) -> Unit)? = null

    /**
     * 上一次连接的设备数据
     */
    internal var mLastConnectDeviceCollectors: Collection<DeviceEntity>? = null
    internal var initAddedMap: Boolean = false

    /**
     * 设备数据核心层
     */
    private val mDataCore: DeviceManagerDataCore

    /**
     * 设备业务核心层
     */
    internal val mBusinessCore: DeviceManagerBusinessCore
    /**
     * Built from the business core and the data core's pendingListener, so it has to be created
     * after both.
     */
    private val mEnvCore : ConnectionStateMonitor

    /**
     * Order matters here: the data core is passed into the business core, and both go into the
     * connection monitor. Receivers are registered before the two loading coroutines start, so
     * state callbacks can arrive while paired and last-connected devices are still loading.
     */
    init {
        mDataCore = DeviceManagerDataCore(mCoroutineScope)
        mBusinessCore =
            DeviceManagerBusinessCore(
                mContext,
                mCoroutineScope,
                mDataCore,
                mDeviceUpdateListener,
                this,
                mDeviceDatabaeRepository
            )

        mEnvCore = ConnectionStateMonitor(mContext, mCoroutineScope, mBusinessCore, mDataCore.pendingListener)
        registerWifiStateChangeReceiver()
        registerBluetoothStateChangeReceiver()
        registerApStateChangeReceiver()
        observerLocationSwitchState()

        // The two loads are independent coroutines with no ordering between them; readers of the
        // added map go through getAddedMap, which blocks on awaitAddedMap.
        mCoroutineScope.launch {
            initPairedDevices()
        }
        mCoroutineScope.launch {
            refreshLastConnectDevice()
        }
    }


    /**
     * 断开ble设备的连接
     */
    private fun disconnectBleDevices() {
        // Called when Bluetooth is switched off. Disconnects every added device on wireless
        // channel 1 whatever its status, using its mac, and then the device still being connected
        // if it is also on channel 1, using its did.
        DeviceManagerDataLog.logger.w("$TAG,disconnectBleDevices")
        getAddedMap().values.forEach {
            if (it.pid.getWirelessChannel() == 1) {
                getRegisterDevice(it.pid)?.disconnect(it.mac)
            }
        }
        mConnectingDevice?.let {
            if (it.pid.getWirelessChannel() == 1) {
                getRegisterDevice(it.pid)?.disconnect(it.did)
            }
        }
    }
    /**
     * 断开wifi设备的连接
     */
    private fun disconnectWifiDevices() {
        // Same pattern for channel 18, but added devices that are already disconnected are
        // skipped. onWifiEnable and onWifiApEnable call it only when Wi-Fi is not connected and
        // the hotspot is not open.
        DeviceManagerDataLog.logger.w("$TAG,disconnectWifiDevices")
        getAddedMap().values.forEach {
            if (it.pid.getWirelessChannel() == 18 && !it.deviceStatus.isDisconnected()) {
                getRegisterDevice(it.pid)?.disconnect(it.mac)
            }
        }
        mConnectingDevice?.let {
            if (it.pid.getWirelessChannel() == 18) {
                getRegisterDevice(it.pid)?.disconnect(it.did)
            }
        }


    }
    /**
     * 硬件开关关闭后，若已没有扫描器在扫描，下发扫描完成
     */
    private fun checkHardWareState() {
        // Announces completion with type 255 only when no processor is left in the scanning map;
        // if the preceding stopScan left other processors running, nothing is sent.
        if (mScanningDeviceProcessorMap.isEmpty()) {
            ScanProcessorFactory.dispatchOnScanStateChangeByWirelessType(255, ScanState.SCAN_STATE_COMPLETE)
        }
    }

    private fun removeScanDataByType(wirelessChannel: Int) {
        // Removes cached scan results whose pid channel equals the argument exactly, using the
        // iterator so removal during the walk does not throw ConcurrentModificationException.
        // Unlike deleteScannedDevices, 255 has no special meaning here.
        DeviceManagerDataLog.logger.w("removeScanDataByType:$wirelessChannel")
        val iterator = mScannedDeviceMap.values.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.pid.getWirelessChannel() == wirelessChannel) {
                DeviceManagerDataLog.logger.w("$TAG,remove data:${next.pid},${next.displayName},${next.pid.getWirelessChannel()}")
                iterator.remove()
            }
        }

    }

    /**
     * The only writer of mConnectStateChangeListener in this class; the connect listener passes
     * null to remove itself once it has seen connected or disconnected.
     */
    private fun setConnectStateChangeListener(listener: ((String, Int) -> Unit)?) {
        mConnectStateChangeListener = listener
    }

    /**
     * 已添加设备的数据 key:设备的MAC地址,value:添加的设备对应的数据
     */
    internal fun getAddedMap(): ArrayMap<String, DeviceEntity> {
        // Blocks the calling thread until awaitAddedMap returns, including on the main thread.
        // Callers both read and write the returned map: entries are added in
        // performDeviceConnected and removed in deleteAddedDevice.
        return runBlocking { awaitAddedMap() }
    }

    /**
     * 单例注册设备数据
     */
    private fun getRegisterDeviceMap(): HashMap<String, WelifeDevice> {
        // Runs WelifeDeviceLoader synchronously on every call; getRegisterDevice and the scan
        // paths call it once per lookup.
        return runBlocking { WelifeDeviceLoader(this@DeviceManager).execute() }
    }

    /**
     * 单例注册设备对象，用以访问具体功能
     */
    private fun getRegisterDevice(pid: String): WelifeDevice? {
        // Returns null both for an unknown pid and for a device registered as
        // UnSupporteDeviceOnline, so callers treat the two cases alike.
        val welifeDevice = getRegisterDeviceMap()[pid] ?: return null
        return if (welifeDevice is UnSupporteDeviceOnline) null else welifeDevice
    }

    /**
     * 根据搜索到的扫描数据生成可添加，或者连接的数据
     */
    private fun generateDeviceEntityByScanInfo(scanScannedDeviceInfo: IScannedDeviceInfo): DeviceEntity? {
        // Takes the entity registered for the pid and fills in the current time as addTime,
        // disconnected status, the scanned did as mac, and the registered display name or an empty
        // string. Returns null when the pid has no registered entity. The fields are written onto
        // the object taken from getRegisterDeviceEntityMap.
        val deviceEntity = getRegisterDeviceEntityMap()[scanScannedDeviceInfo.pid] ?: return null

        deviceEntity.addTime = System.currentTimeMillis()
        deviceEntity.deviceStatus = ConnectState.CONNECT_STATE_DISCONNECTED.ordinal
        deviceEntity.mac = scanScannedDeviceInfo.did
        deviceEntity.displayName = getRegisterDevice(scanScannedDeviceInfo.pid)?.deviceConfig?.displayName ?: ""
        return deviceEntity
    }
    /**
     * 开启扫描停止的任务
     */
    private fun startStopDelayJob(scanTime: Long, wirelessType: Int, onScanComplete: () -> Unit) {
        // Cancels any pending timeout, announces SCANNING for the given type, then launches
        // scanTimeout with the completion action. Because mStopJob is shared, a later scan resets
        // the timer for every earlier one: a 90_000 ms type scan followed 30 s later by a
        // single-pid scan keeps only the pid scan's timeout, and the first scan's completion
        // action never runs.
        DeviceManagerDataLog.logger.d("$TAG,startStopDelayJob scanTime $scanTime,wirelessType:$wirelessType")
        mStopJob?.cancel()
        ScanProcessorFactory.dispatchOnScanStateChangeByWirelessType(wirelessType, ScanState.SCAN_STATE_SCANNING)
        mStopJob = mCoroutineScope.launch {
            scanTimeout(scanTime, onScanComplete, wirelessType)
        }
    }

    /**
     * 正在扫描的回调触发的无线类型系统library内部没有定义，在这里强行转化下
     */
    private fun transformWirelessType(processorScanType: Int): Int {
        // Maps a channel onto the scan-type values used by startScan: 0, 1 and 2 give 110; 16 and
        // 17 give 120; 18 and 49 give 130; anything else gives 255. startScan compares the result
        // with the requested type, so a device connecting on channel 18 is disconnected by a
        // request for 130 but not for 110.
        return when (processorScanType) {
            0, 1, 2 -> 110
            16, 17 -> 120
            18 -> 130
            49 -> 130
            else -> 255
        }
    }

    /**
     * 获取对应设备的过滤器
     */
    private fun getScanFilter(device: WelifeDevice): IScanProcessorFilter {
        // Three specific pids get Syinix43a1sFilter, and every other device gets a DevicePidFilter
        // built for itself. Only the single-pid startScan passes a filter; the type-based
        // startScan passes null.
        val pid = device.deviceConfig.pid
        val isLeboTv = pid == PidConsts.SYINIX_32A1S || pid == PidConsts.SYINIX_43A1S || pid == PidConsts.SYINIX_65F1S
        return if (isLeboTv) {
            Syinix43a1sFilter()
        } else {
            DevicePidFilter(device)
        }
    }

    private fun clearCustomScanJob() {
        // Cancels and removes every getScanResult collector; removing through the iterator keeps
        // the walk valid while it empties the map.
        val iterator = customScanJobMap.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            next.value.cancel()
            iterator.remove()
        }
    }

    private fun getFilterNotWirelessChannel(
        welifeDevice: WelifeDevice,
        ignoreTypeList: ArrayList<Int>?
    ): Boolean {
        // With a null ignore list this returns false, so the 255 branch of startScan starts no
        // processor and goes straight to announcing completion. Otherwise the answer is the
        // processor's onScanReady for that list, and false when the device has no processor.
        if (ignoreTypeList == null) return false
        val scanProcess = welifeDevice.scanProcess
        val wirelessType = scanProcess?.wirelessType ?: 255
        // Comparing with true turns a missing processor or a null answer into false.
        val scanReady = scanProcess?.onScanReady(ignoreTypeList) == true
        val displayName = welifeDevice.deviceConfig.displayName
        val integer = welifeDevice.scanProcess?.scanProcessorId
        DeviceManagerDataLog.logger.d("$TAG, filter scan welifeDevice:$displayName,scanId: $integer,wirelessType:$wirelessType, scanReady:$scanReady")
        return scanReady
    }


    /**
     * 开启扫描，并将扫描开始状态维护到列表中
     */
    @Synchronized
    private fun performScan(
        device: WelifeDevice,
        filter: IScanProcessorFilter? = null,
        reconnect: Boolean = false
    ): ScanOperateState {
        // Returns NONE when the device has no processor. Processors are shared by id: the first
        // device with a given id registers it and calls startScan, and later devices with that id
        // get SUCCESS without starting anything. The entry is added before startScan, so after a
        // failed start it stays in the map until the caller's performStopScan removes it.
        val scanProcessor = device.scanProcess ?: return ScanOperateState.SCAN_OPERATE_STATE_NONE
        val scanProcessorId = scanProcessor.scanProcessorId
        val wirelessChannel = scanProcessor.wirelessType

        if (!mScanningDeviceProcessorMap.containsKey(scanProcessorId)) {
            DeviceManagerDataLog.logger.d("$TAG,perform startScan success add scanProcessorId:$scanProcessorId,deviceName:${device.deviceConfig.displayName},无线类型:$wirelessChannel，扫描已开启")
            mScanningDeviceProcessorMap[scanProcessorId] = scanProcessor
            return device.startScan(filter, reconnect)
        }
        DeviceManagerDataLog.logger.w("$TAG,perform startScan fail scanProcessorId:$scanProcessorId,deviceName:${device.deviceConfig.displayName},无线类型:$wirelessChannel，无需再次开启")
        return ScanOperateState.SCAN_OPERATE_STATE_SUCCESS
    }

    /**
     * 删除指定类型的扫描缓存数据
     */
    private fun deleteScannedDevices(wirelessChannel: Int) {
        // 255 clears every cached result; any other value removes only results whose pid channel
        // equals it exactly. startScan passes the requested scan type here, for example 110, and
        // that value is compared with the pid channels as it stands.
        if (wirelessChannel == 255) {
            deleteAllScanDevices()
        } else {

            val iterator = mScannedDeviceMap.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next.value.pid.getWirelessChannel() == wirelessChannel) {
                    DeviceManagerDataLog.logger.w("$TAG,remove scan device ${next.value.pid},${next.value.displayName}")
                    iterator.remove()
                }
            }
        }
    }

    /**
     * 返回值标识是否需要进行stopScan
     */
    private fun filterStopScanProcessor(processorScanType: Int, stopWirelessType: Int): Boolean {
        // Decides whether a running processor, identified by its own wirelessType, stops for a
        // given stop request (255 is handled by the caller). Processors 17 and 49 stop for 16 or
        // 120; processor 18 stops for 16, for 120 only while the hotspot is closed and for 130
        // only while Wi-Fi is disconnected; other processors stop when their mapped value equals
        // the request.
        when (processorScanType) {
            17 -> {
                return 16 == stopWirelessType || 120 == stopWirelessType

            }
            18 -> {
                return when (stopWirelessType) {
                    16 -> {
                        true
                    }
                    // Keeps a channel-18 processor scanning when Wi-Fi turns off while the hotspot
                    // is still open.
                    120 -> {
                        !WifiUtils.isWifiApOpen()
                    }
                    // Likewise keeps it scanning when the hotspot turns off while Wi-Fi is still
                    // connected.
                    130 -> {
                        !WifiUtils.isWifiConnected(mContext)
                    }
                    else -> {
                        false
                    }
                }
            }

            49 -> {
                return 16 == stopWirelessType || 120 == stopWirelessType
            }

            else -> {
                // Channels 0 to 2 stop for 110 and channel 16 for 120. Unlisted channels map to
                // 255, which stopScan never passes down here, so such processors stop only on a
                // stop-all request.
                val i = when (processorScanType) {
                    0, 1, 2 -> 110
                    16 -> 120
                    17 -> 130
                    18 -> 120
                    else -> 255
                }
                return i == stopWirelessType
            }
        }
    }

    /**
     * Does nothing when the device has no processor or its id is not in the scanning map. It stops
     * through the device, whereas the id overload below stops the stored processor directly.
     */
    @Synchronized
    private fun performStopScan(device: WelifeDevice) {
        val scanProcessorId = device.scanProcess?.scanProcessorId
        if (scanProcessorId != null && mScanningDeviceProcessorMap.containsKey(scanProcessorId)) {
            device.stopScanProcessor()
            DeviceManagerDataLog.logger.w("$TAG,perform StopScan mScanningDeviceProcessorMap.remove($scanProcessorId), wirelessType:${device.scanProcess?.wirelessType} device:${device.deviceConfig.displayName}")
            mScanningDeviceProcessorMap.remove(scanProcessorId)
        }
    }

    /**
     * 停止设备扫描
     */
    @Synchronized
    private fun performStopScan(scanProcessorId: Int) {

        // An id that is not in the map is ignored, so repeated stops for the same id do nothing
        // after the first.
        if (mScanningDeviceProcessorMap.containsKey(scanProcessorId)) {
            DeviceManagerDataLog.logger.w("$TAG,perform StopScan mScanningDeviceProcessorMap.remove scanProcessorId:$scanProcessorId")
            mScanningDeviceProcessorMap[scanProcessorId]?.stopScan()
            mScanningDeviceProcessorMap.remove(scanProcessorId)
        }

    }

    private fun performScanCompleteState(wirelessChannel: Int) {
        // Also cancels the pending timeout, so it cannot fire after completion has been announced.
        // While processors remain, neither happens and the caller's type gets no completion from
        // here.
        if (mScanningDeviceProcessorMap.isEmpty()) {//所有设备的扫描器都停止了，才下发完成回调
            if(mStopJob?.isActive==true){
                mStopJob?.cancel()
            }
            DeviceManagerDataLog.logger.d("$TAG,performScanCompleteState SCAN_STATE_COMPLETE mScanningDeviceProcessorMap is empty")
            ScanProcessorFactory.dispatchOnScanStateChangeByWirelessType(wirelessChannel, ScanState.SCAN_STATE_COMPLETE)
        }
    }

    private fun performDeviceDisconnect(deviceAddress: String) {

        // Reports false to the stored callback before removing it, clears mConnectingDevice only
        // when it is this address, and marks the added entity disconnected in memory. Unlike the
        // connected path nothing is saved, and an address missing from the added map changes
        // nothing there.
        DeviceManagerDataLog.logger.i("$TAG,performDeviceDisconnect ,did mac:$deviceAddress")
        mConnectStateCallbackMap[deviceAddress]?.invoke(false)
        if (mConnectingDevice?.did == deviceAddress) {
            mConnectingDevice = null
        }
        mConnectStateCallbackMap.remove(deviceAddress)
        val addedMap = getAddedMap()
        val deviceEntity = addedMap[deviceAddress]

        deviceEntity?.deviceStatus = ConnectState.CONNECT_STATE_DISCONNECTED.ordinal
    }

    private fun performDeviceConnected(
        scannedDeviceInfo: IScannedDeviceInfo,
    ) {
        // Reports true, clears the connecting marker for this did and drops the callback. An
        // already added entity is marked connected with a new leastConnectTime and saved through
        // DeviceEntitySaver; an unknown did gets a new entity from generateDeviceEntityByScanInfo,
        // which is inserted with insertDevice. When the pid has no registered entity, the callback
        // still gets true but nothing is added.
        DeviceManagerDataLog.logger.i("$TAG,performDeviceConnected pid:${scannedDeviceInfo.pid} ,deviceAddress:${scannedDeviceInfo.did}")
        mConnectStateCallbackMap[scannedDeviceInfo.did]?.invoke(true)

        if (mConnectingDevice?.did == scannedDeviceInfo.did) {
            mConnectingDevice = null
        }
        mConnectStateCallbackMap.remove(scannedDeviceInfo.did)

        val addedMap = getAddedMap()

        if (addedMap.containsKey(scannedDeviceInfo.did)) {
            val deviceEntity = addedMap[scannedDeviceInfo.did]
            if (deviceEntity != null) {
                // 设置连接成功,通知页面更新数据
                deviceEntity.deviceStatus = ConnectState.CONNECT_STATE_CONNECTED.ordinal
                deviceEntity.leastConnectTime = System.currentTimeMillis()
                mCoroutineScope.launch {
                    DeviceEntitySaver(deviceEntity, this@DeviceManager).execute()
                }
            }
        } else {
            val deviceEntity = generateDeviceEntityByScanInfo(scannedDeviceInfo)
            if (deviceEntity != null) {
                // 设置连接成功,通知页面更新数据
                deviceEntity.leastConnectTime = System.currentTimeMillis()
                val did = scannedDeviceInfo.did
                deviceEntity.deviceStatus = ConnectState.CONNECT_STATE_CONNECTED.ordinal
                // Added to the in-memory map before the insert coroutine runs, so getAddDevice
                // sees the device at once even while the insert is still pending.
                addedMap[did] = deviceEntity
                mCoroutineScope.launch {
                    insertDevice(deviceEntity)
                }
            }
        }
    }

    private fun observerLocationSwitchState() {
        // Watches LOCATION_PROVIDERS_ALLOWED with notifyForDescendants set to true; destroy
        // removes the observer.
        mLocationManager = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        mContext.contentResolver.registerContentObserver(
            Settings.Secure.getUriFor(Settings.Secure.LOCATION_PROVIDERS_ALLOWED), true, mLocationSwitchObserver
        )
    }
    private fun registerWifiStateChangeReceiver() {
        // Starts initWifiState in a coroutine, registers the Wi-Fi state receiver by its action
        // string, and registers mNetworkChangeListener for the default network; destroy undoes
        // both registrations.
        mCoroutineScope.launch {
            initWifiState()
        }
        val filter = IntentFilter()
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
        mContext.registerReceiver(mWifiStateBroadcast, filter)
        val systemService = mContext.getSystemService(Context.CONNECTIVITY_SERVICE)
        val connectivityManager = systemService as ConnectivityManager
        connectivityManager.registerDefaultNetworkCallback(mNetworkChangeListener)


    }

    private fun registerBluetoothStateChangeReceiver() {
        // Covers adapter on/off changes plus ACL connect and disconnect broadcasts; the receiver
        // reports back through the IBluetoothCallback overrides below.
        val filter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        mContext.registerReceiver(mBluetoothBroadcastReceiver, filter)

    }

    private fun registerApStateChangeReceiver() {
        // The hotspot action is matched by its raw string; destroy unregisters this receiver.
        val intentFilter = IntentFilter()
        //监听wifi AP的状态
        intentFilter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED")
        mContext.registerReceiver(mHotspotReceiver, intentFilter)
    }

    /**
     * Reads the repository on every call; connectAddedDevices uses the result as the set of
     * reconnect candidates.
     */
    internal fun getLastConnectDevice(): Collection<DeviceEntity>? =
        mDeviceDatabaeRepository.getLastConnectDevice()

    /**
     * 设备连接
     */
    private fun performDeviceConnecting(
        device: WelifeDevice,
        scanInfo: IScannedDeviceInfo,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // Stores the callback, installs a listener that reacts only to this did, marks the device
        // as connecting, then calls connect. The listener is installed first so that a state
        // report raised during connect reaches it.
        mConnectStateCallbackMap[scanInfo.did] = callback

        // 监听本次连接设备的连接状态变化
        setConnectStateChangeListener { deviceAddress, state ->
            DeviceManagerDataLog.logger.i("$TAG,connect state change device deviceAddress:${scanInfo.did} change deviceAddress:$deviceAddress state:$state")
            // Reports for other addresses are ignored and leave the listener in place; only
            // connected or disconnected for this did removes it.
            if (deviceAddress == scanInfo.did) {
                if (state == ConnectState.CONNECT_STATE_CONNECTED.ordinal) {
                    setConnectStateChangeListener(null)
                    performDeviceConnected(scanInfo)
                } else if (state == ConnectState.CONNECT_STATE_DISCONNECTED.ordinal) {
                    setConnectStateChangeListener(null)
                    performDeviceDisconnect(scanInfo.did)
                } else if (state == ConnectState.CONNECT_STATE_CONNECTING.ordinal) {
                    // 设置连接状态为connecting
                    val addedMap = getAddedMap()
                    // Only an already added device gets the connecting status; a first-time device
                    // is not in the map and stays absent until performDeviceConnected adds it.
                    val deviceInfo = addedMap[scanInfo.did]
                    deviceInfo?.deviceStatus = ConnectState.CONNECT_STATE_CONNECTING.ordinal
                }
            }
        }

        // Set before connect so that startScan and connectAddedDevices, which check
        // mConnectingDevice, see this attempt straight away.
        setConnectingDevice(scannedDeviceInfo = scanInfo)
        DeviceManagerDataLog.logger.d("$TAG,performDeviceConnecting pid:${device.deviceConfig.pid},name:${device.deviceConfig.displayName},extraString:${scanInfo.extraString},deviceAddress:${scanInfo.did}")
        device.connect(scanInfo)
    }


    /**
     * On enable, reconnects candidates filtered by 110 (channel 1), then notifies listeners with
     * 1. On disable, stops processors matched to 110, removes cached results whose channel equals
     * 110, sends completion if nothing else is scanning, disconnects channel-1 devices and
     * notifies with 2.
     */
    override fun onBluetoothEnable(enable: Boolean) {
        if (enable) {
            connectAddedDevices(110)
            mBluetoothStateChangeListener?.invoke(1)
            mBluetoothStateChangeListenerList.forEach {
                it.invoke(1)
            }

        } else {
            stopScan(110)
            removeScanDataByType(110)
            checkHardWareState()
            disconnectBleDevices()
            mBluetoothStateChangeListener?.invoke(2)
            mBluetoothStateChangeListenerList.forEach {
                it.invoke(2)
            }
        }
    }

    override fun onBluetoothDisconnected() {
        DeviceManagerDataLog.logger.w("$TAG,onBluetoothDisconnected")
        connectAddedDevices(1)
    }

    /**
     * Enabling only notifies listeners with 1 and starts no reconnect here. Disabling stops
     * processors matched to 120, removes channel-16 scan results, disconnects channel-18 devices
     * unless Wi-Fi is connected or the hotspot is open, sends completion if nothing else is
     * scanning, then notifies with 2.
     */
    override fun onWifiEnable(enable: Boolean) {

        DeviceManagerDataLog.logger.w("$TAG,wifiEnable:$enable")
        if (enable) {
            mWifiStateChangeListener?.invoke(1)
            mWifiStateChangeListenerList.forEach {
                it.invoke(1)
            }
        } else {
            stopScan(120)
            removeScanDataByType(16)
            // Checked after stopScan, so a Wi-Fi link that is still connected, or an open hotspot,
            // keeps channel-18 devices connected.
            if (!WifiUtils.isWifiConnected(mContext) && !WifiUtils.isWifiApOpen()) {
                disconnectWifiDevices()
            }
            checkHardWareState()
            mWifiStateChangeListener?.invoke(2)
            mWifiStateChangeListenerList.forEach {
                it.invoke(2)
            }

        }
    }

    /**
     * Enabling reconnects candidates for 130 (channel 18), reports true to the single listener and
     * 1 to list subscribers. Disabling follows the Wi-Fi path with 130, false and 2, but leaves
     * cached scan results in place.
     */
    override fun onWifiApEnable(enable: Boolean) {
        if (enable) {
            connectAddedDevices(130)
            mHotspotStateChangeListener?.invoke(true)
            mApStateChangeListenerList.forEach {
                it.invoke(1)
            }


        } else {
            stopScan(130)
            if (!WifiUtils.isWifiConnected(mContext) && !WifiUtils.isWifiApOpen()) {
                disconnectWifiDevices()
            }
            checkHardWareState()
            mHotspotStateChangeListener?.invoke(false)
            mApStateChangeListenerList.forEach {
                it.invoke(2)
            }
        }
    }

    /**
     * ScanProcessorFactory builds or picks the processor, and this manager is passed in as its
     * host.
     */
    override fun getScanProcess(welifeDevice: WelifeDevice): AbsScanProcessor? {
        return ScanProcessorFactory.getProcessor(mContext,this, welifeDevice)
    }

    /**
     * scanProcessor的ID，以系统无线类型为基准，自定义processor则以pid的hashCode为准
     */
    override fun getScanProcessorId(welifeDevice: WelifeDevice): Int {
        // Devices whose scan pid is on the same built-in channel share an id: two pids on channel
        // 1 both get 1, so performScan starts that processor only once. An invalid pid throws
        // instead of returning an id.
        val pid = welifeDevice.getScanProcessorWirelessChannelPid()
        if (pid.isValid()) {
            return if (welifeDevice.isCustomProccessor()) {//自定义的processor，以pid的hashCode作为id
                pid.hashCode()
            } else {
                pid.getWirelessChannel()
            }
        } else {
            throw IllegalArgumentException("wrong pid :${pid},getScanWirelessChannelPid must return a valid pid!")
        }
    }

    override fun getWirelessType(welifeDevice: WelifeDevice): Int {
        return welifeDevice.deviceConfig.pid.getWirelessChannel()
    }

    /**
     * These three IDeviceManger callbacks are intentionally empty; scan traffic arrives through
     * onScanResult, onScanError and onScanStateChange below.
     */
    override fun onResult(wirelessChannel: WirelessType, scannedDeviceInfo: IScannedDeviceInfo) {
    }

    override fun onError(wirelessChannel: Int, errorCode: Int) {
    }

    override fun onStateChange(wirelessType: Int, newState: ScanResultCallback.ScanState) {
    }

    /**
     * Returns whatever bleScanHelper.startBleScan reports, with the subtype list, minimum RSSI and
     * mode flags passed through as plain arguments.
     */
    override fun startBleScanAndConnect(
        absScanProcessor: AbsScanProcessor,
        useKolunScan: Boolean,
        productSubTypeList: ArrayList<Byte>,
        minRssi: Int,
        needAutoConnect: Boolean,
        scanModeLowLatency: Int,
        needAllResult: Boolean
    ): Boolean {
        val bleScanFilter = BleScanFilter()
        bleScanFilter.productSubTypeList=productSubTypeList
        bleScanFilter.minRssi=minRssi
        return  bleScanHelper.startBleScan( absScanProcessor, useKolunScan, productSubTypeList, minRssi, needAutoConnect, scanModeLowLatency, needAllResult)
    }

    override fun stopBleScan(absScanProcessor: AbsScanProcessor) {
        bleScanHelper.stopBleScan(absScanProcessor)
    }

    override fun getBleScanTool(): Any {
        return bleScanHelper.bleScanTool
    }

    /**
     * Each result is reported on its own coroutine, so results from one processor may be
     * dispatched in a different order from their arrival; the error and state callbacks below
     * behave the same way.
     */
    override fun onScanResult(wirelessType: Int,scanProcessorWirelessChannel: Int,scannedDeviceInfo: IScannedDeviceInfo) {
        mCoroutineScope.launch {
            ScanResultReporter(wirelessType,scanProcessorWirelessChannel,scannedDeviceInfo).execute()
        }
    }

    override fun onScanError(wirelessType: Int,scanProcessorWirelessChannel: Int,errorCode: Int) {
        mCoroutineScope.launch {
            // Unlike the result and state reporters, the error reporter also receives this manager
            // and the logger.
            ScanErrorReporter(this@DeviceManager,DeviceManagerDataLog.logger,wirelessType,scanProcessorWirelessChannel,errorCode).execute()
        }
    }

    override fun onScanStateChange(wirelessType: Int,scanProcessorWirelessChannel: Int,newState: ScanState) {
        mCoroutineScope.launch {
            ScanStateReporter(wirelessType,scanProcessorWirelessChannel,newState).execute()
        }
    }

    /**request online device list**/
    @Keep
    suspend fun requestOnlineDeviceList(clodLaunch : Boolean) {
        // Forwards to the business core, passing the cold-launch flag unchanged.
        mBusinessCore.loadPairedDevices(clodLaunch)
    }

    /**
     * Generate device display name map and provide to host
     */
    override fun getWelifeDeviceDisplayNameMap(): HashMap<String, WelifeDevice> {
        return mBusinessCore.getWelifeDeviceMap()
    }

    /**
     * 已注册的设备数据列表
     */
    @Deprecated("3.0 deprecated")
    fun getRegisterDeviceList(): List<DeviceEntity> {
        // Blocks the caller until DeviceEntityLoader finishes; the two getters below block the
        // same way on their own loaders.
        return runBlocking { DeviceEntityLoader(this@DeviceManager).execute() }
    }

    /**
     * deviceEntity 存储本地设备数据
     *
     */
    fun getRegisterDeviceEntityMap(): HashMap<String, DeviceEntity> {
        // Called by generateDeviceEntityByScanInfo on every connect of a new device, so each such
        // connect waits on loadDevices.
        return runBlocking { loadDevices() }
    }

    /**
     * deviceEntity 存储本地设备类型数据
     *
     */
    fun getRegisterDeviceTypeList(): MutableList<DeviceTypeLocalBean> {
        return runBlocking { DeviceTypeLoader(this@DeviceManager).execute() }
    }

    // 蓝牙是否开启
    fun isBleEnabled(): Boolean {
        return mBluetoothAdapter.isEnabled
    }

    override fun getDevice(pid: String): WelifeDevice? =
        getRegisterDevice(pid)

    /**
     * Disconnect device with device type
     *
     * @param pid
     */
    override fun disconnectDeviceByDeviceType(pid: String) {
        // Matches by the device type derived from each pid, so every device of the same type as
        // pid is affected: the device still connecting is disconnected directly, and each added
        // device that is not already disconnected goes through disconnectByDid, which also drops
        // its pending callback.
        DeviceManagerDataLog.logger.w("$TAG,disconnectDeviceByDeviceType pid:$pid")
        mConnectingDevice?.let {
            if (it.pid.getDeviceType() == pid.getDeviceType()) {
                getRegisterDevice(it.pid)?.disconnect(it.did)
            }
        }
        getAddedMap().values.filter { !it.deviceStatus.isDisconnected() && (it.pid.getDeviceType() == pid.getDeviceType()) }
            .forEach {
                disconnectByDid(it.pid, it.mac)
            }
    }

    /**
     * Changes the default used by both startScan overloads and by the reconnect scan; a value of
     * zero or less makes startScan run with no timeout.
     */
    fun setScanTime(scanTime: Long) {
        mScanTime = scanTime
    }

    fun getScanState() = mScanState

    /**
     * 获取扫描到的设备
     */
    fun getScannedDeviceList() = mScannedDeviceMap
    /**
     * 获取用以显示添加设备列表
     */
    fun getAddDeviceList(): List<DeviceEntity> {
        // Returns a new list sorted by AddTimeComparator, so callers can change it without
        // touching the added map.
        return getAddedMap().values.toList().sortedWith(AddTimeComparator())
    }

    suspend fun getPairedDeviceList(): List<PairedDevice> {
        return mBusinessCore.getPairedDeviceList()
    }

    /**
     * 根据mac得到设备的数据信息
     */
    fun getAddDevice(mac: String): DeviceEntity? {
        return getAddedMap()[mac]
    }

    /**
     * 设备是否已添加
     */
    fun deviceHasAdded(mac: String): Boolean {
        return getAddedMap().containsKey(mac)
    }

    fun getDeviceInfoByMac(mac: String): DeviceEntity? = getAddedMap()[mac]

    /**
     * 删除已添加的设备，添加中的设备也支持删除
     * 先删除本地数据，若设备已连接或连接中，再断开连接
     */
    fun deleteAddedDevice(deviceAddress: String) {
        // Removes the database row first, then disconnects only when the device is connected or
        // connecting, using the single-address overload, which returns before the business core
        // acts. The in-memory entry is removed even when the address was unknown.
        mDeviceDatabaeRepository.deleteAddDeviceByMac(deviceAddress)
        val deviceEntity = getAddedMap()[deviceAddress]
        deviceEntity?.let {
            DeviceManagerDataLog.logger.i("$TAG,deleteAddedDevice mac:${it.mac} status:${it.deviceStatus}")
            if (it.deviceStatus.isConnected() || it.deviceStatus.isConnecting()) {
                disconnectByDid(deviceAddress)
            }
            //删除厂商自行添加的数据
            getRegisterDevice(it.pid)?.remove(deviceAddress)
        }
        // 无论是否连接中都移除
        getAddedMap().remove(deviceAddress)
        // The unbind runs on its own coroutine, so it can start before the asynchronous disconnect
        // above completes.
        mCoroutineScope.launch { unbindDevice(deviceAddress) }
    }

    /**
     * 扫描传递的无线类型
     * @param scanWirelessType 扫描的无线类型
     * @param connectAfterScan 扫描之后是否无缝接入
     * @param ignoreTypeList 如果某些类型正在连接状态，不再开启扫描
     */
    fun startScan(
        scanTime: Long=mScanTime,
        scanWirelessType: Int,
        connectAfterScan: Boolean = false,
        ignoreTypeList: ArrayList<Int>? = null,
    ): HashMap<WelifeDevice, Int> {
        // Runs in this order: disconnect a device still connecting on a matching type (any type
        // for 255), clear the getScanResult collectors, delete cached results for the type, start
        // processors, then either arm the timeout or announce completion. The returned map holds
        // each device whose start failed, with the failure state's ordinal; an empty map does not
        // mean that anything is scanning.
        DeviceManagerDataLog.logger.i( "$TAG,startScan " + "wirelessType:" + scanWirelessType + " scanTime:" + scanTime + " connectAfterScan:" + connectAfterScan)
        val connectedScanDevice = mConnectingDevice
        if (connectedScanDevice != null) {
            val connectingWelifeDevice = getRegisterDevice(connectedScanDevice.pid)
            if (connectingWelifeDevice != null) {
                // A 255 request disconnects any device still connecting; a typed request does so
                // only when transformWirelessType of that device's channel equals the requested
                // type.
                if (scanWirelessType == 255) {
                    DeviceManagerDataLog.logger.w("$TAG,startScan scanWirelessType:$scanWirelessType, disconnect connecting device name:${connectingWelifeDevice.deviceConfig.displayName},pid:${connectingWelifeDevice.deviceConfig.pid},scanWirelessType:${scanWirelessType}")
                    connectingWelifeDevice.disconnect(connectedScanDevice.did)
                } else {
                    val connectingPid = connectingWelifeDevice.deviceConfig.pid
                    val connectingDeviceWirelessType = connectingPid.getWirelessChannel()
                    val scanTypeFromAbsScanProcess =
                        transformWirelessType(connectingDeviceWirelessType)
                    if (scanTypeFromAbsScanProcess == scanWirelessType) {
                        DeviceManagerDataLog.logger.w("$TAG,startScan scanWirelessType:$scanWirelessType,  disconnect connecting device name:${connectingWelifeDevice.deviceConfig.displayName},pid:${connectingWelifeDevice.deviceConfig.pid}")
                        connectingWelifeDevice.disconnect(connectedScanDevice.did)
                    }
                }
            }
        }
        //清除rn定义的扫描任务
        clearCustomScanJob()

        val scanFailedMap = hashMapOf<WelifeDevice, Int>()
        mConnectAfterScan = connectAfterScan

        deleteScannedDevices(scanWirelessType)
        if (scanWirelessType == 255) {
            //scanProcessorId 作为map的主键
            val scanProcessorList = hashMapOf<Int, WelifeDevice>()
            // Sorted by WirelessTypeComparator and deduplicated by processor id, so for a shared
            // processor the first device in that order is the one whose performScan runs.
            getRegisterDeviceMap().values.sortedWith(WirelessTypeComparator<Any>())
                .filter { it !is UnSupporteDeviceOnline }.forEach {
                    val absScanProcessor = it.scanProcess ?: return@forEach
                    if (!scanProcessorList.containsKey(absScanProcessor.scanProcessorId)) {
                        scanProcessorList[absScanProcessor.scanProcessorId] = it
                    }
                }

            // With no device that has a processor, completion is sent at once, the scanning map is
            // cleared and an empty failure map is returned.
            if (scanProcessorList.isEmpty()) {
                ScanProcessorFactory.dispatchOnScanStateChangeByWirelessType(scanWirelessType, ScanState.SCAN_STATE_COMPLETE)
                DeviceManagerDataLog.logger.w("$TAG,scan isEmpty")
                mScanningDeviceProcessorMap.clear()
                return scanFailedMap
            }

            scanProcessorList.values.filter {
                getFilterNotWirelessChannel(it, ignoreTypeList)
            }.forEach {
                // Each failed start is stopped and recorded; performScanCompleteState here
                // announces completion only if that failure left the scanning map empty.
                val result = performScan(it, null, connectAfterScan)

                if (result != ScanOperateState.SCAN_OPERATE_STATE_SUCCESS) {
                    performStopScan(it)
                    performScanCompleteState(scanWirelessType)
                    scanFailedMap[it] = result.ordinal
                    DeviceManagerDataLog.logger.w("$TAG,perform StopScan mScanningDeviceProcessorMap.remove(${it.scanProcess?.scanProcessorId}), wirelessType:${it.scanProcess?.wirelessType} device:${it.deviceConfig.displayName},fail state:$result")
                }

            }
        } else {
            // A typed request selects processors whose wirelessType equals the requested value
            // exactly, with no ignore list and no dedupe by id; performScan still starts a shared
            // id only once.
            getRegisterDeviceMap().values.filter { it !is UnSupporteDeviceOnline }
                .filter { it.scanProcess?.wirelessType == scanWirelessType }
                .forEach {
                    val result = performScan(it, null, connectAfterScan)
                    if (result != ScanOperateState.SCAN_OPERATE_STATE_SUCCESS) {
                        performStopScan(it)
                        scanFailedMap[it] = result.ordinal
                    }
                }
        }

        // The timeout is armed only when something is scanning and scanTime is positive, and on
        // expiry it calls stopScan for the requested type. When nothing started, completion is
        // announced immediately.
        if (mScanningDeviceProcessorMap.isNotEmpty()) {
            DeviceManagerDataLog.logger.i("$TAG,dispatcherOnScanStateChangeByWirelessType SCAN_STATE_SCANNING,mScanningDeviceProcessorMap:${mScanningDeviceProcessorMap.keys}")
            if (scanTime > 0) {
                startStopDelayJob(scanTime, scanWirelessType) {
                    stopScan(scanWirelessType)
                    DeviceManagerDataLog.logger.i("$TAG,stopScan all type scanWirelessType:$scanWirelessType")
                }
            }
        } else {
            ScanProcessorFactory.dispatchOnScanStateChangeByWirelessType(scanWirelessType, ScanState.SCAN_STATE_COMPLETE)
        }
        return scanFailedMap
    }
    /**
     * @param scanTime 扫描超时
     * @param pid 单设备扫描，需要确定正在扫描的设备类型
     * @param connectAfterScan 扫描之后是否连接
     */
    fun startScan(
        scanTime: Long=mScanTime,
        pid: String,
        connectAfterScan: Boolean = false,
    ): Int {
        // Single-device scan: disconnects a device still connecting on the same channel as pid,
        // starts the device's processor with its own filter, and returns an ordinal. That is a
        // ScanOperateState ordinal on every path except an unknown or unsupported pid, which
        // returns SCAN_STATE_ERROR's ordinal.
        DeviceManagerDataLog.logger.i("$TAG,startScan single device " + " pid:" + pid + " scanTime:" + scanTime + " connectAfterScan:" + connectAfterScan)
        val connectingScanDevice = mConnectingDevice
        if (connectingScanDevice != null) {
            val connectingWelifeDevice = getRegisterDevice(connectingScanDevice.pid)
            if (connectingWelifeDevice != null) {
                val connectingPid = connectingWelifeDevice.deviceConfig.pid
                val connectingDeviceWirelessType = connectingPid.getWirelessChannel()
                //连接中设备与待扫描设备无线类型一致，断开连接中的设备
                if (getRegisterDevice(pid)?.deviceConfig?.pid?.getWirelessChannel() == connectingDeviceWirelessType) {
                    DeviceManagerDataLog.logger.w("$TAG,startScan single disconnect connecting device name:${connectingWelifeDevice.deviceConfig.displayName},pid:${connectingWelifeDevice.deviceConfig.pid}")
                    connectingWelifeDevice.disconnect(connectingScanDevice.did)
                }
            }
        }

        // getDevice goes through getRegisterDevice, so an unsupported device is handled the same
        // way as a missing pid.
        val device = getDevice(pid)
            ?: return ScanState.SCAN_STATE_ERROR.ordinal//pid对应的设备不存在，返回错误
        mConnectAfterScan = connectAfterScan
        val scanResult = performScan(device, getScanFilter(device), connectAfterScan)
        if (scanResult != ScanOperateState.SCAN_OPERATE_STATE_SUCCESS) {//扫描开启失败，直接返回
            performStopScan(device)
            return scanResult.ordinal
        }

        // The !! holds because performScan returns NONE when scanProcess is null, so reaching here
        // with SUCCESS means a processor exists.
        val wirelessType = device.scanProcess!!.wirelessType
        //开启扫描，重置计时策略
        //避免同时多个请求扫描,则只按照最后的为准
        mStopJob?.cancel()
        // On timeout only this device is stopped, and completion for its wireless type follows
        // only if nothing else is scanning; with scanTime zero or less the device scans until it
        // is stopped explicitly.
        if (scanTime > 0) {
            startStopDelayJob(scanTime, wirelessType) {
                DeviceManagerDataLog.logger.i("$TAG,single device scan time out pid:$pid")
                performStopScan(device)
                performScanCompleteState(wirelessType)
            }
        }
        return scanResult.ordinal
    }

    fun deleteAllScanDevices() {
        mScannedDeviceMap.clear()
    }

    @Synchronized
    fun stopScan(
        stopWirelessType: Int,
    ) {
        // 255 selects every processor; any other value asks filterStopScanProcessor about each
        // processor's own wirelessType. The selected ids are gathered into a list and then stopped
        // one by one, and completion for the requested type follows only if the map is empty
        // afterwards.
        DeviceManagerDataLog.logger.d("$TAG,stopScan stopWirelessType:$stopWirelessType")
        val stopProcessIds: ArrayList<Int> = arrayListOf()
        //这里需要做一次停止扫描的比较，并不是所有的扫描器都要在这里停止的
        mScanningDeviceProcessorMap.filter {
            val filterStopScanProcessor: Boolean = if (stopWirelessType == 255) {
                true
            } else {
                filterStopScanProcessor(it.value.wirelessType, stopWirelessType)
            }
            DeviceManagerDataLog.logger.d("$TAG,stopWirelessType:${stopWirelessType},filter:$filterStopScanProcessor,processor:$it,wirelessType:${it.value.wirelessType},id:${it.value.scanProcessorId}")
            return@filter filterStopScanProcessor
        }.forEach {
            stopProcessIds.add(it.key)
        }

        stopProcessIds.forEach {
            performStopScan(it)
        }
        performScanCompleteState(stopWirelessType)
    }

    fun connect(
        scannedDeviceInfo: IScannedDeviceInfo,
        callback: (Boolean) -> Unit
    ) {
        // For an unknown or unsupported pid nothing happens and the callback is never invoked.
        DeviceManagerDataLog.logger.i("$TAG,connect device name:${scannedDeviceInfo.pid} mac:${scannedDeviceInfo.did}")
        val device = getRegisterDevice(scannedDeviceInfo.pid)
        if (device != null) {
            performDeviceConnecting(device, scannedDeviceInfo, callback)
        }
    }

    /**
     * 外部调用断开设备连接，需要将状态回调清除
     */
    fun disconnectByDid(pid: String, deviceAddress: String) {
        // The callback is dropped without being invoked, so a caller waiting on connect gets no
        // false result for this address.
        DeviceManagerDataLog.logger.w("$TAG,disconnect pid:$pid ,deviceAddress:$deviceAddress")
        val welifeDevice = getRegisterDevice(pid)
        welifeDevice?.disconnect(deviceAddress)
        mConnectStateCallbackMap.remove(deviceAddress)

    }

    fun disconnectByDid(deviceAddress: String) {
        // Goes through the business core on a coroutine and returns before the disconnect happens;
        // unlike the overload above it leaves mConnectStateCallbackMap untouched.
        DeviceManagerDataLog.logger.w("$TAG,disconnectByDid deviceAddress:$deviceAddress")
        mCoroutineScope.launch { mBusinessCore.disconnectScannedDevice(deviceAddress) }
    }

    suspend fun updateLastConnectedTime(deviceAddress: String) {
        mBusinessCore.updateLastConnectTime(deviceAddress)
    }

    /**
     * 设置蓝牙开关监听器
     */
    fun setBluetoothStateChangeListener(callback: (Int) -> Unit) {
        mBluetoothStateChangeListener = callback
    }

    fun setWifiStateChangeListener(callback: (Int) -> Unit) {
        mWifiStateChangeListener = callback
    }

    fun setLocationStateChangeListener(callback: (Boolean) -> Unit) {
        mLocationStateChangeListener = callback
    }

    /**
     * 连接设备之前需要去判断是否需要断开连接不同的设备
     */
    fun disconnectDeviceBeforeConnect(deviceType: Int, mac: String): DeviceEntity? {
        // Returns the first added device, in map order, that is not disconnected, has the same
        // deviceType and a different mac, or null when there is none. Nothing is disconnected
        // here; the caller acts on the result.
        for (value in getAddedMap().values) {
            if (!value.deviceStatus.isDisconnected()) {
                if (deviceType == value.deviceType && value.mac != mac) {
                    return value
                }
            }
        }
        return null
    }

    suspend fun disconnectPairedDeviceBeforeConnect(pid: String, mac: String): PairedDevice? {
        return mBusinessCore.findSameTypePairedDevice(pid, mac)
    }

    /**
     * 销毁
     */
    fun destroy() {
        // Undoes every registration made in init but cancels no coroutine. A second call makes
        // unregisterReceiver throw IllegalArgumentException, because the receivers are already
        // gone.
        mContext.unregisterReceiver(mBluetoothBroadcastReceiver)
        mContext.unregisterReceiver(mWifiStateBroadcast)
        mContext.unregisterReceiver(mHotspotReceiver)

        //移除动态location开关监听
        mContext.contentResolver.unregisterContentObserver(mLocationSwitchObserver)
        val systemService = mContext.getSystemService(Context.CONNECTIVITY_SERVICE)
        val connectivityManager = systemService as ConnectivityManager

        connectivityManager.unregisterNetworkCallback(mNetworkChangeListener)

    }


    /**
     * Filters the last-connected records in stages: drop records on the channel of the device
     * still connecting; keep those matching scanChannel (110 gives channel 1, 120 gives 18 or 17,
     * 130 gives 18, 255 keeps all, any other value keeps none); drop those already connected or
     * connecting and every channel-17 record. Each survivor must also be in the added map and
     * registered. Channel 1 connects directly; other channels start a single-pid scan with
     * connectAfterScan set to true.
     */
    fun connectAddedDevices(scanChannel: Int = 255) {
        //直接从数据库里面读取数据
        val lastConnectDeviceMap: Collection<DeviceEntity>? = getLastConnectDevice()
        DeviceManagerDataLog.logger.i("$TAG,reconnect added devices scanChannel:$scanChannel,lastConnectDeviceMap.size:${lastConnectDeviceMap?.size} ")
        lastConnectDeviceMap?.filter {
            // When nothing is connecting, the right side is null and never equals a channel
            // number, so no record is dropped at this stage.
            val fiterNot = it.pid.getWirelessChannel() == mConnectingDevice?.pid?.getWirelessChannel()
            if (fiterNot) {
                DeviceManagerDataLog.logger.w("$TAG,no need reconnect device name:${it.displayName}, type:${it.deviceType},connecting device name:${mConnectingDevice?.deviceName},deviceAddress:${mConnectingDevice?.did},pid:${mConnectingDevice?.pid},wirelessType:${mConnectingDevice?.pid?.getWirelessChannel()}")
            }
            !fiterNot
        }?.filter {
            //按传入的通道过滤需要重连的设备
            if (scanChannel == 255) {
                true
            } else {
                val matched = when (scanChannel) {
                    110 -> it.pid.getWirelessChannel() == 1
                    120 -> it.pid.getWirelessChannel() == 18 || it.pid.getWirelessChannel() == 17
                    130 -> it.pid.getWirelessChannel() == 18
                    else -> false
                }
                if (!matched) {
                    DeviceManagerDataLog.logger.w("$TAG,no need reconnect device name:${it.displayName}, type:${it.deviceType},connecting device name:${mConnectingDevice?.deviceName},deviceAddress:${mConnectingDevice?.did},pid:${mConnectingDevice?.pid},wirelessType:${mConnectingDevice?.pid?.getWirelessChannel()}")
                }
                matched
            }
        }?.filter {
            val addedEntity = getAddedMap()[it.mac]
            val addedEntityIsConnected = addedEntity?.deviceStatus.isConnected()
            val adddEntityIsConnectting = addedEntity?.deviceStatus.isConnecting()
            val lastConnectedDeviceEntityIsMifi = it.pid.getWirelessChannel() == 17
            val filterNot =
                addedEntityIsConnected || adddEntityIsConnectting || lastConnectedDeviceEntityIsMifi//MiFi不需要重连
            if (filterNot) {
                DeviceManagerDataLog.logger.w("$TAG,do not reconnect lastConnectedDeviceEntity name:${it.displayName},mac:${it.mac},connected:${addedEntityIsConnected},connecting:${adddEntityIsConnectting},isMifi:$lastConnectedDeviceEntityIsMifi")

            }
            !filterNot
        }?.forEach {
            DeviceManagerDataLog.logger.i("$TAG,filter then connect device name:${it.displayName} mac:${it.mac}")
            // A record whose mac is not in the added map, or whose pid is not registered or is
            // unsupported, is skipped here.
            getAddDevice(it.mac)?.let { deviceEntity ->
                DeviceManagerDataLog.logger.i("$TAG,getAddDevice deviceEntity:${deviceEntity.displayName},${deviceEntity.mac}")
                //找到真实的设备
                getRegisterDevice(deviceEntity.pid)?.let { welifeDevice ->
                    DeviceManagerDataLog.logger.i("$TAG,prepare reconnect device name:${welifeDevice.deviceConfig.displayName},pid:${welifeDevice.deviceConfig.pid}")
                    val wirelessType = welifeDevice.deviceConfig.pid.getWirelessChannel()
                    // Channel 1 connects at once with a ScanDeviceInfo built from the stored name,
                    // mac and pid and no callback; on API 31 and above both BLUETOOTH_SCAN and
                    // BLUETOOTH_CONNECT must be granted first.
                    if (wirelessType == 1) {
                        if (Build.VERSION.SDK_INT >= 31) {
                            if (
                                ContextCompat.checkSelfPermission(mContext,Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(mContext,Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED
                            ) {
                                DeviceManagerDataLog.logger.e("$TAG,hasNoBleConnectPermission:${ContextCompat.checkSelfPermission(mContext,Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED},hasNoScanPermission:${ContextCompat.checkSelfPermission(mContext,Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED}")
                                // This return skips only this device. When either Bluetooth
                                // permission is missing on API 31 and above, the remaining
                                // devices and the MiFi block below still run.
                                return@forEach
                            }
                        }
                        DeviceManagerDataLog.logger.d("$TAG,reconnect BLE " + "deviceEntity:" + deviceEntity.displayName + "," + deviceEntity.mac)
                        val scannedDeviceInfo = ScanDeviceInfo(deviceEntity.deviceName,deviceEntity.mac,deviceEntity.pid,"")
                        performDeviceConnecting(welifeDevice, scannedDeviceInfo)
                    } else {
                        DeviceManagerDataLog.logger.i("$TAG,reconnect device need scan first deviceEntity:${deviceEntity.displayName},${deviceEntity.mac}")
                        // Each device on another channel calls the single-pid startScan in turn,
                        // and each call cancels the timeout armed by the one before, so only the
                        // last device's timeout stays pending.
                        startScan(mScanTime,deviceEntity.pid, true)
                    }
                }
            }
        }

        // mifi logic
        if (scanChannel == 120 || scanChannel == 255) {
            // Channel-17 devices, excluded from the reconnect list above, are connected here only
            // for 120 or 255, and only when Wi-Fi is connected and the current BSSID equals the
            // stored mac. This path bypasses performDeviceConnecting, so no callback, listener or
            // connecting marker is set.
            getAddedMap().values.filter {
                it.pid.getWirelessChannel() == 17
            }.forEach {
                val welifeDevice = getRegisterDevice(it.pid) ?: return@forEach
                val connected = WifiUtils.isWifiConnected(mContext)
                val bssid = WifiUtils.getCurrentWifiInfo(mContext).bssid
                DeviceManagerDataLog.logger.i("$TAG,wifiConnected:$connected bssid:$bssid mac:${it.mac}")
                // An exact, case-sensitive string comparison; a null BSSID never matches.
                if (connected && bssid == it.mac) {
                    DeviceManagerDataLog.logger.i("$TAG,wifiConnected connect mifi device  ${it.displayName} mac:${it.mac}")
                    welifeDevice.connect(
                        ScanDeviceInfo(it.displayName,it.mac,it.pid,"")
                    )
                }
            }
        }
    }

    /**
     * Replaces the marker without disconnecting any device previously held in it.
     */
    fun setConnectingDevice(scannedDeviceInfo: IScannedDeviceInfo) {
        mConnectingDevice = scannedDeviceInfo
    }

    fun setApStateChangeListener(callback: (Boolean) -> Unit) {
        mHotspotStateChangeListener = callback
    }

    /**
     * 连接一个设备，以pid,did为准
     */
    override fun connectDevice(pid: String, did: String, callback: (Boolean) -> Unit) {
        // Builds the ScanDeviceInfo with an empty name and extra string, so the connecting marker
        // for this attempt carries no device name.
        connect(ScanDeviceInfo("",did,pid,""), callback)
    }


    override fun disConnectDevice(pid: String, did: String) {
        disconnectByDid(pid, did)
    }

    /**
     * ArrayList accepts the same lambda twice, and it is then invoked twice per change; the Wi-Fi
     * and hotspot lists behave the same way.
     */
    override fun addBluetoothStateChangeListener(callback: (Int) -> Unit) {
        mBluetoothStateChangeListenerList.add(callback)
    }

    /**
     * Lambdas compare by identity, so removal needs the same instance that was added, and each
     * call removes only one occurrence.
     */
    override fun removeBluetoothStateChangeListener(callback: (Int) -> Unit) {
        mBluetoothStateChangeListenerList.remove(callback)
    }


    override fun addWifiStateChangeListener(callback: (Int) -> Unit) {
        mWifiStateChangeListenerList.add(callback)
    }

    override fun removeWifiStateChangeListener(callback: (Int) -> Unit) {
        mWifiStateChangeListenerList.remove(callback)
    }

    override fun addApStateChangeListener(callback: (Int) -> Unit) {
        mApStateChangeListenerList.add(callback)
    }

    override fun removeApStateChangeListener(callback: (Int) -> Unit) {
        mApStateChangeListenerList.remove(callback)
    }

    override fun addNetworkCallback(callback: ConnectivityManager.NetworkCallback) {
        mNetWorkCallbacksList.add(callback)
    }

    override fun removeNetworkCallback(callback: ConnectivityManager.NetworkCallback) {
        mNetWorkCallbacksList.remove(callback)
    }

    override fun isBluetoothEnable(): Boolean {
        return isBleEnabled()
    }
    override fun isWifiEnable(): Boolean {
        return WifiUtils.isWifiOpen()
    }
    override fun isWifiConnected(): Boolean {
        return WifiUtils.isWifiConnected(mContext)
    }
    override fun isApEnable(): Boolean {
        return WifiUtils.isWifiApOpen()
    }
    override fun getScanResult(pid: String, callback: ScanResultCallback) {
        DeviceManagerDataLog.logger.d("$TAG,getScanResult:$pid")
        // The type-based startScan clears all custom collectors first, so only the collector from
        // the latest getScanResult call survives, whatever its pid. The scan covers every
        // processor whose wirelessType equals the pid's channel, with the default scan time.
        startScan(scanWirelessType = pid.getWirelessChannel())
        val job = customScanJobMap[pid]
        job?.cancel()
        val customScanJob = ScanResultDispatcher.observeScanCallbackByPid(pid, callback)
        customScanJobMap[pid] = customScanJob
    }
    /**
     * These three getters return ScanResultDispatcher's flows directly; this manager adds no
     * filtering.
     */
    override fun getScanProcessorResult(): Flow<ScanProcessorResult> {
        return ScanResultDispatcher.results
    }

    override fun getScanProcessorError(): Flow<ScanProcessorErrorState> {
        return ScanResultDispatcher.errors
    }

    override fun getScanProcessorChangeState(): Flow<ScanProcessorChangeState> {
        return ScanResultDispatcher.changes
    }

    /**
     * Stops by the pid's channel value, so any processor that filterStopScanProcessor matches to
     * that value stops too, not just the one serving this pid.
     */
    override fun stopScan(pid: String) {
        stopScan(pid.getWirelessChannel())
    }

    fun setDeviceStateChangeListener(listener: (String, Map<Int, Any>) -> Unit) {
        mRequestDeviceStateChangeListener = listener
    }
    fun getContent(
        pid: String,
        did: String,
        cardDataType: CardDataType
    ): Any? {
        // Returns null when the pid is unknown or registered as unsupported.
        return getRegisterDevice(pid)?.getCardContent(false, did, cardDataType = cardDataType)
    }

    /**
     * This and the later scan and paired-device methods forward to the business core or the data
     * core and add no logic of their own.
     */
    fun getScannedDeviceListLiveData(): MutableLiveData<ArrayList<ScanedDevice>> {
        return mBusinessCore.getScanedDeviceLiveData()
    }

    fun getScanedDevice(did:String):ScanedDevice?{
        return  mDataCore.scanedDeviceMap[did]
    }

    /**
     * 异步函数，先停止扫描再开启
     */
    fun startScan(
        scanModel: Int,
        filter: ((ScanedDevice) -> Boolean)?
    ) {
        mBusinessCore.startScan(scanModel,filter)
    }

    /**
     *
     * 异步函数，请在调用函数后监听扫描状态
     */
    fun stopScan(
        clearScanedDevice:Boolean
    ) {
        mBusinessCore.stopScan(clearScanedDevice)
    }

    fun getScanStateMutableLiveData(): MutableLiveData<Int> {
        return mBusinessCore.getScanStateLiveData()
    }
    suspend fun getPairedDevice(pid: String, did: String): PairedDevice? {
        return  mBusinessCore.getPairedDevice(pid,did)
    }
    suspend fun getSupportDevice(pid: String): IDeviceType? {
        return  mBusinessCore.getDeviceTypeByPid(pid)
    }

    suspend fun getSupportDeviceList(): List<DeviceType>{
        return  mBusinessCore.getDeviceTypeList()
    }


    suspend fun initPairedDeviceList(pairedDeviceBeanList:ArrayList<PairedDeviceBean>) {
        mBusinessCore.initPairedDeviceList(pairedDeviceBeanList)

    }

    suspend fun reconnectPairedDevic() {
         mBusinessCore.reconnectPairedDevices()
    }


    /**
     * Each of these four getters returns a data-core LiveData unchanged: Bluetooth from
     * bluetoothEnabled, Wi-Fi from scanEnabled, hotspot from readyEnabled and GPS from
     * pendingEnabled.
     */
    fun  getBleState(): MutableLiveData<Boolean> {
       return mDataCore.bluetoothEnabled
    }

    fun  getWifiState(): MutableLiveData<Boolean> {
        return mDataCore.scanEnabled
    }
    fun  getApState(): MutableLiveData<Boolean> {
        return mDataCore.readyEnabled
    }
    fun  getGpsState(): MutableLiveData<Boolean> {
        return mDataCore.pendingEnabled
    }



    suspend fun connectNeedScanPairedDevice(deviceAddress: String) {
        // Looks the device up with an empty pid and the address; when no paired device comes back,
        // nothing is connected and no error is raised.
        mBusinessCore.getPairedDevice("", deviceAddress)?.connect()

    }

    suspend fun clearScanedDeviceData() {
        // Clears through the ScanManager object rather than through the business core.
        ScanManager.clearScanedDeviceData()
    }

    suspend fun getPairdDeviceList_2_0():List<PairedDeviceBean> {
       return  mBusinessCore.getPairedDeviceBeanList()
    }
    fun deletePairdDeviceList_2_0( deviceAddress :String) {
        mBusinessCore.deletePairedDeviceBean(deviceAddress)
    }
    /**
     * The only work done on a family change is clearing paired-device state in the business core.
     */
    suspend fun onFamilyChange() {
        mBusinessCore.clearPairedDeviceState()
    }

    suspend fun creatScanedDevice(pid: String,deviceAddress: String, scanModel:Int): ScanedDevice?{
        return  mBusinessCore.createScanedDevice(pid,deviceAddress,scanModel)
    }

    suspend fun onSystemUiClick(did :String ,actionType:Int,dataBundle :Bundle,callback: ((Boolean) -> Unit)){
        mBusinessCore.openDeviceControlPage(did,actionType,dataBundle,callback)
    }

    suspend fun onCustomBind(bindSuccess: Boolean, pid: String, did: String) {
        mBusinessCore.onCustomBind(bindSuccess, pid, did)
    }

    fun onUiStateChange(pid: String, deviceAddress: String, parameterMap: Map<Int, Any>) {
        mBusinessCore.onUiStateChange(pid, deviceAddress, parameterMap)
    }

}
