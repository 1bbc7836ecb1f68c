/*
 * Uses the same branching as WifiPermissionResult. If Wi-Fi is open, the helper's Wi-Fi switch
 * step is called. Otherwise the WIFI_SWITCH slot is set to 0 and the flow moves on to the
 * Bluetooth open step, which receives the result callback.
 */
package com.syretro.nebula.librarybase.utils.permission

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 *wifi开关弹窗结果回调
 */
internal class WifiSwitchResult(private val helper: PermissionHelper): Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(isWifiOpen: Boolean) {
        if (isWifiOpen) {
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
