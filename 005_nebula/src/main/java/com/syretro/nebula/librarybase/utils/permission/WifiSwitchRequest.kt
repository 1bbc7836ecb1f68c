/*
 * Acts on the answer to the Wi-Fi prompt: agreement asks the helper to open the Wi-Fi switch, and
 * refusal reports the shared array without changing the Wi-Fi slot.
 */
package com.syretro.nebula.librarybase.utils.permission

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class WifiSwitchRequest(private val helper: PermissionHelper): Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (it) {
            //打开wifi弹窗
            helper.applyOpenWifiSwitch()
        } else {
            //拒绝
            helper.mResultCallback?.invoke(helper.mPermissionArr)
        }
    }
}
