/*
 * Declares the device manager contract, covering radio state (Bluetooth, Wi-Fi, hotspot,
 * location), scanning, connecting, added and paired device records, and UI or account event hooks.
 * Most results reach callers through LiveData, Flow or paging streams they observe, and suspend
 * members must be called from a coroutine. Several members carry 3.0 deprecations and sit beside
 * their non-deprecated counterparts, so both styles coexist. Scanning has three startScan
 * overloads: one by wireless types that returns devices already found, one by pid that returns an
 * Int, and one by scan mode with an optional filter predicate.
 */
package com.syretro.nebula.librarybase.interfaces.devicemanager

import android.os.Bundle
import android.util.ArrayMap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData

import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.device.WelifeDevice.CardDataType
import com.syretro.nebula.device.WelifeDevice.IScannedDeviceInfo
import com.syretro.nebula.device.base.DeviceType
import com.syretro.nebula.device.base.IDeviceType
import com.syretro.nebula.device.base.PairedDevice
import com.syretro.nebula.device.base.ScanedDevice
import com.syretro.nebula.librarybase.db.DeviceEntity
import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.DeviceTypeLocalBean
import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.PairedDeviceBean
import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.ScannedDeviceInfoForUI
import com.syretro.nebula.process.ScanProcessorChangeState
import com.syretro.nebula.process.ScanProcessorErrorState
import com.syretro.nebula.process.ScanProcessorResult

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

import kotlin.Pair

import kotlinx.coroutines.flow.Flow

/**
 * Device addresses (named mac or deviceAddress) are plain strings and serve as lookup keys across
 * scanned, added and paired devices. Paired-device calls usually combine the address with a pid.
 */
interface IDeviceManagerSpi {

    /**
     *  返回蓝牙是否已经打开 true:打开 false:未打开
     */
    fun isBleEnabled(): Boolean

    /**
     * 获取已注册的设备列表
     * @return 已注册的设备列表
     */
    @Deprecated("3.0 deprecated replace by getSupportDeviceList")
    fun getRegisterDeviceList(): List<DeviceEntity>

    /**
     * 获取支持的设备
     * @param pid 设备名称
     * @return 支持的设备
     */
    suspend fun getSupportDevice(pid: String): IDeviceType?

    /**
     * 获取已注册的设备列表
     * @return 已注册的设备列表
     */
    suspend fun getSupportDeviceList(): List<DeviceType>

    /**
     * 获取已注册的设备列表
     * 在remote进程，通过动态注册，来反向通知，各个使用方，有哪些设备支持，
     * @return 已注册的设备列表
     */
    fun getRegisterDeviceTypeList(): MutableList<DeviceTypeLocalBean>

    /**
     * 获取扫描状态的LiveData，便于外部观察扫描状态的变化
     */
    @Deprecated("3.0 deprecated replace by getScanStateMutableLiveData")
    fun getScanStateLiveData(): LiveData<Int>

    /**
     * Returns the mutable form, so any holder can also set the scan state, unlike the read-only
     * LiveData of the deprecated getter.
     */
    fun getScanStateMutableLiveData(): MutableLiveData<Int>

    /**
     * 获取扫描设备同步的LiveData，便于外部观察扫描结果的变化
     */
    @Deprecated("3.0 deprecated replace by getScannedDeviceListLiveData")
    fun getScannedDeviceLiveData(): LiveData<ArrayMap<String, ScannedDeviceInfoForUI>>
    /**
     * Emits the whole list of ScanedDevice objects, where the deprecated getter emitted an
     * ArrayMap from String keys to ScannedDeviceInfoForUI.
     */
    fun getScannedDeviceListLiveData(): MutableLiveData<ArrayList<ScanedDevice>>

    /**
     * 根据扫描返回的地址，获取扫描到的设备
     * @param deviceAddress 扫描到的设备地址
     * @return 扫描到的设备
     */
    fun getScanedDevice(deviceAddress: String): ScanedDevice?

    /**
     * 根据pid和设备地址，创建扫描到的设备
     * @param deviceAddress 设备地址
     * @param scanModel 扫描模式
     * @return 扫描到的设备
     */
    suspend fun creatScanedDevice(pid: String, deviceAddress: String, scanModel: Int): ScanedDevice?

    /**
     * 动态注册，请求，设备在线列表
     * 需要在子工程的initApp，手动调用，便可以获取到所支持的所有类型
     * 在client接口，便可以及时的拿到支持的类型，从而及时的显示，或者隐藏控制面板，（根据支持的类型）
     */
    suspend fun requestOnlineDeviceList(clodLaunch: Boolean)

    /**
     * @param deleteWirelessType 需要清除扫描结果的网络类型
     * @param scanTime 扫描时间
     * @param scanWirelessType 需要扫描的网络类型
     * @param ignoreTypeList 需要忽略的设备类型
     * 返回已扫描到的结果 如果清除，返回空
     * 返回的结果，表示，已经扫描到的，你可以记录下来，进行后续处理，也可以不处理
     * 内部设备的状态，会自动转化成需要的状态广播回来的
     *
     */
    fun startScan(
        deleteWirelessType: Int,
        scanTime: Long,
        scanWirelessType: Int,
        ignoreTypeList: ArrayList<Int>?,
    ): HashMap<WelifeDevice, Int>

    /**
     * @param scanTime 扫描时间
     * @param pid 需要扫描的设备pid
     */
    fun startScan(scanTime: Long, pid: String): Int

    /**
     * @param scanModel 需要扫描的模式
     * @param filter 过滤器
     */
    fun startScan(scanModel: Int, filter: ((ScanedDevice) -> Boolean)? = null)

    /**
     * 停止扫描
     * @deprecated 3.0 deprecated
     */
    @Deprecated("3.0 deprecated")
    fun stopScan(type: Int)

    /**
     * 停止扫描
     */
    fun stopScan(clearScanedDevice: Boolean)

    /**
     * 根据scannedDeviceInfo，对象进行连接，
     * @param scannedDeviceInfo 需要连接的设备
     */
    fun connect(scannedDeviceInfo: IScannedDeviceInfo, callback: ((Boolean) -> Unit))

    /**
     * 当设备在下线或者有在线状态更新的时候通知，根据wirelessType来指定
     * @return 返回一个liveData，包含扫描到的设备的地址和对应的状态
     */

    fun getAddedDeviceLiveData(): LiveData<LinkedHashMap<String, MutableLiveData<MutableList<Pair<Int, Any>>>>>

    /**
     * 当设备的连接状态，发生变化时，返回的live对象
     * @return 返回一个liveData，包含设备的连接状态
     */
    fun getDeviceStateChangeLiveData(): LiveData<Pair<String, MutableMap<Int, Any>>>

    /**
     * 获取已经连接的设备
     * 在double的情况下，范围的是实际存在的设备的连接状态（而非扫描到的数据）
     * 在dvi的情况下，返回的是所有该pid的连接状态
     */
    fun requestAddedDevice()

    /**
     * 准备移除设备，给出地址，提前通知对应的层级，进行断连处理
     * @param mac 扫描到设备后返回的地址
     */
    fun deleteAddedDevice(mac: String)

    /**
     * The return type matches the value type of the map from getAddedDeviceLiveData: one mutable
     * list of Int-tagged Pair entries per device. Because the result is nullable, callers must
     * handle a null return for a mac.
     */
    fun getAddedDeviceInfoLiveData(mac: String): MutableLiveData<MutableList<Pair<Int, Any>>>?

    /**
     * 手机的wifi状态
     * 根据返回的状态变动，来处理，设备的变化
     */
    fun observerWifiState(): LiveData<Int>

    /**
     * 手机热点状态
     * 根据返回的状态变动，来处理，设备的变化
     */
    fun observerApState(): LiveData<Boolean>

    /**
     * 手机的蓝牙状态
     * 根据返回的状态变动，来处理，设备的变化
     */
    fun observerBluetoothState(): LiveData<Int>

    /**
     * 手机的Gps状态
     * 根据返回的状态变动，来处理，设备的变化
     */
    fun observerLocationState(): LiveData<Boolean>

    /**
     * 删除扫描列表的设备
     */
    fun deleteScannedDevices(wirelessType: Int)

    /**
     * 断开指定设备的连接
     */
    fun disconnect(mac: String)

    /**
     * 删除实例中的所有扫描到的设备
     */
    fun deleteAllScanDevices()

    /**
     * 连接种所有已添加的设备
     * 当同步完成后，自动连接
     */
    @Deprecated("3.0 deprecated")
    fun connectAllAddedDevice()

    /**
     * 根据extra，连接指定已添加的设备,
     * @param deviceAddress 连接的设备的唯一标识
     */
    suspend fun connectNeedScanPairedDevice(deviceAddress: String)

    /**
     * Returns Any?, so the caller must cast the result to the type that fits the given
     * cardDataType and must handle null.
     */
    fun getContent(pid:String,deviceAddress:String,cardDataType: CardDataType):Any?

    fun getAddedDevice():Flow<PagingData<DeviceEntity>>

    /**
     * 根据scannedDeviceInfo，让对应的层级断针在wifi设备进行连接之前
     * 针对wifi设备连接的特殊的逻辑
     */
    fun setConnectingDevice(scannedDeviceInfo: IScannedDeviceInfo)

    /**
     * Unlike disconnectPairedDeviceBeforeConnect below, this takes an Int device type instead of a
     * pid, runs without suspending, and returns a DeviceEntity rather than a PairedDevice.
     */
    @Deprecated("3.0 deprecated")
    fun disconnectWelifeDeviceBeforeConnect(deviceType: Int, mac: String): DeviceEntity?

    suspend fun disconnectPairedDeviceBeforeConnect(pid: String,mac:String): PairedDevice?

    fun getDevice(pid: String): WelifeDevice?

    /**
     * 根据mac，获取已扫描到设备
     * @param mac 设备的mac
     * @return 设备所在的内存的表述
     */
    fun getAddDevice(mac: String): DeviceEntity?

    /**
     * 获取已添加的设备列表
     * @return 已添加的设备列表
     */
    fun getAddDeviceList(): List<DeviceEntity>

    /**
     * Returns plain PairedDeviceBean records (pid, address, last connect time), whereas
     * getPairedDeviceList returns PairedDevice objects.
     */
    suspend fun getPairdDeviceList_2_0():List<PairedDeviceBean>

    /**
     * Takes only a did, with no pid or address.
     */
    suspend fun deletePairdDeviceList_2_0(did:String)


    suspend fun getPairedDeviceList():List<PairedDevice>

    /**
     * Takes only the address; PairedDeviceBean stores the matching lastConnectTime but leaves it
     * out of equality.
     */
    suspend fun updateLastConnectedTime(deviceAddress: String)

    /**
     * These three getters split scan output into results, errors and state changes. They are typed
     * as Flow, so collectors can read from them but cannot emit into them.
     */
    fun getOnScanResultSharedFlow(): Flow<ScanProcessorResult>

    fun getOnScanErrorSharedFlow(): Flow<ScanProcessorErrorState>

    fun getOnScanStateChangeSharedFlow(): Flow<ScanProcessorChangeState>


    suspend fun getPairedDevice(pid: String, deviceAddress: String): PairedDevice?

    fun unBindDevic(pid:String, deviceAddress: String)

    /**
     * PairedDeviceBean equality ignores lastConnectTime, so two beans with the same pid and
     * address count as equal even when their times differ.
     */
    suspend fun initPairedDeviceList(pairedDeviceBeanList: ArrayList<PairedDeviceBean>)

    suspend fun reconnectPairedDevic()

    /**
     *  蓝牙状态变化
     */
    fun getBleState():MutableLiveData<Boolean>
    /**
     *  wifi状态变化
     */
    fun getWifiState():MutableLiveData<Boolean>
    /**
     *  热点状态变化
     */
    fun getApState():MutableLiveData<Boolean>
    /**
     *  位置服务状态变化
     */
    fun getGpsState():MutableLiveData<Boolean>


    /**
     * The outcome is reported through the Boolean callback rather than a return value, even though
     * the function suspends.
     */
    suspend fun onSystemUiClick(deviceAddress: String,actionType:Int,dataBundle:Bundle,callback:(Boolean)->Unit)

    suspend fun clearScanedDeviceData()

    suspend fun onFamilyChange()

    suspend fun onCustomBind(bindSuccess:Boolean,pid:String,did:String)

    /**
     * parameterMap uses the same Int-keyed shape as the state map carried by
     * getDeviceStateChangeLiveData.
     */
    suspend fun onUiStateChange(pid:String,deviceAddress:String,parameterMap:Map<Int,Any>)

}
