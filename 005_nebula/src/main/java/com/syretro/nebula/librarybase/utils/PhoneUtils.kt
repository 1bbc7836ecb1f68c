/*
 * Answers two screen questions from the application's resources; the status bar height is whatever
 * StatusBarView reports.
 */
package com.syretro.nebula.librarybase.utils

import android.content.Context
import com.syretro.nebula.librarybase.widget.StatusBarView

object PhoneUtils {

    /**
     * A screen counts as large when its width exceeds 600 dp.
     */
    fun isLargeScreen(context: Context): Boolean {
        val displayMetrics = context.applicationContext.resources.displayMetrics
        // Pixels divided by density gives the width in dp: 1080 px at density 2.625 is about 411
        // dp, so that screen is not large.
        return displayMetrics.widthPixels / displayMetrics.density > 600f
    }

    fun getStatusBarHeight(context: Context): Int = StatusBarView.getStatusBarHeight(context)
}
