/*
 * Spreads one fixed spacing across the columns of a grid RecyclerView by setting each item's
 * offsets from its column index, so every item gives up the same total width while the gaps stay
 * equal. Left and right swap when the default locale is right-to-left. The column comes from the
 * adapter position, so the math holds only when each item fills one span.
 */
package com.syretro.nebula.librarybase.widget

import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

class GridSpacingItemDecoration(private var spanCount: Int, private var spacing: Int, private var includeEdge: Boolean) : RecyclerView.ItemDecoration() {

    private fun isRtl(): Boolean = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With includeEdge, spanCount 3 and spacing 30, the three columns get left/right offsets
        // of 30/10, 20/20 and 10/30, so neighbouring offsets add up to 30.
        val column = position % spanCount

        if (includeEdge) {
            if (isRtl()) {
                outRect.right = spacing - column * spacing / spanCount
                outRect.left = (column + 1) * spacing / spanCount
            } else {
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
            }

            // Only the first row gets top spacing, while every row gets bottom spacing, so rows
            // end up exactly one spacing apart.
            if (position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            // Without edges, the outer sides get 0, and the same example gives left/right offsets
            // of 0/20, 10/10 and 20/0.
            if (isRtl()) {
                outRect.right = column * spacing / spanCount
                outRect.left = spacing - (column + 1) * spacing / spanCount
            } else {
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
            }
            // Here spacing goes above every row except the first, so it appears only between rows.
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
