/*
 * On yes, continues to the helper's GPS switch step; on no, stops the flow and reports the shared
 * permission array as it stands.
 */
package com.syretro.nebula.librarybase.utils.permission

// 打开GPS弹窗结果回调
internal class GpsDialogResultCallback(
    private val permissionHelper: PermissionHelper
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            // 弹窗同意设置定位权限
            permissionHelper.applyOpenGpsSwitch()
        } else {
            // 该情况下蓝牙+wifi权限也不往下走了，直接返回当前权限结果
            permissionHelper.mResultCallback?.invoke(permissionHelper.mPermissionArr)
        }
    }
}
