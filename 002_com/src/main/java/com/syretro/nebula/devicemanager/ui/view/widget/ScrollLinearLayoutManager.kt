/*
 * Linear layout manager whose vertical scrolling stays off until scrollEnabled is set true;
 * horizontal scrolling behaves as in LinearLayoutManager.
 */
package com.syretro.nebula.devicemanager.ui.view.widget

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class ScrollLinearLayoutManager(
    context: Context?,
    orientation: Int
) : LinearLayoutManager(context, orientation, false) {

    var scrollEnabled = false

    override fun canScrollVertically(): Boolean {
        return scrollEnabled && super.canScrollVertically()
    }
}
