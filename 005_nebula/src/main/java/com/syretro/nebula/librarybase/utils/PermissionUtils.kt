/*
 * Checks the device state needed before a scan: whether location services are on, and whether the
 * Bluetooth scan/connect and location permissions are granted. Each permission check stops at the
 * first denied permission and logs a warning naming it through LogUtil. The dialog helpers flatten
 * an HTML string resource to plain text and pass it, with the caller's callback, to
 * ScanProcessDialogHelper. The methods share no state and can be called in any order.
 */
package com.syretro.nebula.librarybase.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.text.Html
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.syretro.nebula.main.devicesmanager.R

/**
 * Description: 权限检查工具类
 * */
object PermissionUtils {
    private const val TAG = "PermissionUtils"

    /**
     * 位置服务是否开启
     */
    fun isLocationEnable(context: Context): Boolean {
        // A missing location service counts as disabled.
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            ?: return false
        // From API 28 the manager reports one overall switch; before that, either the GPS or the
        // network provider being on counts as enabled.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationManager.isLocationEnabled
        } else {
            val gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val networkProvider =
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            gpsProvider || networkProvider
        }
    }

    /**
     * Android 12 及以上检查附近设备权限
     * BLUETOOTH_SCAN
     * BLUETOOTH_CONNECT
     */
    fun isNearbyDevicesPermissionAccpet(context: Context): Boolean {
        // Below Android 12 these runtime permissions do not apply, so the method returns true
        // without checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val permissionStatusScan =
                ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN)
            // Scan is checked first, so when both are denied only the scan warning is logged.
            if (permissionStatusScan != PackageManager.PERMISSION_GRANTED) {
                LogUtil.w("PermissionUtils,BLUETOOTH_SCAN permission deny")
                return false
            }
            val permissionStatusConnect =
                ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
            if (permissionStatusConnect != PackageManager.PERMISSION_GRANTED) {
                LogUtil.w("PermissionUtils,BLUETOOTH_CONNECT permission deny")
                return false
            }
        }
        return true

    }

    fun showNearbyDevicesOpenPermissionDialog(
        fragment:Fragment,
        callback: (Int)-> Unit) {
        // If the fragment has no attached activity, no dialog is shown and the callback is never
        // invoked.
        fragment.activity?. let {
            val resources = fragment.getString(R.string.module_device_manger_ask_for_nearby_devce_permission)
            // toString drops the styling, so only the plain text of the resource reaches the
            // dialog.
            val msg = Html.fromHtml(resources,Html.FROM_HTML_MODE_LEGACY).toString()
            return ScanProcessDialogHelper(it).showManualOpenPermissionDialog(
                msg,
                callback = callback
            )
        }
    }

    /**
     * Same dialog for callers that hold the activity directly, so no null check is needed.
     */
    fun showNearbyDevicesOpenPermissionDialog(
        activity:AppCompatActivity,
        callback: (Int)-> Unit) {
            val resources = activity.getString(R.string.module_device_manger_ask_for_nearby_devce_permission)
            val msg = Html.fromHtml(resources,Html.FROM_HTML_MODE_LEGACY).toString()
            return ScanProcessDialogHelper(activity).showManualOpenPermissionDialog(
                msg,
                callback = callback
            )
    }

    /**
     * Both fine and coarse location must be granted; fine is checked first, so a denied fine
     * permission returns false without checking coarse.
     */
    fun isLocationPermissionAccpet(context: Context): Boolean {
        val permissionStatusFine =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        if (permissionStatusFine != PackageManager.PERMISSION_GRANTED) {
            LogUtil.w("PermissionUtils,${Manifest.permission.ACCESS_FINE_LOCATION} permission deny")
            return false
        }
        val permissionStatusCoarse =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (permissionStatusCoarse != PackageManager.PERMISSION_GRANTED) {
            LogUtil.w("PermissionUtils,${Manifest.permission.ACCESS_COARSE_LOCATION} permission deny")
            return false
        }
        return true
    }
}
