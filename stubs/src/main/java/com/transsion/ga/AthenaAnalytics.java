package com.transsion.ga;

import android.content.Context;

/**
 * Stand-in for the vendor's Athena analytics service set-up. It starts no service and sends
 * nothing.
 */
public class AthenaAnalytics {

    public static void init(Context context, String packageName, int appId, boolean test, boolean enable) {
    }

    public static void enable(boolean enable) {
    }

    public static void setTest(boolean test) {
    }
}
