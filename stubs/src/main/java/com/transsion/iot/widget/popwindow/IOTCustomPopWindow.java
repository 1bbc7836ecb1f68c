package com.transsion.iot.widget.popwindow;

import android.widget.PopupWindow;

/**
 * Stand-in for the vendor's popup window (com.transsion.iot.widget.popwindow): a PopupWindow.
 */
public class IOTCustomPopWindow extends PopupWindow {
}
