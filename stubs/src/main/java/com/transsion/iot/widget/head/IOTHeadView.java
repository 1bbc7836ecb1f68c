package com.transsion.iot.widget.head;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the vendor's screen header (com.transsion.iot.widget.head): a back button on the
 * left, the title, and on the right an action image (app:rightImg, or set by binding) or a
 * select-all check box. The header's clickable state enables its right action.
 */
public class IOTHeadView extends LinearLayout {
    private final ImageView mLeft;
    private final TextView mTitle;
    private final ImageView mRight;
    private final CheckBox mCheckBox;

    public IOTHeadView(Context context) {
        this(context, null);
    }

    public IOTHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        mLeft = new ImageView(context);
        mLeft.setImageResource(android.R.drawable.ic_media_previous);
        mLeft.setContentDescription("back");
        addView(mLeft, new LayoutParams(size, size));
        mTitle = new TextView(context);
        mTitle.setTextSize(18);
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mRight = new ImageView(context);
        mRight.setVisibility(GONE);
        addView(mRight, new LayoutParams(size, size));
        mCheckBox = new CheckBox(context);
        mCheckBox.setVisibility(GONE);
        addView(mCheckBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TypedArray a = context.obtainStyledAttributes(attrs, com.syretro.nebula.R.styleable.IOTHeadView);
        setRightImg(this, a.getDrawable(com.syretro.nebula.R.styleable.IOTHeadView_rightImg), null);
        a.recycle();
    }

    public void setOnLeftClick(View.OnClickListener listener) {
        mLeft.setOnClickListener(listener);
    }

    public void setOnRightClick(View.OnClickListener listener) {
        mRight.setOnClickListener(listener);
        mCheckBox.setOnClickListener(listener);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        mRight.setEnabled(clickable);
    }

    public static void setTitle(IOTHeadView view, String title) {
        view.mTitle.setText(title);
    }

    /** Shows the right action with this image; a false show hides it. */
    public static void setRightImg(IOTHeadView view, Drawable drawable, Boolean show) {
        view.mRight.setImageDrawable(drawable);
        view.mRight.setVisibility(drawable != null && !Boolean.FALSE.equals(show) ? VISIBLE : GONE);
    }

    public static void setLeftImg(IOTHeadView view, Drawable drawable, Boolean show) {
        view.mLeft.setImageDrawable(drawable);
        view.mLeft.setVisibility(Boolean.FALSE.equals(show) ? GONE : VISIBLE);
    }

    /** Shows the right check box in this state; a false show hides it. */
    public static void setCheckBoxChecked(IOTHeadView view, Boolean checked, Boolean show) {
        view.mCheckBox.setChecked(Boolean.TRUE.equals(checked));
        view.mCheckBox.setVisibility(Boolean.FALSE.equals(show) ? GONE : VISIBLE);
    }
}
