/*
 * Answer to a repeated GPS prompt: yes tries the helper's GPS switch step again, and no reports
 * the current permission array.
 */
package com.syretro.nebula.librarybase.utils.permission

// 打开GPS开关
internal class GpsDialogRetryCallback(
    private val permissionHelper: PermissionHelper
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            // 再次弹窗同意开启GPS
            permissionHelper.applyOpenGpsSwitch()
        } else {
            permissionHelper.mResultCallback?.invoke(permissionHelper.mPermissionArr)
        }
    }
}
