/*
 * Declares the views and the click-proxy variable of a settings guide layout, and keeps the
 * content container and the toolbar as fields.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.librarybase.base.ClickProxy;
import com.syretro.nebula.librarybase.widget.StatusBarView;
import com.syretro.nebula.librarybase.widget.TwoButtonView;

public abstract class FragmentRoterToSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The click proxy is written by the subclass setter; no view model is declared here.
   */
  @Bindable
  public ClickProxy mClickProxy;

  /**
   * The two-button view, image and status bar arguments are accepted but not stored.
   */
  public FragmentRoterToSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TwoButtonView twoButtonView, ConstraintLayout contentLayout,
      ImageView ivDevices, StatusBarView sbStatus, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }
}
