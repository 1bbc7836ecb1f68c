/*
 * Wraps a ConstraintLayout as a view binding root, and getRoot simply forwards to getRootView.
 */
package com.syretro.nebula.main.devicesmanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CommonInputDailogBinding implements ViewBinding {
    /**
     * The field is public and unassigned in this class, so the creator of the binding sets it
     * before use.
     */
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootView();
    }

}
