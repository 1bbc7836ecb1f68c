/*
 * Declares the views and bindable variables of the family_device_detail layout, leaving the
 * variable setters to a subclass that also schedules rebinds. The static inflate and bind
 * factories use the default DataBindingComponent unless one is passed in, and resolve the layout
 * through R.layout.family_device_detail.
 */
package com.syretro.nebula.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.family.R;
import com.syretro.nebula.family.ui.viewmodel.RoomViewModel;
import com.syretro.nebula.family.ui.viewmodel.RouterDeviceViewModel;
import com.syretro.nebula.librarybase.base.ClickProxy;
import com.syretro.nebula.librarybase.widget.ItemView;
import com.syretro.nebula.librarybase.widget.StatusBarView;
import com.transsion.iot.widget.head.IOTHeadView;

public abstract class FamilyDeviceDetailBinding extends ViewDataBinding {
  @NonNull
  public final IOTHeadView headView;

  @NonNull
  public final ItemView itemViewMac;

  @NonNull
  public final ItemView itemViewName;

  @NonNull
  public final ItemView itemViewRoom;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView tbvView;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightText;

  /**
   * Written by the subclass setters and returned as-is by the getters below, without locking.
   */
  @Bindable
  protected RoomViewModel mRoomViewModel;

  @Bindable
  protected RouterDeviceViewModel mRouterViewModel;

  @Bindable
  protected ClickProxy mClickProxy;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The view arguments
   * are stored unchanged, in the order given.
   */
  protected FamilyDeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IOTHeadView headView, ItemView itemViewMac, ItemView itemViewName, ItemView itemViewRoom,
      ImageView ivRight, RelativeLayout rlItem, StatusBarView statusBar, TextView tbvView,
      TextView tvLeftText, TextView tvRightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.itemViewMac = itemViewMac;
    this.itemViewName = itemViewName;
    this.itemViewRoom = itemViewRoom;
    this.ivRight = ivRight;
    this.rlItem = rlItem;
    this.statusBar = statusBar;
    this.tbvView = tbvView;
    this.tvLeftText = tvLeftText;
    this.tvRightText = tvRightText;
  }

  /**
   * Implementations store the view model, mark it dirty and request a rebind; the getter only
   * reads the stored field.
   */
  public abstract void setRoomViewModel(@Nullable RoomViewModel roomViewModel);

  @Nullable
  public RoomViewModel getRoomViewModel() {
    return mRoomViewModel;
  }

  public abstract void setRouterViewModel(@Nullable RouterDeviceViewModel routerViewModel);

  @Nullable
  public RouterDeviceViewModel getRouterViewModel() {
    return mRouterViewModel;
  }

  public abstract void setClickProxy(@Nullable ClickProxy clickProxy);

  @Nullable
  public ClickProxy getClickProxy() {
    return mClickProxy;
  }

  @NonNull
  public static FamilyDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FamilyDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the inflated view is not
    // added to it.
    return ViewDataBinding.<FamilyDeviceDetailBinding>inflateInternal(inflater, R.layout.family_device_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FamilyDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FamilyDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the layout parameters of the layout's root
    // element are not resolved against a parent.
    return ViewDataBinding.<FamilyDeviceDetailBinding>inflateInternal(inflater, R.layout.family_device_detail, null, false, component);
  }

  public static FamilyDeviceDetailBinding bind(@NonNull View view) {
    // Uses the default component. The view must be the root of a family_device_detail layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FamilyDeviceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FamilyDeviceDetailBinding)bind(component, view, R.layout.family_device_detail);
  }
}
