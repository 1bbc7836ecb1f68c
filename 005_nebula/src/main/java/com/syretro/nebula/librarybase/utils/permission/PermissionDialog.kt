/*
 * Shows yes/no prompt dialogs that ask the user to turn on Wi‑Fi, location or Bluetooth, or to
 * grant location or nearby-device permission, and checks whether location is switched on. Each
 * dialog function builds a PromptDialog from a string resource and blocks dismissal by an outside
 * touch. It reports the user's choice through the callback: true for the positive button, false
 * for the negative one. The functions return nothing, so callers learn the result only through
 * that callback. checkGpsEnable does not use the dialogs and reads the system location state
 * directly.
 */
package com.syretro.nebula.librarybase.utils.permission

import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.text.Html
import com.syretro.nebula.librarybase.utils.weLifeShow
import com.syretro.nebula.main.devicesmanager.R
import com.transsion.widgetslib.dialog.PromptDialog

object PermissionDialog {

    /**
     * Both buttons cancel the dialog before invoking the callback, so the callback runs after
     * dismissal starts; every other dialog here invokes the callback first and cancels afterwards.
     */
    fun getWifiSwitchDialog(context: Context, resultCallback: (ret: Boolean) -> Unit) {
        PromptDialog.Builder(context)
            .setMessage(context.getString(R.string.module_device_manger_open_wifi_tips))
            .setCanceledOnTouchOutside(false)
            .setNegativeButton(context.getString(R.string.module_device_manger_cancel)) { dialog, _ ->
                dialog?.cancel()
                resultCallback.invoke(false)
            }
            .setPositiveButton(context.getString(R.string.module_device_manger_open)) { dialog, _ ->
                dialog?.cancel()
                resultCallback.invoke(true)
            }.weLifeShow()!!
    }


    /**
     * The positive button carries the settings label, not the open label, so a true result here
     * means the user chose to go to settings.
     */
    fun getGpsSwitchDialog(context: Context, resultCallback: (ret: Boolean) -> Unit) {
        PromptDialog.Builder(context)
            .setMessage(context.getString(R.string.module_device_manger_open_gps))
            .setCanceledOnTouchOutside(false)
            .setNegativeButton(context.getString(R.string.module_device_manger_cancel)) { dialog, _ ->
                resultCallback.invoke(false)
                dialog?.cancel()
            }
            .setPositiveButton(context.getString(R.string.module_device_manger_setting)) { dialog, _ ->
                resultCallback.invoke(true)
                dialog?.cancel()
            }.weLifeShow()!!
    }

    /**
     * The message is plain text; the connect and nearby-device dialogs below parse theirs as HTML
     * instead.
     */
    fun getLocationTipDialog(context: Context, resultCallback: (ret: Boolean) -> Unit) {
        PromptDialog.Builder(context)
            .setMessage(context.getString(R.string.module_device_manger_ask_for_permission))
            .setCanceledOnTouchOutside(false)
            .setNegativeButton(context.getString(R.string.module_device_manger_cancel)) { dialog, _ ->
                resultCallback.invoke(false)
                dialog?.cancel()
            }
            .setPositiveButton(context.getString(R.string.module_device_manger_open)) { dialog, _ ->
                resultCallback.invoke(true)
                dialog?.cancel()
            }.weLifeShow()

    }

    /**
     * The message resource is parsed as HTML in legacy mode, so markup inside the string is shown
     * as styled text. The mode-flag overload of Html.fromHtml needs API level 24 or higher.
     */
    fun getConnectLocationTipDialog(context: Context, resultCallback: (ret: Boolean) -> Unit) {
        PromptDialog.Builder(context)
            .setMessage(Html.fromHtml(context.getString(R.string.module_common_connect_need_location_permission), Html.FROM_HTML_MODE_LEGACY))
            .setCanceledOnTouchOutside(false)
            .setNegativeButton(context.getString(R.string.module_device_manger_cancel)) { dialog, _ ->
                resultCallback.invoke(false)
                dialog?.cancel()
            }
            .setPositiveButton(context.getString(R.string.module_device_manger_open)) { dialog, _ ->
                resultCallback.invoke(true)
                dialog?.cancel()
            }.weLifeShow()
    }

    /**
     * Uses the same HTML parsing and button handling as getConnectLocationTipDialog, with the
     * nearby-device permission text as the message.
     */
    fun getBleTipDialog(context: Context, resultCallback: (ret: Boolean) -> Unit) {
        PromptDialog.Builder(context)
            .setMessage(Html.fromHtml(context.getString(R.string.module_device_manger_ask_for_nearby_devce_permission), Html.FROM_HTML_MODE_LEGACY))
            .setCanceledOnTouchOutside(false)
            .setNegativeButton(context.getString(R.string.module_device_manger_cancel)) { dialog, _ ->
                resultCallback.invoke(false)
                dialog?.cancel()
            }
            .setPositiveButton(context.getString(R.string.module_device_manger_open)) { dialog, _ ->
                resultCallback.invoke(true)
                dialog?.cancel()
            }.weLifeShow()
    }

    /**
     * The plain-text message asks the user to turn on Bluetooth before connecting, and true means
     * the open button was pressed.
     */
    fun getBleDialog(context: Context, resultCallback: (ret: Boolean) -> Unit) {
        PromptDialog.Builder(context)
            .setMessage(context.getString(R.string.module_device_manger_connect_open_ble_tips))
            .setCanceledOnTouchOutside(false)
            .setNegativeButton(context.getString(R.string.module_device_manger_cancel)) { dialog, _ ->
                resultCallback.invoke(false)
                dialog?.cancel()
            }
            .setPositiveButton(context.getString(R.string.module_device_manger_open)) { dialog, _ ->
                resultCallback.invoke(true)
                dialog?.cancel()
            }.weLifeShow()
    }


    /**
     * Fetches LocationManager through the application context. If the service is not available,
     * the method returns false instead of throwing.
     */
    fun checkGpsEnable(context: Context): Boolean {
        val locationManager = context.applicationContext.getSystemService(
            Context.LOCATION_SERVICE
        ) as LocationManager? ?: return false
        // 获取GPS是否开启
        val gpsProviderEnabled: Boolean
        // On API 28 and above, the single system location switch decides the result.
        gpsProviderEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationManager.isLocationEnabled
        } else {
            // Below API 28, either provider counts as enabled. GPS off with network on gives true,
            // and only both off gives false.
            val gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            gpsProvider || networkProvider
        }
        return gpsProviderEnabled
    }

}
