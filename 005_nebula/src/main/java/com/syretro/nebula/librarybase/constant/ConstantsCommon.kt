/*
 * Holds shared constant keys and codes: string keys for stored values and passed extras, integer
 * scan and connection status codes, request codes and a timeout in milliseconds. The @Keep
 * annotation tells code shrinkers to keep this object and its members.
 */
package com.syretro.nebula.librarybase.constant

import androidx.annotation.Keep

@Keep
object ConstantsCommon {
    const val LATEST_VERSION_CONFIG = "latestVersionConfig"
    const val LATEST_VERSION_TIME = "latestVersionTime"
    const val SHOW_TIMES = "showTimes"
    const val LATEST_VERSION = "latestVersion"
    const val DEVICE_LIST = "deviceList"
    const val DEVICE_LIST_VERSION_CODE = "deviceListVersion"
    const val IGNORE_TIME = "ignoreTime"
    /**
     * Scan outcome codes run from 1 to 6 and the connection statuses use 8 and 9, so no value is
     * shared between the two sets.
     */
    const val SCAN_NEED_REQUEST_PERMISSION = 1
    const val SCAN_NEED_OPEN_LOCATION = 2
    const val SCAN_NEED_OPEN_BLE = 3
    const val SCAN_OPERATE_SUCCESS = 4
    const val SCAN_NEED_OPEN_WIFI = 5
    const val SCAN_NEED_OPEN_AP = 6
    const val STATUS_CONNECTED = 8
    const val STATUS_DISCONNECTED = 9
    const val KEY_DB_NEED_UPDATE = "KEY_DB_NEED_UPDATE"
    const val NEED_SHOW_GDPR_DIALOG = "need_show_gdpr_dialog"
    const val CACHED_DEVICE_ONLINE_DATA = "cache_device_online_data"
    const val CACHED_DEVICE_LIST = "cache_device_list"
    const val CACHED_DEVICE_TYPE_LIST = "cache_device_type_list"
    /**
     * The request codes 1000 and 1001 differ, so results from these two requests can be told apart
     * by code.
     */
    const val SCAN_REQUEST_CODE = 1000 // 扫描请求码
    const val DEVICE_DETAIL_REQUEST_CODE = 1001 // 设备详情请求码
    const val SCAN_CONNECT_RESULT = "scan_connect_result" // 扫描连接结果
    const val SCAN_CONNECT_TYPE = "SCAN_CONNECT_TYPE" // 扫描连接类型

    /**
     * Works out to 30 × 1000 × 2 = 60000 milliseconds, which is 60 seconds; the L suffix makes the
     * product a Long.
     */
    const val ESHARE_CONNECT_TIME_OUT = (30 * 1000L * 2)

    const val USER_AGE_SAFETY = "user_age_safety"

    const val MANUAL_ADD_DEVICE_INFO = "manualAddDeviceInfo" // 手动添加设备信息

    const val DESTINATION_TYPE = "destinationType" // 目标类型
    /**
     * Values of the destinationType key: 4 selects support and 5 selects guide.
     */
    const val DESTINATION_TYPE_SUPPORT = 4 // 4:支持
    const val DESTINATION_TYPE_GUIDE = 5 // 5:指导

    const val SCAN_CHANNEL = "scanChannel" // 扫描渠道
    const val DEVICE_LIST_DIALOG = "deviceListDialog" // 设备列表对话框标识

    const val DEVICE_ICON_STRING = "deviceIcon"
}
