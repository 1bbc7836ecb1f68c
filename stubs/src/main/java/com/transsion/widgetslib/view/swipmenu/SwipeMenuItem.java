package com.transsion.widgetslib.view.swipmenu;

import android.content.Context;

/**
 * Stand-in for the vendor's swipe menu action (com.transsion.widgetslib): its text and background
 * colour, and the list position it acts on.
 */
public class SwipeMenuItem {
    final Context context;
    final int position;
    int textRes;
    int backgroundColorRes;

    public SwipeMenuItem(Context context, int position) {
        this.context = context;
        this.position = position;
    }

    public void setText(int textRes) {
        this.textRes = textRes;
    }

    public void setBackgroundColorResource(int colorRes) {
        this.backgroundColorRes = colorRes;
    }
}
