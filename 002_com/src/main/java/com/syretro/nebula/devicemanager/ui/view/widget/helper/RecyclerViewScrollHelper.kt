/*
 * Starts a smooth scroll on a RecyclerView's own layout manager and chooses how the target item
 * aligns. MOVE_TOP aligns it with the start edge, and MOVE_CENTER aligns it with the end edge. Any
 * other value uses LinearSmoothScroller's default snapping.
 */
package com.syretro.nebula.devicemanager.ui.view.widget.helper

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewScrollHelper {

    fun smoothScrollToPosition(recyclerView: RecyclerView, move: Int, position: Int) {
        val mLayoutManager = recyclerView.layoutManager
        val scroller = when (move) {
            MOVE_TOP -> {
                TopSmoothScroller(recyclerView.context)
            }
            MOVE_CENTER -> {
                BottomSmoothScroller(recyclerView.context)
            }
            else -> {
                LinearSmoothScroller(recyclerView.context)
            }
        }.also {
            it.targetPosition = position
        }
        // Throws if the RecyclerView has no layout manager yet.
        mLayoutManager!!.startSmoothScroll(scroller)
    }

    class TopSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference(): Int {
            return SNAP_TO_START
        }

        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }

    /**
     * SNAP_TO_END places the target item's end against the list's end edge when it comes into
     * view.
     */
    class BottomSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference(): Int {
            return SNAP_TO_END
        }

        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_END
        }
    }

    const val MOVE_TOP = -1
    const val MOVE_CENTER = 1
}
