/*
 * Declares the views and bindable variables of a guide layout with a two-button view and a
 * toolbar. The subclass fills in the views and sets the two variables through its setters.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.devicemanager.ui.viewmodel.RouterGuideViewModel;
import com.syretro.nebula.librarybase.base.ClickProxy;
import com.syretro.nebula.librarybase.widget.StatusBarView;
import com.syretro.nebula.librarybase.widget.TwoButtonView;

public abstract class FragmentRoterGuideBinding extends ViewDataBinding {
  @NonNull
  public final TwoButtonView twoButtonView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Both variables are written by the subclass setters, which then request a rebind.
   */
  @Bindable
  public ClickProxy mClickProxy;

  @Bindable
  public RouterGuideViewModel mViewModel;

  /**
   * Only the two-button view and the toolbar are stored; the checkbox, image and status bar
   * arguments are not kept here.
   */
  public FragmentRoterGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TwoButtonView twoButtonView, CheckBox cbConfirm, ImageView ivDevices, StatusBarView sbStatus,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.twoButtonView = twoButtonView;
    this.toolbar = toolbar;
  }
}
