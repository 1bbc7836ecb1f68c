/*
 * Handles the Bluetooth scan permission answer: true moves on to the helper's Bluetooth permission
 * settings page, while false sets the BLUETOOTH_SCAN slot to 0 and reports the shared array at
 * once.
 */
package com.syretro.nebula.librarybase.utils.permission

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BleScanPermissionRequest(private val helper: PermissionHelper): Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(hasPermission: Boolean) {
        if (hasPermission) {
            helper.gotoSetBlePermissionPage()
        } else {
            helper.mPermissionArr[PermissionType.BLUETOOTH_SCAN.ordinal] = 0
            helper.mResultCallback?.invoke(helper.mPermissionArr)
        }
    }
}
