package com.syretro.nebula.librarybase.utils.permission

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BluetoothOnlyWaitResult(private val helper: PermissionHelper): Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(isBleOpen: Boolean) {
        PermissionType.BLUETOOTH_SWITCH.run {
            // The switch state seen after waiting decides the slot: byteValue if open, otherwise
            // 0.
            helper.mPermissionArr[ordinal] = if (isBleOpen) byteValue else 0
            helper.mResultCallback?.invoke(helper.mPermissionArr)
        }
    }
}
