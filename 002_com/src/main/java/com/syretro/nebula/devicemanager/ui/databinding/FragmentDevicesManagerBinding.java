/*
 * View binding for the devices-manager fragment, whose root is a FrameLayout. getRoot returns the
 * rootFrame field.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentDevicesManagerBinding implements ViewBinding {

  @NonNull
  public FrameLayout rootFrame;

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootFrame;
  }
}
