/*
 * Exposes a ConstraintLayout as the root for the ViewBinding contract: getRoot returns the same
 * rootView as getRootLayout, which is null until rootView is assigned.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentBleConnectGuideBinding implements ViewBinding {

  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }
}
