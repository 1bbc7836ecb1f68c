/*
 * Declares the views and bindable variables that the connect-failed screen's binding shares with
 * its implementation. The implementation fills these fields from the layout and reads mViewModel
 * and mClickProxy when it refreshes views. The constructor passes the binding component, the root
 * and the count of local observables to ViewDataBinding, and it stores five of the views it
 * receives.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.devicemanager.ui.viewmodel.ConnectFailedViewModel;
import com.syretro.nebula.librarybase.base.ClickProxy;
import com.syretro.nebula.librarybase.widget.StatusBarView;
import com.syretro.nebula.librarybase.widget.TwoButtonView;

public abstract class FragmentConnectFailedBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView hardwareCloseText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView openHardwareText;

  @NonNull
  public final TwoButtonView buttons;

  /**
   * The implementation's setters write this field and also set dirty bits; writing the field
   * directly requests no rebind.
   */
  @Bindable
  public ConnectFailedViewModel mViewModel;

  @Bindable
  public ClickProxy mClickProxy;

  public FragmentConnectFailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusBarView sbStatus, Toolbar toolbar,
      TextView hardwareCloseText, TextView tvStatus,
      TextView descriptionText, TextView openHardwareText,
      TwoButtonView buttons, ImageView view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.hardwareCloseText = hardwareCloseText;
    this.descriptionText = descriptionText;
    this.openHardwareText = openHardwareText;
    this.buttons = buttons;
  }
}
