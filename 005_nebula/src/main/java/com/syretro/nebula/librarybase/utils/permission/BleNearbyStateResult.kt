/*
 * Re-reads the nearby-device Bluetooth state after the settings page returns, records it as 1 or 0
 * in the helper's shared permission array, and hands that array to the result callback.
 */
package com.syretro.nebula.librarybase.utils.permission

import com.syretro.nebula.librarybase.utils.LogUtil
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 *从BLE设置页面返回后，检查附近设备权限并回调结果
 */
internal class BleNearbyStateResult(private val helper: PermissionHelper): Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        // The Boolean argument is ignored; the state is checked again here instead of trusting
        // what the page reported.
        val ansSelfResult = PermissionBleHelper.checkBleNearbyState(helper.mContext)
        LogUtil.i("${helper.TAG},BLE 设置页面返回 ble附件的设备 ：$ansSelfResult")

        //蓝牙附件权限
        PermissionBleHelper.setBleAllPermissionState(
            if (ansSelfResult) {
                1
            } else {
                0
            }, helper.mPermissionArr)
        helper.mResultCallback?.invoke(helper.mPermissionArr)
    }
}
