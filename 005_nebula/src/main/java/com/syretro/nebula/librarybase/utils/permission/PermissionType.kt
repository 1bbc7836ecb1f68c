package com.syretro.nebula.librarybase.utils.permission

/**
 * Each value is a distinct bit; result arrays are indexed by ordinal and hold that bit or 0, e.g.
 * slot 1 holds 0x02 or 0.
 */
enum class PermissionType(val byteValue: Int) {
    GPS_SWITCH(0x01), //  GPS 开关
    FIND_LOCATION(0x02), //  找定位权限
    CROSS_LOCATION(0x04), //  粗略定位权限
    WIFI_SWITCH(0x08), //  WIFI 开关
    BLUETOOTH_CONNECT(0x10), //  蓝牙连接权限
    BLUETOOTH_SWITCH(0x20), //  蓝牙开关
    BLUETOOTH_SCAN(0x40), //  蓝牙入网权限
    AP_SWITCH(0x80) //  AP 开关
}
