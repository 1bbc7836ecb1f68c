/*
 * Abstract data-binding base for the device-connecting dialog layout. It holds the loadingView
 * image, and subclasses supply the binding logic.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDeviceConnectingDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loadingView;

  public FragmentDeviceConnectingDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
  }
}
