/*
 * Exposes the device-management module through the IDeviceManagerSpi contract and holds no logic
 * of its own. Each call goes to one of three Koin-provided collaborators. DeviceManager takes
 * scanning, paired-device, online-list and system-state calls, DeviceRequest takes the
 * LiveData-based scan, connection and added-device calls, and DeviceDatabaseRepository supplies
 * the paged list of added devices. Scan results, errors and state changes are read straight from
 * the ScanResultDispatcher object, and stopScan(type) calls ScanManager directly. The only state
 * kept is the three lazy references, so call order matters only as far as the delegates require
 * it.
 */
package com.syretro.nebula.devicemanager.data

import android.os.Bundle
import android.util.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import com.google.auto.service.AutoService
import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.device.base.DeviceType
import com.syretro.nebula.device.base.IDeviceType
import com.syretro.nebula.device.base.PairedDevice
import com.syretro.nebula.device.base.ScanedDevice
import com.syretro.nebula.devicemanager.data.processor.ScanResultDispatcher
import com.syretro.nebula.devicemanager.data.repository.DeviceDatabaseRepository
import com.syretro.nebula.librarybase.db.DeviceEntity
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.DeviceTypeLocalBean
import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.PairedDeviceBean
import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.ScannedDeviceInfoForUI
import com.syretro.nebula.process.ScanProcessorChangeState
import com.syretro.nebula.process.ScanProcessorErrorState
import com.syretro.nebula.process.ScanProcessorResult
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * AutoService writes a service-loader registration for IDeviceManagerSpi at compile time, so
 * callers can get this class through java.util.ServiceLoader; that needs the public no-argument
 * constructor to stay.
 */
@AutoService(IDeviceManagerSpi::class)
class DeviceManagerSpi: IDeviceManagerSpi, KoinComponent {

    /**
     * by inject is lazy: the lookup runs on the first use of the field, so Koin must be started
     * with a DeviceManager definition before any delegating method is called, or that call throws
     * rather than construction failing.
     */
    private val deviceManager by inject<DeviceManager>()
    /**
     * Resolved lazily the same way; serves the scan-state, scanned-device, connection,
     * added-device and radio-state LiveData calls.
     */
    private val deviceRequest by inject<DeviceRequest>()
    /**
     * Only getAddedDevice reads from this repository.
     */
    private val deviceDatabaseRepository by inject<DeviceDatabaseRepository>()


    override fun isBleEnabled(): Boolean {
        return deviceManager.isBleEnabled()
    }

    override fun getRegisterDeviceList(): List<DeviceEntity> {
        return deviceManager.getRegisterDeviceList()
    }

    override suspend fun getSupportDevice(pid: String): IDeviceType? {
        return deviceManager.getSupportDevice(pid)
    }

    override suspend fun getSupportDeviceList(): List<DeviceType> {
        return deviceManager.getSupportDeviceList()
    }

    override fun getRegisterDeviceTypeList(): MutableList<DeviceTypeLocalBean> {
        return deviceManager.getRegisterDeviceTypeList()
    }

    /**
     * Read-only scan state comes from DeviceRequest, while the mutable variant below comes from
     * DeviceManager; nothing in this class links the two, so a value posted to one is not shown
     * here to reach observers of the other.
     */
    override fun getScanStateLiveData(): LiveData<Int> {
        return deviceRequest.getScanStateLiveData()
    }

    override fun getScanStateMutableLiveData(): MutableLiveData<Int> {
        return deviceManager.getScanStateMutableLiveData()
    }

    override fun getScannedDeviceLiveData(): LiveData<ArrayMap<String, ScannedDeviceInfoForUI>> {
        return deviceRequest.getScannedDeviceLiveData()
    }

    override fun getScannedDeviceListLiveData(): MutableLiveData<ArrayList<ScanedDevice>> {
        return deviceManager.getScannedDeviceListLiveData()
    }

    override fun getScanedDevice(deviceAddress: String): ScanedDevice? {
        return deviceManager.getScanedDevice(deviceAddress)
    }

    override suspend fun creatScanedDevice(
        pid: String,
        deviceAddress: String,
        scanModel: Int
    ): ScanedDevice? {
        return deviceManager.creatScanedDevice(pid,deviceAddress,scanModel)
    }

    override suspend fun requestOnlineDeviceList(clodLaunch: Boolean) {
        deviceManager.requestOnlineDeviceList(clodLaunch)
    }



    /**
     * Returns whatever map DeviceRequest builds, keyed by device with an Int per entry; a null
     * ignoreTypeList is passed on unchanged.
     */
    override fun startScan(deleteWirelessType: Int,
                           scanTime: Long,
                           scanWirelessType: Int,
                           ignoreTypeList: ArrayList<Int>?): HashMap<WelifeDevice, Int> {
        return deviceRequest.startScan(deleteWirelessType,scanTime,scanWirelessType,ignoreTypeList)
    }

    /**
     * Overload scoped to one pid; the Int result comes from DeviceRequest and is not interpreted
     * here.
     */
    override fun startScan(scanTime: Long, pid: String): Int {
        return deviceRequest.startScan(scanTime,pid)
    }

    /**
     * Unlike the other two overloads, this one routes to DeviceManager and returns nothing; a null
     * filter is forwarded as is.
     */
    override fun startScan(
        scanModel: Int,
        filter: ((ScanedDevice)->Boolean)?
    ) {
        deviceManager.startScan(scanModel,filter)
    }




    // The wireless type is not used; the scan helper stops with its default setting.
    override fun stopScan(type: Int) {
        ScanManager.stopScan()
    }

    /**
     * Goes to DeviceManager, whereas stopScan(type) bypasses both injected collaborators.
     */
    override fun stopScan(clearScanedDevice: Boolean) {
        deviceManager.stopScan(clearScanedDevice)
    }

    /**
     * The callback is handed to DeviceRequest untouched; when and on which thread it fires is
     * decided there.
     */
    override fun connect(
        scannedDeviceInfo: WelifeDevice.IScannedDeviceInfo,
        callback: (Boolean) -> Unit
    ) {
        deviceRequest.connect(scannedDeviceInfo,callback)
    }


    override fun getAddedDeviceLiveData(): LiveData<LinkedHashMap<String, MutableLiveData<MutableList<Pair<Int, Any>>>>> {
        return deviceRequest.getAddedDeviceLiveData()
    }

    override fun getDeviceStateChangeLiveData(): LiveData<Pair<String, MutableMap<Int, Any>>> {
        return deviceRequest.getDeviceStateChangeLiveData()
    }

    override fun requestAddedDevice() {
        deviceRequest.requestAddedDevice()
    }

    override fun deleteAddedDevice(mac: String) {
        deviceRequest.deleteAddedDevice(mac)
    }

    override fun getAddedDeviceInfoLiveData(mac: String): MutableLiveData<MutableList<Pair<Int, Any>>>? {
        return deviceRequest.getAddedDeviceInfoLiveData(mac)
    }

    override fun observerWifiState(): LiveData<Int> {
        return deviceRequest.observerWifiState()
    }

    override fun observerApState(): LiveData<Boolean> {
        return deviceRequest.observerApState()
    }

    override fun observerBluetoothState(): LiveData<Int> {
        return deviceRequest.observerBluetoothState()
    }

    override fun observerLocationState(): LiveData<Boolean> {
        return deviceRequest.observerLocationState()
    }

    override fun deleteScannedDevices(wirelessType: Int) {
        deviceRequest.deleteScannedDevices(wirelessType)
    }

    override fun disconnect(mac: String) {
        deviceRequest.disconnect(mac)
    }

    override fun deleteAllScanDevices() {
        deviceRequest.deleteAllScanDevices()
    }

    override fun connectAllAddedDevice() {
        deviceRequest.connectAllAddedDevice()
    }
    override suspend fun connectNeedScanPairedDevice(
        deviceAddress: String
    ) {
        deviceManager.connectNeedScanPairedDevice(deviceAddress)
    }
    override fun getContent(
        pid: String,
        deviceAddress: String,
        cardDataType: WelifeDevice.CardDataType
    ): Any? {
       return deviceManager.getContent(pid,deviceAddress,cardDataType)
    }

    /**
     * Paging flow from the database repository, separate from the LiveData view of added devices
     * from getAddedDeviceLiveData and from the plain list from getAddDeviceList.
     */
    override fun getAddedDevice(): Flow<PagingData<DeviceEntity>> {
        return deviceDatabaseRepository.getAddedDevice()
    }

    override fun setConnectingDevice(scannedDeviceInfo: WelifeDevice.IScannedDeviceInfo) {
       deviceManager.setConnectingDevice(scannedDeviceInfo)
    }

    override fun disconnectWelifeDeviceBeforeConnect(
        deviceType: Int,
        mac: String
    ): DeviceEntity? {
       // The interface name differs from the delegate: this maps onto
       // DeviceManager.disconnectDeviceBeforeConnect with the same two arguments in the same
       // order.
       return deviceManager.disconnectDeviceBeforeConnect(deviceType,mac)
    }

    override suspend fun disconnectPairedDeviceBeforeConnect(
        pid: String,
        mac: String
    ): PairedDevice? {
       return deviceManager.disconnectPairedDeviceBeforeConnect(pid,mac)
    }

    override fun getDevice(pid: String): WelifeDevice? {
        return deviceManager.getDevice(pid)
    }

    override fun getAddDevice(mac: String): DeviceEntity? {
       return deviceManager.getAddDevice(mac)
    }

    override fun getAddDeviceList(): List<DeviceEntity> {
        return deviceManager.getAddDeviceList()
    }

    /**
     * The _2_0 pair reads PairedDeviceBean records and deletes them by did, next to the
     * PairedDevice list served by getPairedDeviceList.
     */
    override suspend fun getPairdDeviceList_2_0(): List<PairedDeviceBean> {
        return deviceManager.getPairdDeviceList_2_0()
    }

    override suspend fun deletePairdDeviceList_2_0(did: String) {
        deviceManager.deletePairdDeviceList_2_0(did)
    }
    override suspend fun getPairedDeviceList(): List<PairedDevice> {
        return deviceManager.getPairedDeviceList()
    }

    override suspend fun updateLastConnectedTime(deviceAddress: String) {
        deviceManager.updateLastConnectedTime(deviceAddress)
    }
    /**
     * These three stream getters read properties of the ScanResultDispatcher object rather than an
     * injected instance, so every DeviceManagerSpi instance exposes the same source.
     */
    override fun getOnScanResultSharedFlow(): Flow<ScanProcessorResult> {
       return ScanResultDispatcher.results
    }

    override fun getOnScanErrorSharedFlow(): Flow<ScanProcessorErrorState> {
        return ScanResultDispatcher.errors
    }

    override fun getOnScanStateChangeSharedFlow(): Flow<ScanProcessorChangeState> {
      return ScanResultDispatcher.changes
    }

    override suspend fun getPairedDevice(pid: String, deviceAddress: String): PairedDevice? {
        return deviceManager.getPairedDevice(pid,deviceAddress)
    }

    override fun unBindDevic(pid: String, deviceAddress: String) {
        // The pid argument is not forwarded; only the address reaches unbindDevice. The work is
        // launched in GlobalScope, so this method returns before unbinding finishes, the job is
        // tied to no lifecycle, and its outcome is not passed back to the caller.
        GlobalScope.launch { deviceManager.unbindDevice(deviceAddress) }
    }

    override suspend fun initPairedDeviceList(pairedDeviceBeanList: ArrayList<PairedDeviceBean>) {
        deviceManager.initPairedDeviceList(pairedDeviceBeanList)
    }

    override suspend fun reconnectPairedDevic() {
        deviceManager.reconnectPairedDevic()
    }

    override fun getBleState(): MutableLiveData<Boolean> {
        return deviceManager.getBleState()
    }

    override fun getWifiState(): MutableLiveData<Boolean> {
        return deviceManager.getWifiState()
    }

    override fun getApState(): MutableLiveData<Boolean> {
        return deviceManager.getApState()
    }

    override fun getGpsState(): MutableLiveData<Boolean> {
        return deviceManager.getGpsState()
    }

    /**
     * Suspends until DeviceManager's handler returns; the Bundle and the callback pass through
     * unchanged.
     */
    override suspend fun onSystemUiClick(
        deviceAddress: String,
        actionType: Int,
        dataBundle: Bundle,
        callback: (Boolean) -> Unit
    ) {
        deviceManager.onSystemUiClick(deviceAddress,actionType,dataBundle,callback)
    }

    override suspend fun clearScanedDeviceData() {
        deviceManager.clearScanedDeviceData()
    }

    override suspend fun onFamilyChange() {
       deviceManager.onFamilyChange()
    }

    override suspend fun onCustomBind(bindSuccess: Boolean, pid: String, did: String) {
        deviceManager.onCustomBind(bindSuccess, pid, did)
    }

    override suspend fun onUiStateChange(pid: String, deviceAddress: String, parameterMap: Map<Int, Any>) {
        deviceManager.onUiStateChange(pid, deviceAddress, parameterMap)
    }

}
