/*
 * Exposes a FrameLayout as a view binding root, and getRoot reuses getRootView.
 */
package com.syretro.nebula.main.devicesmanager.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentBlankBinding implements ViewBinding {
    /**
     * Because this class never assigns the field, it must be set before the root is read.
     */
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootView();
    }

}
