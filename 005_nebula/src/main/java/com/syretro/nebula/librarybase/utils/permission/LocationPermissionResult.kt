/*
 * On true, opens the location permission settings page; on false, reports the shared array as it
 * stands and leaves the location slot unchanged.
 */
package com.syretro.nebula.librarybase.utils.permission

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class LocationPermissionResult(private val helper: PermissionHelper): Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (it) {
            helper.gotoSettLocationPermissionPage()
        } else {
            helper.mResultCallback?.invoke(helper.mPermissionArr)
        }
    }
}
