/*
 * Holds a ConstraintLayout root for a view binding, and getRoot returns it through getRootView.
 */
package com.syretro.nebula.main.devicesmanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogLoadingBinding implements ViewBinding {
    /**
     * No code here writes this field, so it has to be assigned before getRoot is called.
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
