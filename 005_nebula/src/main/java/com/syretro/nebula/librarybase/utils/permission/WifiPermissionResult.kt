/*
 * Handles the Wi-Fi answer: true goes on to the helper's Wi-Fi switch request, while false clears
 * the WIFI_SWITCH slot and passes the array, launcher and callback on to the Bluetooth open step
 * instead of reporting here.
 */
package com.syretro.nebula.librarybase.utils.permission

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class WifiPermissionResult(private val helper: PermissionHelper): Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(hasWifi: Boolean) {
        if (hasWifi) {
            helper.applyOpenWifiSwitch()
        } else {
            //wifi开关
            helper.mPermissionArr[PermissionType.WIFI_SWITCH.ordinal] = 0
            //蓝牙开关
            PermissionBleHelper.applyBleOpen(helper.mContext, helper.mPermissionArr,
                helper.mPermissionResultLauncher, helper.mResultCallback)
        }
    }
}
