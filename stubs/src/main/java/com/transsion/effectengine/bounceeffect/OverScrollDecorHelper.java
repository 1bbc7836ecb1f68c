package com.transsion.effectengine.bounceeffect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the vendor effect engine's bounce over-scroll: the list gets the platform's own
 * over-scroll effect instead, in either orientation (0 vertical, 1 horizontal).
 */
public class OverScrollDecorHelper {

    public static void setUpOverScroll(RecyclerView recyclerView, int orientation) {
        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }
}
