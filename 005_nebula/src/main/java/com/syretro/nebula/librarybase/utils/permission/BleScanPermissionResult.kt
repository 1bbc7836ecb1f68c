/*
 * Uses the same branching as BleScanPermissionRequest: a true result opens the Bluetooth
 * permission settings page, and false sets the BLUETOOTH_SCAN slot to 0 and reports the array.
 */
package com.syretro.nebula.librarybase.utils.permission

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BleScanPermissionResult(private val helper: PermissionHelper): Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (it) {
            helper.gotoSetBlePermissionPage()
        } else {
            helper.mPermissionArr[PermissionType.BLUETOOTH_SCAN.ordinal] = 0
            helper.mResultCallback?.invoke(helper.mPermissionArr)
        }
    }
}
