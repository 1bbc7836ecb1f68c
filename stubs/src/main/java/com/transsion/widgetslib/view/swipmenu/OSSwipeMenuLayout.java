/*
 * setMenuCreator builds one button per item of the right menu, ignoring the left one, each
 * reporting its item's position and its index, and leaves the menu closed. A horizontal move past
 * the touch slop takes the touch from the children; on release, a swipe past the slop towards the
 * start opens the menu if it has buttons, and one the other way closes it.
 */
package com.transsion.widgetslib.view.swipmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the vendor's swipe menu row (com.transsion.widgetslib): a row whose content, swiped
 * towards the start, shows the action buttons its menu creator added at its end (at its start when
 * RTL); tapping one reports it and closes the menu.
 */
public class OSSwipeMenuLayout extends FrameLayout {

    public interface MenuCreator {
        void create(SwipeMenu leftMenu, SwipeMenu rightMenu);
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(View view, int position, int index);
    }

    /** The actions on one side of the row. */
    public static class SwipeMenu {
        final List<SwipeMenuItem> items = new ArrayList<>();

        public void addMenuItem(SwipeMenuItem item) {
            items.add(item);
        }
    }

    private final LinearLayout mMenuView;
    private final int mTouchSlop;
    private boolean mRtl;
    private float mDownX;
    private OnMenuItemClickListener mListener;

    public OSSwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMenuView = new LinearLayout(context);
        mMenuView.setVisibility(GONE);
        addView(mMenuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public boolean isRtl() {
        return mRtl;
    }

    public void setRtl(boolean rtl) {
        mRtl = rtl;
        ((LayoutParams) mMenuView.getLayoutParams()).gravity = rtl ? Gravity.START : Gravity.END;
    }

    public void setMenuCreator(MenuCreator creator) {
        SwipeMenu left = new SwipeMenu();
        SwipeMenu right = new SwipeMenu();
        creator.create(left, right);
        mMenuView.removeAllViews();
        List<SwipeMenuItem> items = right.items;
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            button.setPadding(padding, 0, padding, 0);
            button.setTextColor(0xFFFFFFFF);
            if (item.textRes != 0) button.setText(item.textRes);
            if (item.backgroundColorRes != 0) button.setBackgroundColor(getContext().getColor(item.backgroundColorRes));
            final int index = i;
            button.setOnClickListener(v -> {
                close();
                if (mListener != null) mListener.onMenuItemClick(v, item.position, index);
            });
            mMenuView.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        close();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mListener = listener;
    }

    public void close() {
        mMenuView.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mDownX) > mTouchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float towardsStart = mRtl ? ev.getX() - mDownX : mDownX - ev.getX();
            if (towardsStart > mTouchSlop && mMenuView.getChildCount() > 0) {
                mMenuView.setVisibility(VISIBLE);
                mMenuView.bringToFront();
            } else if (-towardsStart > mTouchSlop) {
                close();
            }
        }
        return true;
    }
}
