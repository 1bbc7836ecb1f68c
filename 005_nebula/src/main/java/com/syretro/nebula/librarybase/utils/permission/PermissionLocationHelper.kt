/*
 * Gathers the location-permission checks and requests used by the permission flow, plus the asda
 * step that follows a BleType prompt. The check methods ask the platform for the current grant
 * state. The request method hands both location permissions to a launcher owned by the caller.
 * asda fills the caller's permission array, then either shows the Bluetooth prompt or reports the
 * array through the callback.
 */
package com.syretro.nebula.librarybase.utils.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.syretro.nebula.librarybase.utils.LogUtil

object PermissionLocationHelper {

    // 找定位权限
    const val SETTING_FIND_LOCATION = "setting_find_location"

    /**
     * 找定位权限是否弹窗提示
     */
    fun checkFindLocationDialogShow(fragment: Fragment): Boolean {
        // True when the system suggests explaining fine-location access before asking again; false
        // also covers a first request or a permanent denial.
        return fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    // 查询 ACCESS_FINE_LOCATION 权限是否获取
    fun checkHasFindLocationPermission(context: Context): Boolean {
        return ActivityCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    // 查询 ACCESS_COARSE_LOCATION 权限是否获取
    fun checkHasCrossLocationPermission(context: Context): Boolean {
        return ActivityCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    // 申请定位权限
    fun applyGetLocationPermission(mPermissionResultLauncher :  ActivityResultLauncher<Array<String>>?) {
        // 定位
        val getLocationPermission = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // A null launcher makes this a no-op; results arrive through the launcher's own callback.
        mPermissionResultLauncher?.launch(getLocationPermission)
    }

    // BleType 权限提示弹窗
    fun asda(
        fragment: Fragment,
        mPermissionArr: Array<Int>,
        mResultCallback: ((Array<Int>) -> Unit)?,
    ) {
        val checkLocationPermission = ActivityCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        LogUtil.i("bleType权限提示弹窗返回 checkLocationPermission ：$checkLocationPermission")
        // FIND_LOCATION is slot 1 and holds 0x02 when fine location is granted, else 0.
        mPermissionArr[PermissionType.FIND_LOCATION.ordinal.toInt()] =
            if (checkLocationPermission) PermissionType.FIND_LOCATION.byteValue else 0

        if (checkLocationPermission) {    // 如果定位权限获取了。那继续判断 BLE开关 有没有开启
            mPermissionArr[PermissionType.BLUETOOTH_SWITCH.ordinal.toInt()] = if (PermissionBleHelper.checkBleNearbyState(fragment.requireContext())) PermissionType.BLUETOOTH_SWITCH.byteValue else 0
            // When the nearby check fails, BleEnableCallback receives the prompt's answer and does
            // the reporting.
            if (!PermissionBleHelper.checkBleNearbyState(fragment.requireContext())) {
                PermissionDialog.getBleDialog(
                    fragment.requireContext(),
                    BleEnableCallback(mPermissionArr, mResultCallback)
                )
            } else {
                mPermissionArr[PermissionType.BLUETOOTH_SWITCH.ordinal.toInt()] =
                    PermissionType.BLUETOOTH_SWITCH.byteValue
                mResultCallback?.invoke(mPermissionArr)
            }
        } else {
            // Without fine location, the Bluetooth slot is left unchanged and the array is
            // reported at once.
            mResultCallback?.invoke(mPermissionArr)
        }
    }
}
