/*
 * Handles the location permission answer. True opens the location permission settings page. False
 * clears the location slot and then, on Android 12 (API 31, S) or newer, continues to the
 * Bluetooth open flow; on older versions it reports right away.
 */
package com.syretro.nebula.librarybase.utils.permission

import android.os.Build
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class LocationPermissionRequest(private val helper: PermissionHelper): Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(hasPermission: Boolean) {
        if (hasPermission) {
            helper.gotoSettLocationPermissionPage()
        } else {
            //判断蓝牙开关
            helper.mPermissionArr[PermissionType.FIND_LOCATION.ordinal] = 0
            val isBleSwitch: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            if (isBleSwitch) {
                // No callback is invoked here; the result callback is passed on to applyBleOpen
                // together with the array and launcher.
                PermissionBleHelper.applyBleOpen(helper.mContext, helper.mPermissionArr,
                    helper.mPermissionResultLauncher, helper.mResultCallback)
            } else {
                helper.mResultCallback?.invoke(helper.mPermissionArr)
            }
        }
    }
}
