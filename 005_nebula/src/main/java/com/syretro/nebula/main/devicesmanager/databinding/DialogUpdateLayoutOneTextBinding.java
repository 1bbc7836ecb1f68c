/*
 * Gives a LinearLayout as a view binding root, with getRoot widening getRootView's result to View.
 */
package com.syretro.nebula.main.devicesmanager.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogUpdateLayoutOneTextBinding implements ViewBinding {
    /**
     * The field is unassigned here, so the binding's creator sets it before either getter is used.
     */
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootView();
    }

}
