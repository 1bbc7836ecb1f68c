/*
 * Binds the family_add_device layout and exposes its IOTHeadView, StatusBarView, device ImageView,
 * two ItemView rows (itemviewName and itemviewRoom) and a TwoButtonView. It also holds two
 * bindable inputs, a RoomViewModel and a ClickProxy, whose setters are abstract and must be
 * supplied by a subclass; the getters return the stored fields. Every inflate and bind factory
 * ends in ViewDataBinding with the family_add_device layout id, passing DataBindingUtil's default
 * component when none is supplied.
 */
package com.syretro.nebula.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.family.R;
import com.syretro.nebula.family.ui.viewmodel.RoomViewModel;
import com.syretro.nebula.librarybase.base.ClickProxy;
import com.syretro.nebula.librarybase.widget.ItemView;
import com.syretro.nebula.librarybase.widget.StatusBarView;
import com.syretro.nebula.librarybase.widget.TwoButtonView;
import com.transsion.iot.widget.head.IOTHeadView;

public abstract class FamilyAddDeviceBinding extends ViewDataBinding {
  @NonNull
  public final IOTHeadView headView;

  @NonNull
  public final ItemView itemviewName;

  @NonNull
  public final ItemView itemviewRoom;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TwoButtonView tbvView;

  /**
   * Stays null until setRoomViewModel is called; a subclass reading it during a bind must allow
   * for that.
   */
  @Bindable
  protected RoomViewModel mRoomViewModel;

  @Bindable
  protected ClickProxy mClickProxy;

  /**
   * The views arrive already located by the concrete subclass; _localFieldCount is the number of
   * observable fields that subclass watches.
   */
  protected FamilyAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IOTHeadView headView, ItemView itemviewName, ItemView itemviewRoom, ImageView ivDevice,
      StatusBarView statusBar, TwoButtonView tbvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.itemviewName = itemviewName;
    this.itemviewRoom = itemviewRoom;
    this.ivDevice = ivDevice;
    this.statusBar = statusBar;
    this.tbvView = tbvView;
  }

  public abstract void setRoomViewModel(@Nullable RoomViewModel roomViewModel);

  @Nullable
  public RoomViewModel getRoomViewModel() {
    return mRoomViewModel;
  }

  public abstract void setClickProxy(@Nullable ClickProxy clickProxy);

  @Nullable
  public ClickProxy getClickProxy() {
    return mClickProxy;
  }

  @NonNull
  public static FamilyAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FamilyAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<FamilyAddDeviceBinding>inflateInternal(inflater, R.layout.family_add_device, root, attachToRoot, component);
  }

  @NonNull
  public static FamilyAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FamilyAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout params are applied.
    return ViewDataBinding.<FamilyAddDeviceBinding>inflateInternal(inflater, R.layout.family_add_device, null, false, component);
  }

  public static FamilyAddDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FamilyAddDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns ViewDataBinding, hence the cast; it uses the same layout id as
    // inflate.
    return (FamilyAddDeviceBinding)bind(component, view, R.layout.family_add_device);
  }
}
