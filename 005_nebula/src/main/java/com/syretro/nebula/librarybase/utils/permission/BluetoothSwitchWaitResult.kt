/*
 * Closes the wait step: stores byteValue for BLUETOOTH_SWITCH when the switch turned on, or 0 when
 * it did not, and passes the shared array to the callback.
 */
package com.syretro.nebula.librarybase.utils.permission

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BluetoothSwitchWaitResult(private val helper: PermissionHelper): Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(isBleOpen: Boolean) {
        PermissionType.BLUETOOTH_SWITCH.run {
            helper.mPermissionArr[ordinal] = if (isBleOpen) byteValue else 0
            helper.mResultCallback?.invoke(helper.mPermissionArr)
        }
    }
}
