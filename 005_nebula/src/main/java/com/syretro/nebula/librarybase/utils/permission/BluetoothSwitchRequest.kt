/*
 * Drives the Bluetooth switch step of a permission request. Agreement triggers the open request.
 * If that returns true, BleOpenWaitResult waits for the real switch state and writes the result;
 * otherwise the slot is set to 0 and reported. Refusal clears the slot and reports.
 */
package com.syretro.nebula.librarybase.utils.permission

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BluetoothSwitchRequest(private val helper: PermissionHelper): Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(isOpen: Boolean) {
        PermissionType.BLUETOOTH_SWITCH.run {
            if (isOpen) {
                //同意
                val isBleOpen = PermissionBleHelper.applyOpenBleSwitch()
                if (isBleOpen) {
                    //蓝牙打开弹窗后，等待蓝牙开关状态变化
                    helper.waitBleOpen(BleOpenWaitResult(helper))
                } else {
                    // isBleOpen is false here, so this always stores 0.
                    helper.mPermissionArr[ordinal] = if (isBleOpen) byteValue else 0
                    //回调结果
                    helper.mResultCallback?.invoke(helper.mPermissionArr)
                }
            } else {
                //拒绝
                helper.mPermissionArr[ordinal] = 0
                helper.mResultCallback?.invoke(helper.mPermissionArr)
            }
        }
    }
}
