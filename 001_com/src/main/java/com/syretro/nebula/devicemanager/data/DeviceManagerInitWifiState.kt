/*
 * Initializes Wi-Fi and Wi-Fi AP enable state through WifiUtils using the manager context.
 */
package com.syretro.nebula.devicemanager.data

import com.syretro.nebula.librarybase.utils.WifiUtils

fun DeviceManager.initWifiState() {
   //初始化wifi状态
   WifiUtils.initWifiEnable(mContext)
   WifiUtils.initWifiApEnable(mContext)
}
