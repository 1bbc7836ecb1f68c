/*
 * Handles the retry path for the Bluetooth switch. Agreement requests the switch and, on success,
 * waits through BluetoothSwitchRetryWaitResult. A failed request or a refusal writes 0 and reports
 * the shared array immediately.
 */
package com.syretro.nebula.librarybase.utils.permission

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BluetoothSwitchRetry(private val helper: PermissionHelper): Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(ok: Boolean) {
        if (ok) {
            val open = PermissionBleHelper.applyOpenBleSwitch()
            if (open) {
                PermissionType.BLUETOOTH_SWITCH.run {
                    // The slot is marked on before the wait starts, and the wait result later
                    // overwrites it with the actual state, so anything reading the array in
                    // between sees it as on.
                    helper.mPermissionArr[ordinal] = if (open) byteValue else 0
                }
                //蓝牙打开弹窗后，等待蓝牙开关状态变化
                helper.waitBleOpen(BluetoothSwitchRetryWaitResult(helper))
            } else {
                PermissionType.BLUETOOTH_SWITCH.run {
                    helper.mPermissionArr[ordinal] = if (open) byteValue else 0
                }
                //回调结果
                helper.mResultCallback?.invoke(helper.mPermissionArr)
            }
        } else {
            //拒绝
            helper.mPermissionArr[PermissionType.BLUETOOTH_SWITCH.ordinal] = 0
            helper.mResultCallback?.invoke(helper.mPermissionArr)
        }
    }
}
