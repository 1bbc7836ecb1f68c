/*
 * A view that measures to the system status bar height and takes its width from the parent's spec.
 * The height is read once at construction from the platform's status_bar_height dimension.
 */
package com.syretro.nebula.librarybase.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.View.MeasureSpec

class StatusBarView : View {
    private var mStatusBarHeight = 0

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    fun init(context: Context) {
        mStatusBarHeight = getStatusBarHeight(context)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The height spec is ignored, so any height set in a layout has no effect; the width is
        // the spec's size whatever its mode.
        setMeasuredDimension(width, mStatusBarHeight)
    }

    companion object {
        fun getStatusBarHeight(context: Context): Int {
            var statusBarHeight = 0
            val res = context.resources
            val resourceId = res.getIdentifier("status_bar_height", "dimen", "android")
            // getIdentifier returns 0 when the dimension is not found, which leaves the height at
            // 0.
            if (resourceId > 0) {
                statusBarHeight = res.getDimensionPixelSize(resourceId)
            }
            return statusBarHeight
        }
    }
}
