package com.transsion.sort;

import android.content.Context;

import java.text.Collator;
import java.util.Collections;
import java.util.LinkedList;

/**
 * Stand-in for the vendor's locale-aware string sort: sorts the list in place in the order of the
 * context's language (java.text.Collator).
 */
public class SortUtil {
    private final Collator mCollator;

    public SortUtil(Context context) {
        mCollator = Collator.getInstance(context.getResources().getConfiguration().getLocales().get(0));
    }

    public void sortString(LinkedList<String> list) {
        Collections.sort(list, mCollator);
    }
}
