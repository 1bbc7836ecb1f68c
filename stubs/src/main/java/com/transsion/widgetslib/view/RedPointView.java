/*
 * setNum writes the number as text as it is; zero and negatives show too.
 */
package com.transsion.widgetslib.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the vendor widget library's red badge: a red oval showing a number in white.
 */
public class RedPointView extends TextView {

    public RedPointView(Context context) {
        this(context, null);
    }

    public RedPointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GradientDrawable oval = new GradientDrawable();
        oval.setShape(GradientDrawable.OVAL);
        oval.setColor(Color.RED);
        setBackground(oval);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    public void setNum(int num) {
        setText(String.valueOf(num));
    }
}
