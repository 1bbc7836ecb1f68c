/*
 * Handles the answer from the BLE settings prompt for a PermissionHelper. On yes, if
 * PermissionBleHelper.applyOpenBleSwitch() returns true, the helper waits for Bluetooth with a
 * BleOpenWaitCallback. Otherwise, and on no, the Bluetooth slots are set through
 * setBleAllPermissionState and the shared array goes to the result callback.
 */
package com.syretro.nebula.librarybase.utils.permission

import com.syretro.nebula.librarybase.utils.LogUtil

// BLE 设置页面结果回调
internal class BleSettingResultCallback(
    private val permissionHelper: PermissionHelper
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            // 弹窗同意设置蓝牙开关权限
            if (PermissionBleHelper.applyOpenBleSwitch()) {
                permissionHelper.waitBleOpen(BleOpenWaitCallback(permissionHelper))
            } else {
                // 需重新获取蓝牙权限状态
                val nearbyState = PermissionBleHelper.checkBleNearbyState(permissionHelper.mContext)
                LogUtil.i("${permissionHelper.TAG},BLE 设置页面返回 ble附件的设备 ：$nearbyState")
                PermissionBleHelper.setBleAllPermissionState(
                    nearbyState,
                    permissionHelper.mPermissionArr
                )
                permissionHelper.mResultCallback?.invoke(permissionHelper.mPermissionArr)
            }
        } else {
            // A refusal passes false here instead of rereading the nearby-device state.
            PermissionBleHelper.setBleAllPermissionState(
                false,
                permissionHelper.mPermissionArr
            )
            permissionHelper.mResultCallback?.invoke(permissionHelper.mPermissionArr)
        }
    }
}
