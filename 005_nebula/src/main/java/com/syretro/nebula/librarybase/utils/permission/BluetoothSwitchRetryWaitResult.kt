/*
 * Ends the retry wait by overwriting the switch slot with byteValue when Bluetooth is on, or 0
 * when it is not, then reporting the shared array.
 */
package com.syretro.nebula.librarybase.utils.permission

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BluetoothSwitchRetryWaitResult(private val helper: PermissionHelper): Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        PermissionType.BLUETOOTH_SWITCH.run {
            helper.mPermissionArr[ordinal] = if (it) { byteValue } else { 0 }
            helper.mResultCallback?.invoke(helper.mPermissionArr)
        }
    }
}
