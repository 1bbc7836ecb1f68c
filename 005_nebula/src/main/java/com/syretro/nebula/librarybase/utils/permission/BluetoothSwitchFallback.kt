/*
 * Handles the answer to a fallback Bluetooth prompt. On agreement it requests the switch and then
 * either waits for it through BluetoothSwitchFallbackWaitResult or records 0 and reports straight
 * away.
 */
package com.syretro.nebula.librarybase.utils.permission

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BluetoothSwitchFallback(private val helper: PermissionHelper) : Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    override fun invoke(ok: Boolean) {
        // A refusal reports the array without touching the switch slot, unlike
        // BluetoothSwitchRetry, which clears it.
        if (ok) {
            val open = PermissionBleHelper.applyOpenBleSwitch()
            if (open) {
                //蓝牙打开弹窗后，等待蓝牙开关状态变化
                helper.waitBleOpen(BluetoothSwitchFallbackWaitResult(helper))
            } else {
                PermissionType.BLUETOOTH_SWITCH.run {
                    helper.mPermissionArr[ordinal] = if (open) byteValue else 0
                }
                helper.mResultCallback?.invoke(helper.mPermissionArr)
            }
        } else {
            //拒绝
            helper.mResultCallback?.invoke(helper.mPermissionArr)
        }
    }
}
