/*
 * Integer codes for wireless channels: the Bluetooth kinds use 0 to 2, the WIFI kinds start at
 * 0x10, the combined channel is 0x31, and 0xFF means none.
 */
package com.syretro.nebula.librarybase.utils.permission

object WirelessType {
    // 蓝牙
    const val WIRELESS_CHANNEL_BT = 0
    // 低功耗蓝牙
    const val WIRELESS_CHANNEL_BLE = 1
    // 低功耗蓝牙mesh
    const val WIRELESS_CHANNEL_BLE_MESH = 2
    // wifi
    const val WIRELESS_CHANNEL_WIFI = 0x10
    // wifi-ap
    const val WIRELESS_CHANNEL_WIFI_AP = 0x11
    // wifi-sta
    const val WIRELESS_CHANNEL_WIFI_STA = 0x12
    // bt+ble+wifi
    const val WIRELESS_CHANNEL_BT_BLE_WIFI = 0x31
    // none
    const val WIRELESS_CHANNEL_NONE = 0xFF
}
