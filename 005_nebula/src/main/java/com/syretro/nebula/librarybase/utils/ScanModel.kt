/*
 * Builds and compares bitmasks of PermissionType byteValue flags that describe which permissions
 * and switches a scan needs on the running Android version. isSupportScanModel tests a target mask
 * against such a requirement mask.
 */
package com.syretro.nebula.librarybase.utils

import android.os.Build
import com.syretro.nebula.librarybase.utils.permission.PermissionType

object ScanModel {
    /**
     * For the exact WIFI_SWITCH|AP_SWITCH mask, any shared bit is enough, so a target with only
     * WIFI_SWITCH passes. Any other mask needs every one of its bits in targetmodel, so a mask of
     * 0 always passes.
     */
    fun isSupportScanModel(targetmodel: Int, linkHelperModel: Int): Boolean {
        return if (linkHelperModel == (PermissionType.WIFI_SWITCH.byteValue or PermissionType.AP_SWITCH.byteValue)) {
            (targetmodel and linkHelperModel) > 0
        } else {
            (targetmodel and linkHelperModel) == linkHelperModel
        }
    }

    /**
     * 获取蓝牙设备扫描所需权限和状态
     */
    fun getBleScanModel(): Int {
       // Android 12 and above need the Bluetooth connect and scan permissions plus the Bluetooth
       // switch.
       var model = (PermissionType.BLUETOOTH_CONNECT.byteValue or PermissionType.BLUETOOTH_SWITCH.byteValue or PermissionType.BLUETOOTH_SCAN.byteValue)
        val modelAndroid12 = PermissionType.BLUETOOTH_SWITCH.byteValue or PermissionType.GPS_SWITCH.byteValue or PermissionType.FIND_LOCATION.byteValue
        val modelAndroid10 = PermissionType.BLUETOOTH_SWITCH.byteValue or PermissionType.GPS_SWITCH.byteValue or PermissionType.CROSS_LOCATION.byteValue
        // API 29–30 replace this with the Bluetooth switch, location switch and fine location;
        // below 29, coarse location replaces fine.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                modelAndroid12
            }else{
                modelAndroid10
            }
        }
        return model
    }

    /**
     *Android 10及以上，扫描设备WIFI列表，需定位权限与位置开关；Android 10以下只要定位与位置开关。
     */
    fun getWifScanModel(): Int {
        var model = PermissionType.GPS_SWITCH.byteValue or PermissionType.FIND_LOCATION.byteValue or PermissionType.WIFI_SWITCH.byteValue
        // Below API 29, coarse location replaces fine location; the location and Wi-Fi switches
        // stay required.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            model = PermissionType.GPS_SWITCH.byteValue or PermissionType.CROSS_LOCATION.byteValue or PermissionType.WIFI_SWITCH.byteValue
        }
        return model
    }
}
