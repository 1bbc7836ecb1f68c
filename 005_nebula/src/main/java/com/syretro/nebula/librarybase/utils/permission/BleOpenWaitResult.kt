/*
 * Takes whether Bluetooth came on after the open prompt, stores BLUETOOTH_SWITCH's byteValue or 0
 * in its ordinal slot, then passes the shared array to the callback if one is set.
 */
package com.syretro.nebula.librarybase.utils.permission

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 *蓝牙开关结果回调
 */
internal class BleOpenWaitResult(private val helper: PermissionHelper): Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(isBleOpen: Boolean) {
        PermissionType.BLUETOOTH_SWITCH.run {
            helper.mPermissionArr[ordinal] = if (isBleOpen) byteValue else 0
            helper.mResultCallback?.invoke(helper.mPermissionArr)
        }
    }
}
