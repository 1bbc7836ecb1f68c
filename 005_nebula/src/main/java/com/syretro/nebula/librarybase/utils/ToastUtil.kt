/*
 * Shows short toasts through the application context; showForce keeps its last toast so that the
 * next showForce call can cancel it.
 */
package com.syretro.nebula.librarybase.utils

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

object ToastUtil {
    /**
     * Only showForce sets this, so a toast from show is never cancelled by showForce.
     */
    private var mToast: Toast? = null

    fun show(context: Context, @StringRes resId: Int) {
        Toast.makeText(context.applicationContext, resId, Toast.LENGTH_SHORT).show()
    }

    /**
     * Replaces the toast this shows last, if it is still up.
     */
    fun showForce(context: Context, @StringRes resId: Int) {
        mToast?.cancel()
        mToast = Toast.makeText(context.applicationContext, resId, Toast.LENGTH_SHORT).apply { show() }
    }
}
