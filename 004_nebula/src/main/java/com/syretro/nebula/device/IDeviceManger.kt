/*
 * Declares what a device manager must provide: connecting and disconnecting devices by pid and
 * did, watching Bluetooth, Wi-Fi, hotspot and network state through add/remove listener pairs, and
 * running device scans. Scan output reaches callers in one of two ways: the deprecated
 * getScanResult callback, or three Flows carrying results, errors and state changes. Because the
 * interface extends WelifeDevice.ScanResultCallback, any implementation can itself be handed out
 * as a scan callback. Its onScanResult, onScanError and onScanStateChange pass a wireless type and
 * a scan processor channel alongside each event. BLE scanning is started by startBleScanAndConnect
 * and stopped by stopBleScan, and both name the AbsScanProcessor they act on.
 */
package com.syretro.nebula.device

import android.net.ConnectivityManager
import com.syretro.nebula.process.AbsScanProcessor
import com.syretro.nebula.process.ScanProcessorChangeState
import com.syretro.nebula.process.ScanProcessorErrorState
import com.syretro.nebula.process.ScanProcessorResult
import kotlinx.coroutines.flow.Flow

/**
 *  操作设备相关接口
 */
interface IDeviceManger : WelifeDevice.ScanResultCallback {
    /**
     * These are const vals, so each use is inlined as a compile-time constant and changing a value
     * needs its callers recompiled; DEFAULT_SCAN_TIME of 90000 ms is 90 seconds.
     */
    companion object {
        //默认扫描连接时间
        const val DEFAULT_SCAN_TIME = 90000L //ms

        //wifi 状态
        const val WIFI_STATE_ENABLE = 1
        /**
         * The Wi-Fi and Bluetooth states use 1 and 2 rather than 0 and 1, so neither valid state
         * equals an Int left at its default of 0.
         */
        const val WIFI_STATE_DISABLE = 2

        /**
         * AP热点状态
         *
         * [HOT_SPOT_OPEN], [HOT_SPOT_CLOSE]
         */
        const val HOT_SPOT_OPEN = 13
        /**
         * Only these two hotspot codes are defined, 13 for open and 11 for close, so no constant
         * here covers any other value.
         */
        const val HOT_SPOT_CLOSE = 11

        //蓝牙状态
        const val BLUETOOTH_STATE_ENABLE = 1
        const val BLUETOOTH_STATE_DISABLE = 2

        /**
         * 一级设备类型
         *
         * [DEVICE_TYPE_WEARABLE], [DEVICE_TYPE_MEDIA], [DEVICE_TYPE_HOME],
         * [DEVICE_TYPE_ILLUMINATION],[DEVICE_TYPE_ELECTRONIC],[DEVICE_TYPE_ROUTER]
         */
        const val DEVICE_TYPE_WEARABLE = 0
        /**
         * The top-level categories run 0 to 5 without gaps. The sub-types below form their own 0
         * to 12 sequence that overlaps these values, so the two kinds of code can't be told apart
         * by value alone.
         */
        const val DEVICE_TYPE_MEDIA = 1
        const val DEVICE_TYPE_HOME = 2
        const val DEVICE_TYPE_ILLUMINATION = 3
        const val DEVICE_TYPE_ELECTRONIC = 4
        const val DEVICE_TYPE_ROUTER = 5

        /**
         * 二级设备类型
         *
         * [DEVICE_SUB_TYPE_WATCH], [DEVICE_SUB_TYPE_BRAND], [DEVICE_SUB_TYPE_TWS], [DEVICE_SUB_TYPE_AUDIO],
         * [DEVICE_SUB_TYPE_LIGHT],[DEVICE_SUB_TYPE_SOCKET],[DEVICE_SUB_TYPE_FAN],[DEVICE_SUB_TYPE_TV],
         * [DEVICE_SUB_TYPE_MIFI],[DEVICE_SUB_TYPE_CPE],[DEVICE_SUB_TYPE_NOTEPAD],[DEVICE_SUB_TYPE_ROUTER],
         * [DEVICE_SUB_TYPE_GATEWAY]
         */
        const val DEVICE_SUB_TYPE_WATCH = 0
        const val DEVICE_SUB_TYPE_BRAND = 1
        const val DEVICE_SUB_TYPE_TWS = 2
        const val DEVICE_SUB_TYPE_AUDIO = 3
        const val DEVICE_SUB_TYPE_LIGHT = 4
        const val DEVICE_SUB_TYPE_SOCKET = 5
        const val DEVICE_SUB_TYPE_FAN = 6
        const val DEVICE_SUB_TYPE_TV = 7
        const val DEVICE_SUB_TYPE_MIFI = 8
        const val DEVICE_SUB_TYPE_CPE = 9
        const val DEVICE_SUB_TYPE_NOTEPAD = 10
        const val DEVICE_SUB_TYPE_ROUTER = 11
        const val DEVICE_SUB_TYPE_GATEWAY = 12

        /**
         * 品牌
         *
         * [BRAND_ORAIMO], [BRAND_SYINIX], [BRAND_ITEL], [BRAND_TECNO],
         * [BRAND_INFINIX], [BRAND_BOOMPLAY]
         */
        const val BRAND_ORAIMO = 0
        /**
         * Brand codes and manufacturer codes each start again at 0 and overlap the device type
         * codes, so an Int alone does not show which set it came from.
         */
        const val BRAND_SYINIX = 1
        const val BRAND_ITEL = 2
        const val BRAND_TECNO = 3
        const val BRAND_INFINIX = 4
        const val BRAND_BOOMPLAY = 5
        //设备厂商
        /**
         * 设备厂商
         *
         * [MANUFACTURE_TRANSSION], [MANUFACTURE_SKYWORTH], [MANUFACTURE_CHANGHONG], [MANUFACTURE_YOUCHUANGYI]
         */
        const val MANUFACTURE_TRANSSION = 0
        const val MANUFACTURE_SKYWORTH = 1
        const val MANUFACTURE_CHANGHONG = 2
        const val MANUFACTURE_YOUCHUANGYI = 3

        /**
         *
         * 无线连接类型
         *
         * [WIRELESS_CHANNEL_BT], [WIRELESS_CHANNEL_BLE], [WIRELESS_CHANNEL_BLE_MESH],
         * [WIRELESS_CHANNEL_WIFI], [WIRELESS_CHANNEL_WIFI_AP],[WIRELESS_CHANNEL_WIFI_STA],
         * [WIRELESS_CHANNEL_BT_BLE_WIFI],[WIRELESS_CHANNEL_NONE]
         */
        const val WIRELESS_CHANNEL_BT = 0
        /**
         * The Bluetooth-family channels take 0 to 2 and the Wi-Fi family takes 0x10 to 0x12 (16 to
         * 18), so the high nibble separates them: 0x11 shr 4 is 1 for Wi-Fi, while 0x01 shr 4 is 0
         * for Bluetooth.
         */
        const val WIRELESS_CHANNEL_BLE = 1    //蓝牙连接用 不包含蓝牙配网方式
        const val WIRELESS_CHANNEL_BLE_MESH = 2
        const val WIRELESS_CHANNEL_WIFI = 0x10   //Wifi局域网
        const val WIRELESS_CHANNEL_WIFI_AP = 0x11  //Ap用
        const val WIRELESS_CHANNEL_WIFI_STA = 0x12  //直接设置给STA
        /**
         * 0x31 is 49 and is not the bitwise OR of a Bluetooth and a Wi-Fi code, since 0x10 or 0x01
         * gives 0x11, which is already WIFI_AP.
         */
        const val WIRELESS_CHANNEL_BT_BLE_WIFI = 0x31 //综合
        /**
         * 0xFF is 255, above every other channel code.
         */
        const val WIRELESS_CHANNEL_NONE = 0xFF //无连接方式

        /**
         *
         * 扫描方式
         * [WIRELESS_SCAN_CHANNEL_BLE], [WIRELESS_SCAN_CHANNEL_WIFI],
         * [WIRELESS_SCAN_CHANNEL_AP], [WIRELESS_SCAN_CHANNEL_GPS]
         */
        const val WIRELESS_SCAN_CHANNEL_BLE = 110
        /**
         * The scan methods step by ten from 110 to 140, so they never collide with the 0 to 255
         * wireless channel codes above.
         */
        const val WIRELESS_SCAN_CHANNEL_WIFI = 120
        const val WIRELESS_SCAN_CHANNEL_AP = 130
        const val WIRELESS_SCAN_CHANNEL_GPS = 140
    }

    /**
     * 连接设备
     */
    fun connectDevice(pid: String, did: String, callback: (success: Boolean) -> Unit)

    /**
     *断开设备连接
     */
    fun disConnectDevice(pid: String, did: String)

    /**
     *添加蓝牙变化监听,
     */
    fun addBluetoothStateChangeListener(callback: (state: Int) -> Unit)

    /**
     *移除蓝牙变化监听,
     */
    fun removeBluetoothStateChangeListener(callback: (state: Int) -> Unit)

    /**
     *添加WiFi转态变化监听
     */
    fun addWifiStateChangeListener(callback: (state: Int) -> Unit)

    /**
     *移除WiFi状态变化监听
     */
    fun removeWifiStateChangeListener(callback: (state: Int) -> Unit)

    /**
     *状态变化 添加AP热点变化监听
     */
    fun addApStateChangeListener(callback: (state: Int) -> Unit)

    /**
     *状态变化 移除AP热点变化监听
     */
    fun removeApStateChangeListener(callback: (state: Int) -> Unit)

    /**
     *状态变化 添加连接变化监听
     */
    fun addNetworkCallback(callback: ConnectivityManager.NetworkCallback)

    /**
     *状态变化 移除连接变化监听
     */
    fun removeNetworkCallback(callback: ConnectivityManager.NetworkCallback)

    /**
     * 蓝牙是否开启
     */
    fun isBluetoothEnable(): Boolean

    /**
     * 是否打开WiFi
     */
    fun isWifiEnable(): Boolean

    /**
     * 是否连接WiFi
     */
    fun isWifiConnected(): Boolean

    /**
     *是否开启AP热点
     */
    fun isApEnable(): Boolean


    /**
     * 方式一 (不推荐)
     */
    @Deprecated("instead getScanProcessorResult,getScanProcessorError,getScanProcessorChangeState ")
    fun getScanResult(pid: String, callback: WelifeDevice.ScanResultCallback)

    /**
     * 方式二
     */
    fun getScanProcessorResult(): Flow<ScanProcessorResult>

    /**
     * 方式二
     */
    fun getScanProcessorError(): Flow<ScanProcessorErrorState>


    /**
     * 方式二
     */
    fun getScanProcessorChangeState(): Flow<ScanProcessorChangeState>

    /**
     * 停止设备扫描
     */
    fun stopScan(pid: String)

    /**
     * 获取设备
     */
    fun getDevice(pid: String): WelifeDevice?


    fun disconnectDeviceByDeviceType(pid: String)

    //获取对应的的扫描处理器
    fun getScanProcess(welifeDevice: WelifeDevice): AbsScanProcessor?

    /**
     * 获取无线类型
     */
    fun getWirelessType(welifeDevice: WelifeDevice): Int

    fun getScanProcessorId(welifeDevice: WelifeDevice): Int
    fun getWelifeDeviceDisplayNameMap(): HashMap<String, WelifeDevice>

    /**
     * 扫描结果回调
     */
    fun onScanResult(
        wirelessType: Int,
        scanProcessorWirelessChannel: Int,
        scannedDeviceInfo: WelifeDevice.IScannedDeviceInfo,
    ): Unit

    /**
     *扫描异常
     */
    fun onScanError(wirelessType: Int, scanProcessorWirelessChannel: Int, errorCode: Int): Unit

    /**
     * Reports a scan state change with the same wireless type and channel pair as onScanResult and
     * onScanError; the state is the ScanState type nested in WelifeDevice.ScanResultCallback.
     */
    fun onScanStateChange(
        wirelessType: Int,
        scanProcessorWirelessChannel: Int,
        newState: WelifeDevice.ScanResultCallback.ScanState,
    ): Unit


    /**
     *打开BLE扫描
     */
    fun startBleScanAndConnect(
        absScanProcessor: AbsScanProcessor,
        useKolunScan: Boolean,
        productSubTypeList: ArrayList<Byte>,
        minRssi: Int,
        needAutoConnect: Boolean,
        scanModeLowLatency: Int,
        needAllResult: Boolean
    ): Boolean

    /**
     * 停止ble通道搜索
     */
    fun stopBleScan(absScanProcessor: AbsScanProcessor)

    /**
     * 获取bleScanTool
     */
    fun getBleScanTool(): Any

}
