/*
 * Handles the answer to the Bluetooth switch prompt; both answers end by passing the shared
 * permission array to the result callback, if one is set.
 */
package com.syretro.nebula.librarybase.utils.permission

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter

// 打开蓝牙开关弹窗结果回调
internal class BleEnableCallback(
    private val permissionArr: Array<Int>,
    private val resultCallback: ((Array<Int>) -> Unit)?
) : (Boolean) -> Unit {
    @SuppressLint("MissingPermission")
    override fun invoke(isOpen: Boolean) {
        if (isOpen) {
            // 弹窗同意开启蓝牙开关
            val open = BluetoothAdapter.getDefaultAdapter().enable()
            permissionArr[PermissionType.BLUETOOTH_SWITCH.ordinal.toInt()] =
                if (open) PermissionType.BLUETOOTH_SWITCH.byteValue else 0
            resultCallback?.invoke(permissionArr)
        } else {
            resultCallback?.invoke(permissionArr)
        }
    }
}
