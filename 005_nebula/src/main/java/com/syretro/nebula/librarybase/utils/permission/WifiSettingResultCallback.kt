/*
 * Answer from the WIFI settings prompt: yes continues to the helper's WIFI switch step, and no
 * reports the shared permission array unchanged.
 */
package com.syretro.nebula.librarybase.utils.permission

// WIFI 设置页面结果回调
internal class WifiSettingResultCallback(
    private val permissionHelper: PermissionHelper
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            // 弹窗同意设置 WIFI 开关权限
            permissionHelper.applyOpenWifiSwitch()
        } else {
            permissionHelper.mResultCallback?.invoke(permissionHelper.mPermissionArr)
        }
    }
}
