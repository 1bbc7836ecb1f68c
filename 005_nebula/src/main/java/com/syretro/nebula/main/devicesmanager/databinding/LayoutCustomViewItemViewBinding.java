/*
 * Wraps a RelativeLayout as a view binding root, and getRoot delegates to getRootView for it.
 */
package com.syretro.nebula.main.devicesmanager.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutCustomViewItemViewBinding implements ViewBinding {
    /**
     * The field is public and never set here, so it must be filled before getRoot is called.
     */
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootView();
    }

}
