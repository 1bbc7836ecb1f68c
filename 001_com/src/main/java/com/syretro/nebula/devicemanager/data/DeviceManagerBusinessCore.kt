/*
 * Ties device scanning, connecting, binding and reconnecting to the shared state held in
 * DeviceManagerDataCore. Bluetooth, Wi-Fi, hotspot and network callbacks, plus scan and connect
 * callbacks from the link helpers and devices, arrive here and become data-core updates or
 * reconnect attempts. Device types are looked up by pid in DeviceRepository's support map. Paired
 * devices are kept in the data core keyed by address and stored through DeviceDatabaseRepository.
 * Paired-state changes are serialized by the mutex. Reconnecting runs through the init job only
 * once the data core reports that its paired list is initialized.
 */
package com.syretro.nebula.devicemanager.data

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.syretro.nebula.device.ARouterDeviceInfo
import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.device.base.DeviceType
import com.syretro.nebula.device.base.PairedDevice
import com.syretro.nebula.device.base.ScanedDevice
import com.syretro.nebula.device.base.callback.IDeviceConnectStateCallback
import com.syretro.nebula.device.base.callback.IDeviceUiStateCallback
import com.syretro.nebula.devicemanager.data.db.entity.PairedDeviceEntity
import com.syretro.nebula.devicemanager.data.receiver.BluetoothBroadcastReceiver
import com.syretro.nebula.devicemanager.data.receiver.WifiApStateBroadcastReceiver
import com.syretro.nebula.devicemanager.data.receiver.WifiStateBroadcastReceiver
import com.syretro.nebula.devicemanager.data.repository.DeviceDatabaseRepository
import com.syretro.nebula.devicemanager.data.repository.DeviceRepository
import com.syretro.nebula.librarybase.db.DeviceEntity
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.extension.deviceType
import com.syretro.nebula.librarybase.extension.isDisconnected
import com.syretro.nebula.librarybase.extension.wirelessChannel
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerIotCardSpi
import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.DeviceTypeLocalBean
import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.PairedDeviceBean
import com.syretro.nebula.librarybase.utils.GlobalLogUtil
import com.syretro.nebula.librarybase.utils.ScanModel
import com.syretro.nebula.librarybase.utils.WifiUtils
import com.syretro.nebula.link.ILinkConnectHelper
import com.syretro.nebula.link.ILinkHelperScanDataTransfor
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 设备管理业务核心
 */
class DeviceManagerBusinessCore(
    private val context: Context,
    internal val scope: CoroutineScope,
    internal val dataCore: DeviceManagerDataCore,
    private var deviceUpdateListener: (String, Map<Int, Any>) -> Unit,
    private val deviceManager: DeviceManager,
    internal val deviceDatabaseRepository: DeviceDatabaseRepository
) : ConnectivityManager.NetworkCallback(), BluetoothBroadcastReceiver.IBluetoothCallback,
    WifiStateBroadcastReceiver.IWifiStateCallback,
    WifiApStateBroadcastReceiver.IWifiApStateCallback,
    ILinkHelperScanDataTransfor,
    ILinkConnectHelper,
    IDeviceConnectStateCallback,
    IDeviceUiStateCallback {
    internal val tag: String = "DeviceManagerBusinessCore"
    /**
     * Declared before the init block, so it already exists when ScanManager is set up and the
     * first init job is launched.
     */
    private val deviceRepository: DeviceRepository = DeviceRepository(context, deviceManager, deviceUpdateListener, this, this)
    /**
     * Delay before a Bluetooth reconnect when reconnectBleDevice is asked to wait, e.g. 3000 ms
     * after Bluetooth is switched on.
     */
    private val timeoutMillis = 3000L
    private val intervalMillis: Long = 1000L
    /**
     * Scanned devices handed to connect(), keyed by the address they were connected with;
     * disConnect looks entries up by key or by mDid, and onCustomBind reads the scan info from
     * here.
     */
    internal val connectingDevices = HashMap<String, ScanedDevice>()
    internal val bindingDevices = HashMap<String, ScanedDevice>()
    private val scanedDeviceCache = HashMap<String, ScanedDevice>()
    /**
     * The first implementation found through ServiceLoaderExt, or null; every use goes through ?.,
     * so card registration is skipped when none is found.
     */
    internal val iotCardSpi: IDeviceManagerIotCardSpi? = ServiceLoaderExt.loadFirstClass(IDeviceManagerIotCardSpi::class.java) as IDeviceManagerIotCardSpi?
    internal val eventHandler = ReconnectHelper(this)

    private val lastConnectTimes = HashMap<String, Long>()
    internal val deviceParameterMap = HashMap<String, HashMap<Int, Any>>()

    /**
     * Created with default arguments (no replay, no extra buffer), so an emit suspends until every
     * current subscriber has taken the value, and is dropped when there are none.
     */
    internal val pairedDeviceFlow = MutableSharedFlow<PairedDevice>()
    /**
     * Held while onConnectStateChange reads and rewrites the paired map, so state changes that
     * arrive in parallel coroutines are applied one at a time. A kotlinx Mutex is not reentrant,
     * so code run under it must not lock it again.
     */
    internal val mutex = Mutex()

    /**
     * Each job is cancelled before it is replaced, so at most one reconnect sequence and one
     * pending Bluetooth connect are active at a time.
     */
    private var reconnectJob: Job? = null
    private var scanJob: Job? = null
    private var initJob: Job? = null

    init {
        // This object is passed as both the scan-data receiver and the connect helper, so
        // link-helper results come back through onScanNewDevice, getDeviceTypeByPid and connect.
        ScanManager.initLinkHelpers(context, scope, this, this)
        initJob = startInitJob()
    }

    /**
     * The flag is stored first because reconnectBleDevice reads dataCore.bluetoothEnabled in the
     * same coroutine. Passing enable as needWait delays the connect by timeoutMillis right after
     * Bluetooth turns on.
     */
    override fun onBluetoothEnable(enable: Boolean) {
        scope.launch {
            dataCore.setBluetoothEnabled(enable)
            reconnectBleDevice(enable)
        }
    }

    override fun onBluetoothDisconnected() {

    }

    /**
     * The hotspot state is stored as the data core's ready flag. Switching the hotspot off stops
     * only the Wi-Fi scan model; other scans keep running.
     */
    override fun onWifiApEnable(enable: Boolean) {
        GlobalLogUtil.d("$tag,onWifiApEnable:$enable")
        dataCore.setReadyEnabled(enable)
        if (!enable) {
            ScanManager.stopScanByModel(ScanModel.getWifScanModel())
        }
    }

    /**
     * A reconnect is launched in both cases. When Wi-Fi is off, reconnectWifiPairedDevice sees no
     * connection and only logs.
     */
    override fun onWifiEnable(enable: Boolean) {
        GlobalLogUtil.d("$tag,onWifiEnable:$enable")
        dataCore.setScanEnabled(enable)
        if (!enable) {
            ScanManager.stopScanByModel(ScanModel.getWifScanModel())
        }
        scope.launch {
            reconnectWifiPairedDevice()
        }
    }

    /**
     * Any available network triggers the lookup of a paired device whose address equals the
     * current access point's BSSID.
     */
    override fun onAvailable(network: Network) {
        GlobalLogUtil.d("$tag,onAvailable")
        scope.launch {
            reconnectWifiPairedDevice()
        }
        super.onAvailable(network)
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
        super.onBlockedStatusChanged(network, blocked)
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
    }

    override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
        super.onLinkPropertiesChanged(network, linkProperties)
    }

    override fun onLosing(network: Network, maxMsToLive: Int) {
        super.onLosing(network, maxMsToLive)
    }

    /**
     * Reaches reconnectLastTvDevice, which picks the most recently connected device outside
     * wireless channels 1 and 17.
     */
    override fun onLost(network: Network) {
        super.onLost(network)
        GlobalLogUtil.d("$tag,onLost")
        scope.launch {
            reconnectLastTvDevice()
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onUnavailable() {
        super.onUnavailable()
    }

    /**
     * The event handler sees each new device before it is added to the data core's scan list.
     */
    override suspend fun onScanNewDevice(scanedDevice: ScanedDevice) {
        this.eventHandler.onScanNewDevice(scanedDevice)
        dataCore.onScanNewDevice(scanedDevice)
    }

    /**
     * Returns null for a pid missing from the support map, which callers use to skip unsupported
     * devices.
     */
    override suspend fun getDeviceTypeByPid(pid: String): DeviceType? {
        return deviceRepository.getSupportDeviceMap()[pid]
    }

    override suspend fun onScanStateChange(newState: Int) {
        dataCore.onScanStateChange(newState)
    }

    override suspend fun onRemoveScanDevice(values: Collection<ScanedDevice>) {
        dataCore.removeScanedDevices(values)
    }

    fun getScanedDeviceLiveData(): MutableLiveData<ArrayList<ScanedDevice>> {
        return dataCore.scanedDevices
    }

    /**
     * The filter is set before the scan coroutine starts, so the first results already pass
     * through it; the scan itself starts on Dispatchers.Default.
     */
    fun startScan(scanModel: Int, filter: ((ScanedDevice) -> Boolean)?) {
        dataCore.scanFilter = filter
        scope.launch(Dispatchers.Default) {
            ScanManager.startScan(scanModel)
        }

    }

    /**
     * The filter is cleared only after the scan has been told to stop.
     */
    fun stopScan(clearScanedDevice: Boolean) {
        ScanManager.stopScan(clearScanedDevice)
        dataCore.scanFilter = null
    }

    fun getScanStateLiveData(): MutableLiveData<Int> {
        return dataCore.scanState
    }

    /**
     * Scanned devices take precedence over paired ones with the same address. Paired devices on
     * wireless channel 1 or 17 connect at once; those on channel 18 or 49 go through the event
     * handler's scan-then-connect path; any other channel only logs. The !! lookups throw when the
     * pid is not in the support map.
     */
    override suspend fun connect(
        deviceAddress: String,
        extras: Any?,
        callback: IDeviceConnectStateCallback
    ) {
        if (dataCore.scanedDeviceMap.containsKey(deviceAddress)) {
            val scanedDevice = dataCore.scanedDeviceMap[deviceAddress]!!
            connectingDevices.put(deviceAddress, scanedDevice)
            GlobalLogUtil.i("$tag,connect scaned device:$scanedDevice")
            getSupportDeviceMap()[scanedDevice.pid]!!.connect(scanedDevice.mDid, scanedDevice.mExtraObject)
        } else if (dataCore.getPairedDeviceMap().containsKey(deviceAddress)) {
            val pairedDevice = dataCore.getPairedDeviceMap()[deviceAddress]!!
            if (pairedDevice.pid.wirelessChannel == 1 || pairedDevice.pid.wirelessChannel == 17) {
                getSupportDeviceMap()[pairedDevice.pid]!!.connect(pairedDevice.mDid, null)
                GlobalLogUtil.i("$tag,connect immediate device:$pairedDevice")
            } else if (pairedDevice.pid.wirelessChannel == 18 || pairedDevice.pid.wirelessChannel == 49) {
                this.eventHandler.connectNeedScanDevice(pairedDevice)
            } else {
                GlobalLogUtil.e("$tag,need scan to connect:$pairedDevice")
            }
        } else {
            GlobalLogUtil.e("$tag,other device connect fail deviceAddress:$deviceAddress")
        }
    }

    /**
     * Runs in its own coroutine under the mutex. For a paired address, a repeated state equal to
     * the current one is ignored. A connected state records the connect time and lets the event
     * handler drop another device on the same channel. A disconnect lets it look for a device of
     * the same type. Addresses that are not paired go to handleConnectStateChange. Any exception,
     * cancellation included, is logged and not rethrown.
     */
    override fun onConnectStateChange(deviceAddress: String, newState: Int) {
        scope.launch {
            try {
                mutex.withLock {
                    if (dataCore.getPairedDeviceMap().containsKey(deviceAddress)) {
                        if (dataCore.getPairedDeviceMap()[deviceAddress]!!.connectState.value != newState) {
                            if (!newState.isDisconnected()) {
                                GlobalLogUtil.d("$tag,onConnectStateChange receive connect success:${dataCore.getPairedDeviceMap()[deviceAddress]}")
                                //更新连接时间
                                updateConnectTime(deviceAddress)
                                eventHandler.disconnectSameChannelDevice(deviceAddress)
                            } else {
                                GlobalLogUtil.w("$tag,onConnectStateChange receive disconnect:${dataCore.getPairedDeviceMap()[deviceAddress]}")
                                eventHandler.checkAndConnectSameTypeDevice(deviceAddress)
                            }
                            dataCore.getPairedDeviceMap()[deviceAddress]!!.onConnectStateChange(deviceAddress, newState)
                            // HashMap(...) builds a new map, so the data core is handed a
                            // different instance than the one it already holds.
                            dataCore.pairedDeviceMap = HashMap(dataCore.getPairedDeviceMap())

                        }
                    } else {
                        handleConnectStateChange(deviceAddress, newState)
                    }
                }
            } catch (e: Exception) {
                GlobalLogUtil.e("$tag,onConnectStateChange:${e.message}")
            }
        }
    }

    /**
     * The argument is treated as an address. A key match calls disconnect and leaves the entry in
     * connectingDevices. Otherwise an entry whose mDid matches is searched for on
     * Dispatchers.Default; that entry is disconnected and removed. When no entry matches, the
     * address is disconnected as a paired device.
     */
    override suspend fun disConnect(pid: String, callback: IDeviceConnectStateCallback?) {
        val deviceAddress = pid
        GlobalLogUtil.w("$tag,begin disconnect devicedid:$deviceAddress")
        if (connectingDevices.containsKey(deviceAddress)) {
            val deviceType = connectingDevices[deviceAddress]!!.pid
            val device = getSupportDeviceMap()[deviceType]
            device?.disconnect(deviceAddress)
            GlobalLogUtil.d("$tag,disconnect scaned device pid:$deviceType,name:${device?.displayName},deviceAddress:$deviceAddress")
        } else {
            withContext(Dispatchers.Default) {
                val entry =
                    connectingDevices.filterValues { it.mDid.equals(deviceAddress) }.entries.firstOrNull()
                        ?: return@withContext disconnectPairedDevice(deviceAddress)
                val device = getSupportDeviceMap()[entry.value.pid]
                device?.disconnect(deviceAddress)
                GlobalLogUtil.d("$tag,disconnect scaned device pid:${entry.value.pid},name:${device?.displayName},deviceAddress:$deviceAddress")
                connectingDevices.remove(entry.key)
            }
        }
    }

    /**
     * A card is shown only for a paired address whose pid is still in the support map; otherwise
     * nothing happens.
     */
    override fun onCardShow(deviceAddress: String) {
        scope.launch {
            dataCore.getPairedDevice(deviceAddress)?.let { pairedDevice ->
                getDeviceTypeByPid(pairedDevice.pid)?.let { showWearableCard(deviceAddress, pairedDevice, it) }
            }
        }
    }

    override fun onCardHide(deviceAddress: String) {
        scope.launch {
            hideCard(deviceAddress)
        }
    }

    /**
     * The map is merged into the paired device's UI state; for an address not paired yet it is
     * cached in deviceParameterMap until the device is.
     */
    override fun onUiStateChange(pid: String, deviceAddress: String, parameterMap: Map<Int, Any>) {
        scope.launch {
            onUiStateChange(deviceAddress, parameterMap, pid)
        }
    }

    suspend fun loadPairedDevices(clodLaunch: Boolean) {
        deviceRepository.requestDeviceList(clodLaunch)
    }

    fun getWelifeDeviceMap(): HashMap<String, WelifeDevice> {
        return deviceRepository.getBroadcastNameDeviceMap()
    }

    suspend fun getDeviceEntityList(): ArrayList<DeviceEntity> {
        return deviceRepository.getDeviceEntityList()
    }

    suspend fun getDeviceEntityMap(): HashMap<String, DeviceEntity> {
        return deviceRepository.getDeviceEntityMap()
    }

    suspend fun loadWelifeDeviceMap(): HashMap<String, WelifeDevice> {
        return deviceRepository.getDeviceMap()
    }

    suspend fun getDeviceTypeLocalList(): ArrayList<DeviceTypeLocalBean> {
        return deviceRepository.getSupportDeviceTypeList()
    }

    suspend fun getSupportDeviceMap(): HashMap<String, DeviceType> {
        return deviceRepository.getSupportDeviceMap()
    }

    suspend fun getDeviceTypeList(): List<DeviceType> {
        return deviceRepository.getSupportDeviceList()
    }

    /**
     * The pid is consulted only when the address is not paired yet, so callers with a paired
     * address can pass any pid.
     */
    suspend fun getPairedDevice(pid: String, deviceAddress: String): PairedDevice? {
        // 如果mPairedDeviceMap中存在设备则直接取得
        var pairedDevice = dataCore.getPairedDevice(deviceAddress)
        pairedDevice?.let {
            return it
        }
        // mPairedDeviceMap中不存在，则生成对象添加到mPairedDeviceMap中
        if (!getSupportDeviceMap().containsKey(pid)) {
            GlobalLogUtil.e("$tag, can not get paird device pid:$pid,deviceAddress:$deviceAddress")
            return null
        }
        // The created device is added to the data core, so a second call for the same address
        // returns this same object.
        val deviceType = getSupportDeviceMap()[pid]!!
        pairedDevice = PairedDevice(deviceType, deviceAddress, this)
        dataCore.addPairedDevice(pairedDevice)
        return pairedDevice
    }

    /**
     * The previous paired map is copied before the data core is cleared. Devices that are rebuilt
     * reuse their existing objects and keep their connection state. Devices missing from the new
     * list are disconnected and unbound once the rebuilt map is complete. The init job restarts only
     * for a non-empty list.
     */
    suspend fun initPairedDeviceList(list: ArrayList<PairedDeviceBean>) {
        GlobalLogUtil.d("$tag, initPairedDeviceList size:${list.size}")
        // The replacement job checks dataCore.pairedInitialized when it runs, so it reconnects
        // only if initialization has finished by then. An empty list leaves no init job running.
        initJob?.cancel()
        if (list.isNotEmpty()) {
            initJob = startInitJob()
        }
        val lastPairedDeviceMap = getLastPairedDeviceMap()
        dataCore.initPairedDeviceBegin()
        deviceDatabaseRepository.initPairedDeviceList(list, PairedDeviceMapInitCallback(this, lastPairedDeviceMap))
    }

    /**
     * The order is: disconnect, unbind at the device type, delete from the databases (the 2.0
     * list of added devices too, whose devices the family uploads again), clear events, remove from
     * the data core, then unregister the card. An unknown address only logs.
     */
    override suspend fun unBind(deviceAddress: String) {
        val pairedDevice = dataCore.getPairedDevice(deviceAddress)
        if (pairedDevice == null) {
            GlobalLogUtil.e("$tag,unbind a not paired device check code!")
            return
        }
        GlobalLogUtil.w("$tag,unBind paired device :$pairedDevice")
        pairedDevice.disConnect()
        val deviceType = getDeviceTypeByPid(pairedDevice.pid)
        deviceType?.unbind(deviceAddress)
        deviceDatabaseRepository.unbindPairedDevice(pairedDevice)
        deviceManager.getAddedMap().remove(deviceAddress)
        deletePairedDeviceBean(deviceAddress)
        this.eventHandler.removeNeedScanPairedDevice(deviceAddress)
        dataCore.removePairedDevice(deviceAddress)
        iotCardSpi?.unregisterIotCard(pairedDevice)
    }

    /**
     * The caller has bound the device to the cloud itself; on success it becomes a paired device
     * like one bound by BindDeviceTask.
     */
    suspend fun onCustomBind(bindSuccess: Boolean, pid: String, deviceAddress: String) {
        GlobalLogUtil.d("$tag,onCustomBind bindSuccess:$bindSuccess,pid:$pid,deviceAddress:$deviceAddress")
        if (!bindSuccess) return
        // The current time becomes the last connect time, which puts the device first in the
        // most-recent ordering used by the reconnect helpers. An unsupported pid stops the bind
        // here, before anything is stored.
        val pairedDevice = createPairedDevice(pid, deviceAddress, System.currentTimeMillis()) ?: return
        deviceDatabaseRepository.insertPairedDevice(pairedDevice)
        iotCardSpi?.registerIotCard(pairedDevice)
        // Only a device that was connected from scan results carries scan info over to the event
        // handler.
        connectingDevices[deviceAddress]?.let { eventHandler.addPairedDeviceWithScanInfo(pairedDevice, it) }
    }

    /**
     * The three steps run in order in one coroutine. The Bluetooth step launches its own scanJob
     * without waiting, so the last step does not wait for the Bluetooth connect.
     */
    suspend fun reconnectPairedDevices() {
        GlobalLogUtil.d("$tag,reconnectPairedDevice")
        reconnectJob?.cancel()
        scanJob?.cancel()
        reconnectJob = scope.launch {
            reconnectWifiPairedDevice()
            reconnectBleDevice(false)
            reconnectLastTvDevice()
        }
    }

    suspend fun getPairedDeviceList(): List<PairedDevice> {
        // The values are copied into a new list, so callers can iterate while the data core's map
        // is replaced.
        return ArrayList<PairedDevice>(dataCore.getPairedDeviceMap().values)
    }

    /**
     * Returns the first match in the map's iteration order: a device that is not disconnected,
     * whose pid gives the same deviceType, at a different address. With several matches, which one
     * is returned is not defined.
     */
    suspend fun findSameTypePairedDevice(pid: String, deviceAddress: String): PairedDevice? {
        getPairedDeviceList().forEach {
            if (!it.connectState.value.isDisconnected() && pid.deviceType == it.pid.deviceType && it.mDid != deviceAddress) {
                return it
            }
        }
        return null
    }

    fun updateLastConnectTime(deviceAddress: String) {
        scope.launch {
            updateConnectTime(deviceAddress)
        }
    }

    suspend fun openDeviceControlPage(
        deviceAddress: String,
        requestCode: Int,
        bundle: Bundle,
        function: (Boolean) -> Unit,
    ) {
        // The empty pid means only an already paired address can succeed; otherwise the callback
        // receives false.
        val pairedDevice = getPairedDevice("", deviceAddress)
        if (pairedDevice == null) {
            GlobalLogUtil.e("$tag, device deviceAddress:$deviceAddress is not paired, check code!!")
            function.invoke(false)
        } else {
            ARouter.getInstance().build(pairedDevice.controlPagePath)
                .withParcelable(
                    "deviceInfo",
                    ARouterDeviceInfo(pairedDevice.displayName, pairedDevice.mDid, pairedDevice.icons, pairedDevice.pid)
                ).navigation()
        }
    }

    /**
     * Works for paired addresses only. The new time is written to the database, so the
     * last-connected ordering survives a reload.
     */
    suspend fun updateConnectTime(deviceAddress: String) {
        val pairedDevice = getPairedDevice("", deviceAddress)
        if (pairedDevice != null) {
            pairedDevice.mLastConnectTime = System.currentTimeMillis()
            deviceDatabaseRepository.updatePairedDevice(pairedDevice)
        }
    }

    /**
     * cancelPendingEvents clears every pending event, not only those of this address, before the
     * address is dropped from the need-scan list.
     */
    suspend fun removeDevice(deviceAddress: String) {
        updateConnectTime(deviceAddress)
        stopEventHandler()
        eventHandler.removeNeedScanPairedDevice(deviceAddress)
    }

    private fun stopEventHandler() {
        this.eventHandler.cancelPendingEvents()
    }

    suspend fun resetScan() {
        ScanManager.stopScan(true)
    }

    suspend fun getPairedDeviceBeanList(): List<PairedDeviceBean> {
        return deviceDatabaseRepository.getPairdDeviceList_2_0()
    }

    fun deletePairedDeviceBean(deviceAddress: String) {
        deviceDatabaseRepository.deletePairdDeviceList_2_0(deviceAddress)
    }

    /**
     * Hides every paired device's card and cancels any reconnect sequence or delayed Bluetooth
     * connect that is still pending.
     */
    suspend fun clearPairedDeviceState() {
        getPairedDeviceList().forEach {
            it.onCardHide()
        }
        reconnectJob?.cancel()
        scanJob?.cancel()
    }

    suspend fun createScanedDevice(pid: String, deviceAddress: String, scanModel: Int): ScanedDevice {
        // An unknown pid throws IllegalArgumentException instead of returning null, unlike
        // createPairedDevice.
        val deviceType = getDeviceTypeByPid(pid) ?: throw IllegalArgumentException("not found pid :$pid")
        val scanedDevice = ScanedDevice(deviceType, deviceAddress, deviceAddress, null, this)
        ScanManager.addCustomerScanedDevice(scanedDevice, scanModel)
        return scanedDevice
    }

    /**
     * The job runs on Dispatchers.Default under a name taken from the tag. reconnectPairedDevices
     * launches its work in the outer scope, so cancelling this job after it has run does not stop
     * a reconnect that is already running.
     */
    private fun startInitJob(): Job {
        return scope.launch(Dispatchers.Default + CoroutineName(tag)) {
            if (!dataCore.pairedInitialized) {
                GlobalLogUtil.w("$tag, can not work init task ,init is not finish")
                return@launch
            }
            reconnectPairedDevices()
        }
    }

    /**
     * Only a state that is not a disconnect makes sure a paired device exists for the address; a
     * disconnect changes nothing.
     */
    private fun addScanedDevice(scanedDevice: ScanedDevice, deviceAddress: String, newState: Int, deviceExtraInfo: String? = null) {
        scope.launch {
            if (!newState.isDisconnected()) {
                getPairedDevice(scanedDevice.pid, deviceAddress)
            }
        }
    }

    /**
     * From Android 12 (API 31) on, both BLUETOOTH_SCAN and BLUETOOTH_CONNECT must be granted,
     * otherwise nothing is attempted. The pending scanJob is cancelled and the device disconnected
     * before the new connect is scheduled, so an older delayed connect cannot run after this one.
     */
    private suspend fun reconnectBleDevice(needWait: Boolean) {
        if(dataCore.bluetoothEnabled.value == false){
            GlobalLogUtil.e("$tag,bluetooth is disable")
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val hasNoScanPermission =
                ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED
            val hasNoBleConnectPermission =
                ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED
            if (hasNoBleConnectPermission || hasNoScanPermission) {
                GlobalLogUtil.e("$tag,hasNoBleConnectPermission:$hasNoBleConnectPermission,hasNoScanPermission:$hasNoScanPermission")
                return
            }
        }
        val lastPairedDevice = getLastConnectBlePairedDevice() ?: return
        scanJob?.cancel()
        lastPairedDevice.disConnect()
        scanJob = scope.launch {
            if (needWait) {
                delay(timeoutMillis)
            }
            lastPairedDevice.connect()
        }

    }

    /**
     * Looks only at paired devices whose deviceType is 0. If any of them is in a state other than
     * 2, it returns null so that device is left alone. Example: A (time 100, state 2) and B (time
     * 200, state 2) returns B; if A is in state 1 instead, it returns null.
     */
    private suspend fun getLastConnectBlePairedDevice(): PairedDevice? {
        val pairedDeviceMap = dataCore.getPairedDeviceMap()
        GlobalLogUtil.d("$tag,getLastConnectBlePairedDevice pairedDeviceMap size:${pairedDeviceMap.size}")
        var pairedDeviceMapList = dataCore.getPairedDeviceMap().values.filter {
            it.pid.deviceType == 0
        }
        if (pairedDeviceMapList.isNotEmpty()) {
            val bleDeviceList = pairedDeviceMapList.sortedByDescending { it.mLastConnectTime }
            val connectOrConnectingList = bleDeviceList.filter {
                it.connectState.value != 2
            }
            if (connectOrConnectingList.isNotEmpty()) {
                GlobalLogUtil.w("$tag,other paired device is connecting or connected:${connectOrConnectingList.first()}")
                return null
            }
            val lastPairedDevice = bleDeviceList.first()
            if (lastPairedDevice.connectState.value == 2) {
                GlobalLogUtil.d("$tag,get last ble device:$lastPairedDevice")
                return lastPairedDevice
            }
        }
        return null
    }

    /**
     * The BSSID of the current access point is used directly as the paired-device address. When
     * Wi-Fi is not connected, the BSSID is empty, or no paired device has that address, nothing is
     * connected.
     */
    private suspend fun reconnectWifiPairedDevice() {
        val isconnected = WifiUtils.isWifiConnected(context)
        val bssid = WifiUtils.getCurrentWifiInfo(context).bssid
        GlobalLogUtil.d("$tag,reconnectWifiPairedDevice wifiConnected:$isconnected,bssid:$bssid")
        if (isconnected && !TextUtils.isEmpty(bssid)) {
            val pairedDevice = dataCore.getPairedDevice(bssid!!) ?: return
            GlobalLogUtil.d("$tag,lastConnectedWifiPairedDevice :$pairedDevice")
            pairedDevice.connect()
            GlobalLogUtil.d("$tag,reconnect last wifi device :$pairedDevice")
        } else {
            GlobalLogUtil.d("$tag,reconnect fail wifiConnected:$isconnected")
        }
    }

    /**
     * Sorts the paired devices outside channels 1 and 17 by last connect time, newest first, and
     * logs the newest one when its connectState is 2.
     */
    private suspend fun reconnectLastTvDevice() {
        var pairedDeviceMapList = dataCore.getPairedDeviceMap().values.filterNot {
            it.pid.wirelessChannel == 1
                    || it.pid.wirelessChannel == 17
        }
        if (pairedDeviceMapList.isNotEmpty()) {
            val bleDeviceList = pairedDeviceMapList.sortedByDescending { it.mLastConnectTime }
            val lastPairedDevice = bleDeviceList.first()
            if (lastPairedDevice.connectState.value == 2) {
                GlobalLogUtil.d("$tag,reconnect last tv device pid:${lastPairedDevice.pid},name:${lastPairedDevice.displayName},deviceAddress:${lastPairedDevice.mDid}")
            }
        }
    }

    /**
     * Reusing the object from the earlier map keeps its live connection state across a reload.
     * That object is returned without being added to the data core here, while a newly created one
     * is added by createPairedDevice. Null means the pid is unsupported.
     */
    internal suspend fun buildPairedDevice(deviceEntity: PairedDeviceEntity, pairedDeviceMap: HashMap<String, PairedDevice>): PairedDevice? {
        if (pairedDeviceMap.containsKey(deviceEntity.deviceAddress)) {
            val pairedDevice = pairedDeviceMap.get(deviceEntity.deviceAddress)
            GlobalLogUtil.d("$tag,use exist paird device name:${pairedDevice?.displayName},deviceAddress:${pairedDevice?.mDid},connect state:${pairedDevice?.connectState?.value}")
            return pairedDevice
        } else {
            val pairedDevice = createPairedDevice(deviceEntity.pid, deviceEntity.deviceAddress, deviceEntity.lastConnectedTime)
            GlobalLogUtil.i("$tag,build paird device name:${pairedDevice?.displayName},deviceAddress:${pairedDevice?.mDid}")
            return pairedDevice
        }
    }

    /**
     * Empty until the data core is initialized, so the first load reuses no objects and later
     * disconnects none.
     */
    private suspend fun getLastPairedDeviceMap(): HashMap<String, PairedDevice> {
        val pairedDeviceMap = HashMap<String, PairedDevice>()
        if (dataCore.pairedInitialized) {
            dataCore.getPairedDeviceMap().forEach { (t, u) ->
                pairedDeviceMap.put(t, u)
                GlobalLogUtil.d("$tag, getLastPairedDeviceMap add:$u")
            }
        }
        return pairedDeviceMap
    }

    /**
     * Compares the earlier snapshot with the rebuilt map. Each device whose mDid no longer appears
     * is disconnected and unbound at its device type and has its card unregistered. Database rows
     * are not touched here.
     */
    internal suspend fun disconnectMissingPairedDevices(pairedDeviceMap: HashMap<String, PairedDevice>) {
        if (!dataCore.pairedInitialized) {
            GlobalLogUtil.w("$tag, mDeviceManagerDataCore not initPairedDeviceMap")
            return
        }
        pairedDeviceMap.values.filter {
            !dataCore.getPairedDeviceMap().containsKey(it.mDid)
        }.forEach {
            GlobalLogUtil.w("$tag, disConnect and unregisterIotCard pairedDevice :$it")
            getDeviceTypeByPid(it.pid)?.disconnect(it.mDid)
            getDeviceTypeByPid(it.pid)?.unbind(it.mDid)
            iotCardSpi?.unregisterIotCard(it)
        }
    }

    /**
     * Returns null for a pid missing from the support map. Otherwise the new device is added to
     * the data core before it is returned.
     */
    internal suspend fun createPairedDevice(pid: String, deviceAddress: String, lastConnectTime: Long): PairedDevice? {
        if (!getSupportDeviceMap().containsKey(pid)) {
            GlobalLogUtil.w("$tag,unsupport paired device pid:$pid,deviceAddress:$deviceAddress,lastConnectTime:$lastConnectTime")
            return null
        }
        val deviceType = getSupportDeviceMap()[pid]!!
        val pairedDevice = PairedDevice(deviceType, deviceAddress, this, lastConnectTime)
        dataCore.addPairedDevice(pairedDevice)
        return pairedDevice
    }

}
