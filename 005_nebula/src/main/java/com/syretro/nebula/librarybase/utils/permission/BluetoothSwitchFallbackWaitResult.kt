/*
 * Called when the fallback wait ends: the switch slot becomes BLUETOOTH_SWITCH's byteValue if
 * Bluetooth is on and 0 otherwise, and the shared array goes to the callback if one is set.
 */
package com.syretro.nebula.librarybase.utils.permission

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BluetoothSwitchFallbackWaitResult(private val helper: PermissionHelper) : Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        PermissionType.BLUETOOTH_SWITCH.run {
            helper.mPermissionArr[ordinal] = if (it) {
                byteValue
            } else {
                0
            }
            helper.mResultCallback?.invoke(helper.mPermissionArr)
        }
    }
}
