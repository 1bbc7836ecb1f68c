/*
 * Declares the views and the bindable variables for the screen that lists all the devices found by
 * a search. The layout includes a toolbar with a back icon and title, the device list, empty,
 * error and hint views, and a pair of action buttons. The view fields are final and are set once
 * from the constructor. A subclass maps the layout and passes the views in the constructor's
 * parameter order, which differs from the order of the field declarations. The view model, the
 * click proxy and the adapter are left for the subclass setters to fill and bind.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syretro.nebula.devicemanager.ui.viewmodel.SearchViewModel;
import com.syretro.nebula.librarybase.base.ClickProxy;
import com.syretro.nebula.librarybase.widget.StatusBarView;
import com.syretro.nebula.librarybase.widget.TwoButtonView;

public abstract class FragmentSearchAllDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final TwoButtonView actionButtons;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final TextView hintText;

  /**
   * The bindable fields below start out null until a subclass setter assigns them.
   */
  @Bindable
  public SearchViewModel mViewModel;

  @Bindable
  public ClickProxy mClickProxy;

  @Bindable
  public RecyclerView.Adapter mAdapter;

  /**
   * The arguments are taken by position, so a subclass must pass each view in exactly this order
   * to land it in the matching field.
   */
  public FragmentSearchAllDeviceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIcon, ImageView emptyIcon, RecyclerView deviceList,
      StatusBarView statusBar, Toolbar toolbar, TwoButtonView actionButtons, TextView titleText,
      TextView emptyText, TextView errorText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.emptyIcon = emptyIcon;
    this.deviceList = deviceList;
    this.toolbar = toolbar;
    this.actionButtons = actionButtons;
    this.titleText = titleText;
    this.emptyText = emptyText;
    this.errorText = errorText;
    this.hintText = hintText;
  }
}
