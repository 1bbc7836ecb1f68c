/*
 * Shows prompt dialogs that ask the user to turn on Wi-Fi, Bluetooth, GPS or a hotspot, to grant a
 * permission, or to connect to a network, and reports each outcome to the caller's callback as one
 * of three companion codes. Each show method builds a PromptDialog only when the last one of that
 * kind is not showing, keeps it in that kind's field, and displays it with weLifeShow. All dialogs
 * share the mIsCancelOutSide flag, which tells a button press apart from a plain dismiss. Call
 * onDestroy when the host goes away: it dismisses every kept dialog and drops the activity, so
 * later show calls do nothing.
 */
package com.syretro.nebula.librarybase.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.syretro.nebula.main.devicesmanager.R
import com.transsion.widgetslib.dialog.PromptDialog

/**
 * MissingPermission is suppressed for the BluetoothAdapter.enable() call below, which has no
 * permission check of its own here.
 */
@SuppressLint("MissingPermission")
class ScanProcessDialogHelper(var activity: Activity?) {

    /**
     * Each field keeps the last dialog built for its kind so that a repeat call is ignored while
     * that dialog is open, and so that onDestroy can dismiss it.
     */
    private var mOpenGpsDialog: PromptDialog? = null
    private var mOpenBleDialog: PromptDialog? = null
    /**
     * Both permission methods store their dialog here, so only one permission prompt of either
     * variant can be open at a time.
     */
    private var mPermissionDialog: PromptDialog? = null
    private var mOpenWifiDialog: PromptDialog? = null
    private var mOpenApDialog: PromptDialog? = null
    private var mConnectWifiDialog: PromptDialog? = null

    // Stays true unless a button was pressed, so a dismiss without a button counts as an outside cancel
    private var mIsCancelOutSide: Boolean = true

    /**
     * Reports DISMISS_TYPE_POSITIVE for the open button, NEGATIVE for cancel, and OUTSIDE for any
     * other dismissal, such as back or a tap outside.
     */
    fun showWifiDialog(callback: (Int) -> Unit) {
        activity?.run {
            // `!= true` also treats a null field, from a first call, as not showing, so the dialog
            // is built.
            if (mOpenWifiDialog?.isShowing != true) {
                mOpenWifiDialog = PromptDialog.Builder(this)
                    .setMessage(this.getString(R.string.module_device_manger_open_wifi_tips))
                    .setOnDismissListener {
                        // Trace: back pressed, so the flag is still true and OUTSIDE (3) is
                        // reported. Cancel pressed, so the handler sets false and reports NEGATIVE
                        // (2), and this listener reports nothing. This relies on the listener
                        // running after the handler has cleared the flag.
                        if (mIsCancelOutSide)
                            callback.invoke(DISMISS_TYPE_OUTSIDE)
                        // Resetting here makes the next dialog of any kind start with the flag
                        // set, because the flag is shared.
                        mIsCancelOutSide = true
                    }
                    .setNegativeButton(this.getString(R.string.module_device_manger_cancel)) { dialog, _ ->
                        dialog?.cancel()
                        // Cleared after cancel() so the pending dismiss does not also report
                        // OUTSIDE, which would call the callback twice.
                        mIsCancelOutSide = false
                        callback.invoke(DISMISS_TYPE_NEGATIVE)
                    }
                    .setPositiveButton(this.getString(R.string.module_device_manger_open)) { dialog, _ ->
                        dialog?.cancel()
                        mIsCancelOutSide = false
                        callback.invoke(DISMISS_TYPE_POSITIVE)
                    }.weLifeShow()
            }
        }
    }

    /**
     * Same flow, but the message is the caller's text, and after reporting POSITIVE it opens this
     * app's system details screen, where permissions can be granted by hand.
     */
    fun showManualOpenPermissionDialog(content: String, callback: (Int) -> Unit) {
        activity?.run {
            if (mPermissionDialog?.isShowing != true) {
                mPermissionDialog = PromptDialog.Builder(this)
                    .setMessage(content)
                    .setOnDismissListener {
                        if (mIsCancelOutSide)
                            callback.invoke(DISMISS_TYPE_OUTSIDE)
                        mIsCancelOutSide = true
                    }
                    .setNegativeButton(this.getString(R.string.module_device_manger_cancel)) { dialog, _ ->
                        dialog?.cancel()
                        mIsCancelOutSide = false
                        callback.invoke(DISMISS_TYPE_NEGATIVE)
                    }
                    .setPositiveButton(this.getString(R.string.module_device_manger_setting)) { dialog, _ ->
                        dialog?.cancel()
                        mIsCancelOutSide = false
                        callback.invoke(DISMISS_TYPE_POSITIVE)
                        // Builds the same intent that getSettingIntent returns.
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // The "package:" URI names which app's details screen the settings action
                        // opens.
                        intent.data = Uri.parse("package:" + this.application.packageName)
                        // NEW_TASK starts the settings screen in its own task rather than on this
                        // activity's back stack.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }.weLifeShow()
            }
        }
    }

    /**
     * Same as showManualOpenPermissionDialog except the positive button only reports POSITIVE, so
     * the caller must open settings itself.
     */
    fun showManualOpenPermissionDialog2(content: String, callback: (Int) -> Unit) {
        activity?.run {
            if (mPermissionDialog?.isShowing != true) {
                mPermissionDialog = PromptDialog.Builder(this)
                    .setMessage(content)
                    .setOnDismissListener {
                        if (mIsCancelOutSide)
                            callback.invoke(DISMISS_TYPE_OUTSIDE)
                        mIsCancelOutSide = true
                    }
                    .setNegativeButton(this.getString(R.string.module_device_manger_cancel)) { dialog, _ ->
                        dialog?.cancel()
                        mIsCancelOutSide = false
                        callback.invoke(DISMISS_TYPE_NEGATIVE)
                    }
                    .setPositiveButton(this.getString(R.string.module_device_manger_setting)) { dialog, _ ->
                        dialog?.cancel()
                        mIsCancelOutSide = false
                        callback.invoke(DISMISS_TYPE_POSITIVE)
                    }.weLifeShow()
            }
        }
    }

    /**
     * The positive button reports POSITIVE first and then asks the default Bluetooth adapter to
     * switch on directly, with no settings screen.
     */
    fun showOpenBleDialog(callback: (Int) -> Unit) {
        activity?.run {
            if (mOpenBleDialog?.isShowing != true) {
                mOpenBleDialog = PromptDialog.Builder(this)
                    .setMessage(this.getString(R.string.module_device_manger_connect_open_ble_tips))
                    .setOnDismissListener {
                        if (mIsCancelOutSide)
                            callback.invoke(DISMISS_TYPE_OUTSIDE)
                        mIsCancelOutSide = true
                    }
                    .setNegativeButton(this.getString(R.string.module_device_manger_cancel)) { dialog, _ ->
                        dialog?.cancel()
                        mIsCancelOutSide = false
                        callback.invoke(DISMISS_TYPE_NEGATIVE)
                    }
                    .setPositiveButton(this.getString(R.string.module_device_manger_open)) { dialog, _ ->
                        dialog?.cancel()
                        mIsCancelOutSide = false
                        callback.invoke(DISMISS_TYPE_POSITIVE)
                        // Runs after the callback, so the callback sees the adapter state from
                        // before enabling.
                        BluetoothAdapter.getDefaultAdapter().enable()
                    }.weLifeShow()
            }
        }
    }

    /**
     * The positive button is labelled as settings, but it only reports POSITIVE, so the caller
     * must open the location settings.
     */
    fun showOpenGpsDialog(callback: (Int) -> Unit) {
        activity?.run {
            if (mOpenGpsDialog?.isShowing != true) {
                mOpenGpsDialog = PromptDialog.Builder(this)
                    .setMessage(this.getString(R.string.module_device_manger_open_gps))
                    .setOnDismissListener {
                        if (mIsCancelOutSide)
                            callback.invoke(DISMISS_TYPE_OUTSIDE)
                        mIsCancelOutSide = true
                    }
                    .setNegativeButton(this.getString(R.string.module_device_manger_cancel)) { dialog, _ ->
                        dialog?.cancel()
                        mIsCancelOutSide = false
                        callback.invoke(DISMISS_TYPE_NEGATIVE)
                    }
                    .setPositiveButton(this.getString(R.string.module_device_manger_setting)) { dialog, _ ->
                        dialog?.cancel()
                        mIsCancelOutSide = false
                        callback.invoke(DISMISS_TYPE_POSITIVE)
                    }.weLifeShow()
            }
        }
    }

    /**
     * The message is a format string filled with the app name and the hotspot label as its two
     * arguments.
     */
    fun showOpenApDialog(callback: (Int) -> Unit) {
        activity?.run {
            if (mOpenApDialog?.isShowing != true) {
                mOpenApDialog = PromptDialog.Builder(this)
                    .setMessage(
                        this.getString(
                            R.string.module_device_watch_open_request,
                            this.getString(R.string.welife_app_name),
                            this.getString(R.string.hotspot)
                        )
                    )
                    .setOnDismissListener {
                        if (mIsCancelOutSide)
                            callback.invoke(DISMISS_TYPE_OUTSIDE)
                        mIsCancelOutSide = true
                    }
                    .setNegativeButton(this.getString(R.string.module_device_manger_cancel)) { dialog, _ ->
                        dialog?.cancel()
                        mIsCancelOutSide = false
                        callback.invoke(DISMISS_TYPE_NEGATIVE)
                    }
                    .setPositiveButton(this.getString(R.string.module_device_manger_open)) { dialog, _ ->
                        dialog?.cancel()
                        mIsCancelOutSide = false
                        callback.invoke(DISMISS_TYPE_POSITIVE)
                    }.weLifeShow()
            }
        }
    }

    /**
     * The ssid is put into the message so the user sees which network to reconnect to.
     */
    fun showConnectWifiDialog(ssid: String, callback: (Int) -> Unit) {
        activity?.run {
            if (mConnectWifiDialog?.isShowing != true) {
                mConnectWifiDialog = PromptDialog.Builder(this)
                    .setMessage(this.getString(R.string.module_device_mifi_connect_wifi_back, ssid))
                    .setOnDismissListener {
                        if (mIsCancelOutSide)
                            callback.invoke(DISMISS_TYPE_OUTSIDE)
                        mIsCancelOutSide = true
                    }
                    .setNegativeButton(this.getString(R.string.module_device_manger_cancel)) { dialog, _ ->
                        dialog?.cancel()
                        mIsCancelOutSide = false
                        callback.invoke(DISMISS_TYPE_NEGATIVE)
                    }
                    .setPositiveButton(this.getString(R.string.module_device_watch_go_connect)) { dialog, _ ->
                        dialog?.cancel()
                        mIsCancelOutSide = false
                        callback.invoke(DISMISS_TYPE_POSITIVE)
                    }.weLifeShow()
            }
        }
    }


    /**
     * Dismissing the kept dialogs fires their dismiss listeners, so a dialog still open here
     * reports OUTSIDE to its callback.
     */
    fun onDestroy() {
        mPermissionDialog?.dismiss()
        mOpenApDialog?.dismiss()
        mOpenBleDialog?.dismiss()
        mOpenGpsDialog?.dismiss()
        mOpenWifiDialog?.dismiss()
        mConnectWifiDialog?.dismiss()
        // With activity null, every show method's activity?.run block is skipped, and the activity
        // reference is released.
        activity = null
    }

    companion object {
        /**
         * Codes passed to the callbacks: 1 for the positive button, 2 for the negative button, and
         * 3 for a dismiss without a button.
         */
        const val DISMISS_TYPE_POSITIVE = 1
        const val DISMISS_TYPE_NEGATIVE = 2
        const val DISMISS_TYPE_OUTSIDE = 3
        /**
         * Returns an intent for this app's system details screen, taking the package from the
         * given context, for callers that open settings themselves, for example after
         * showManualOpenPermissionDialog2.
         */
        fun getSettingIntent(context: Context): Intent {
            return Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.parse("package:${context.packageName}")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
    }
}
