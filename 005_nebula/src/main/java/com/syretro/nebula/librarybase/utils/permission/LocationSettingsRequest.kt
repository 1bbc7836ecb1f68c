/*
 * Reacts to whether the location settings should be shown: true opens the location permission
 * page, and false reports the current array without changing any slot.
 */
package com.syretro.nebula.librarybase.utils.permission

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class LocationSettingsRequest(private val helper: PermissionHelper): Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        if (show) {
            helper.gotoSettLocationPermissionPage()
        } else {
            helper.mResultCallback?.invoke(helper.mPermissionArr)
        }
    }
}
