package com.transsion.athenacust;

import android.os.Bundle;

/**
 * Stand-in for the vendor's Athena analytics event: one named event with its data. Nothing is
 * sent anywhere; submit() drops the event.
 */
public class AthenaCust {

    public AthenaCust(String eventName, int appId) {
    }

    public AthenaCust trackCommon(Bundle data, Bundle extra) {
        return this;
    }

    public void submit() {
    }
}
