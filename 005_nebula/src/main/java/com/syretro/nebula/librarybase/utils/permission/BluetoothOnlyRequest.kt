/*
 * Handles the user's answer to a Bluetooth-on prompt. On yes it asks for the switch to be turned
 * on. If that call returns true, it leaves the waiting to the helper, with BluetoothOnlyWaitResult
 * as the follow-up. Otherwise it reports the array at once.
 */
package com.syretro.nebula.librarybase.utils.permission

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BluetoothOnlyRequest(private val helper: PermissionHelper): Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(openBle: Boolean) {
        PermissionType.BLUETOOTH_SWITCH.run {
            if (openBle) {
                //同意
                val isBleOpen = PermissionBleHelper.applyOpenBleSwitch()
                if (isBleOpen) {
                    //蓝牙打开弹窗后，等待蓝牙开关状态变化
                    helper.waitBleOpen(BluetoothOnlyWaitResult(helper))
                } else {
                    // isBleOpen is false on this path, so the slot gets 0.
                    helper.mPermissionArr[ordinal] = if (isBleOpen) byteValue else 0
                    helper.mResultCallback?.invoke(helper.mPermissionArr)
                }
            } else {
                // On refusal the switch slot is left as it was before reporting.
                helper.mResultCallback?.invoke(helper.mPermissionArr)
            }
        }
    }
}
