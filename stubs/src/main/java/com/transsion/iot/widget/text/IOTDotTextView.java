package com.transsion.iot.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the vendor's text view with a dot marker (com.transsion.iot.widget.text): a plain
 * TextView.
 */
public class IOTDotTextView extends TextView {
    public IOTDotTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
