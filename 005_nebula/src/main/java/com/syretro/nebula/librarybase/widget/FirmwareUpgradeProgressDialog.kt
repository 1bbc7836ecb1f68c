/*
 * Shows a bottom-anchored dialog with a progress bar and a cancel control, which the user can also
 * dismiss with back or by tapping outside. Callers build it, push values through setProgress, and
 * attach a cancel action with setCancelClick, which returns the dialog so calls can chain.
 */
package com.syretro.nebula.librarybase.widget

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.ProgressBar
import android.widget.TextView
import com.syretro.nebula.main.devicesmanager.R

class FirmwareUpgradeProgressDialog : Dialog {

    private var mContext: Context? = null
    private var mProgress: ProgressBar? = null
    private var mTvCancel: TextView? = null

    constructor(context: Context) : this(context, R.style.OS_Dialog_Alert_Base)

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        mContext = context

        setContentView(R.layout.common_firmware_upgrade_dialog)
        mProgress = findViewById(R.id.progress)
        mTvCancel = findViewById(R.id.tvCancel)
        // A fully transparent window background removes the default dialog frame, so only the
        // layout's own drawing shows.
        window?.setBackgroundDrawable(ColorDrawable(0x00000000))

        window?.setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    fun setProgress(progress: Int) {
        mProgress?.setProgress(progress)
    }

    /**
     * Replaces any earlier cancel listener. The dialog is not dismissed here, so the callback must
     * do that itself.
     */
    fun setCancelClick(click: () -> Unit): FirmwareUpgradeProgressDialog {
        mTvCancel?.setOnClickListener { click() }
        return this
    }
}
