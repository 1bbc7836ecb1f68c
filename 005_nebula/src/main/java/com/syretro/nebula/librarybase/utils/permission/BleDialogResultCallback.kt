/*
 * Reacts to the yes/no answer of a BLE prompt by working on a PermissionHelper's shared permission
 * array and result callback. Yes moves on to the helper's GPS switch step. No rereads the
 * Bluetooth states, then either reports the array or, on Android 12 and later with nearby access
 * missing, requests Bluetooth again.
 */
package com.syretro.nebula.librarybase.utils.permission

import android.os.Build

// 打开BLE弹窗结果回调
internal class BleDialogResultCallback(
    private val permissionHelper: PermissionHelper
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            // 弹窗同意设置GPS权限
            permissionHelper.applyOpenGpsSwitch()
        } else {
            // 该情况下蓝牙权限也不往下走了，重新获取蓝牙入网权限
            val nearbyState = PermissionBleHelper.checkBleNearbyState(permissionHelper.mContext)
            // The slot index is the PermissionType declaration order and the value is that type's
            // flag or 0; for example, BLUETOOTH_SCAN fills slot 6 with 0x40.
            permissionHelper.mPermissionArr[PermissionType.BLUETOOTH_SCAN.ordinal.toInt()] =
                if (nearbyState) PermissionType.BLUETOOTH_SCAN.byteValue else 0
            permissionHelper.mPermissionArr[PermissionType.BLUETOOTH_CONNECT.ordinal.toInt()] =
                if (nearbyState) PermissionType.BLUETOOTH_CONNECT.byteValue else 0
            permissionHelper.mPermissionArr[PermissionType.BLUETOOTH_SWITCH.ordinal.toInt()] =
                if (PermissionBleHelper.checkBleSwitchIsOpen()) PermissionType.BLUETOOTH_SWITCH.byteValue else 0

            if (nearbyState) {
                permissionHelper.mResultCallback?.invoke(permissionHelper.mPermissionArr)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PermissionBleHelper.applyBleOpen(
                    permissionHelper.mContext,
                    permissionHelper.mPermissionArr,
                    permissionHelper.mPermissionResultLauncher,
                    permissionHelper.mResultCallback
                )
            } else {
                permissionHelper.mResultCallback?.invoke(permissionHelper.mPermissionArr)
            }
        }
    }
}
