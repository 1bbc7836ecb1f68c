/*
 * Abstract data binding for the family_device_select_room layout. It holds fixed references to the
 * header, the room list and the status bar, plus two bindable variables: a RoomViewModel and a
 * ClickProxy. Each static inflate and bind method passes the layout id to ViewDataBinding, which
 * returns the concrete binding for that layout. Subclasses implement the setters and write the
 * protected fields, and the getters here read those fields back.
 */
package com.syretro.nebula.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syretro.nebula.family.R;
import com.syretro.nebula.family.ui.viewmodel.RoomViewModel;
import com.syretro.nebula.librarybase.base.ClickProxy;
import com.syretro.nebula.librarybase.widget.StatusBarView;
import com.transsion.iot.widget.head.IOTHeadView;

public abstract class FamilyDeviceSelectRoomBinding extends ViewDataBinding {
  @NonNull
  public final IOTHeadView headView;

  @NonNull
  public final RecyclerView rvRoomList;

  @NonNull
  public final StatusBarView statusBar;

  /**
   * Protected so the subclass setter can store it. The getter returns the last value set, or null
   * before any set.
   */
  @Bindable
  protected RoomViewModel mViewModel;

  @Bindable
  protected ClickProxy mClickProxy;

  /**
   * The subclass supplies _localFieldCount, the number of observable fields it tracks;
   * FamilyDeviceSelectRoomBindingImpl passes 0. The view references are assigned once here and
   * stay fixed for the life of the binding.
   */
  protected FamilyDeviceSelectRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IOTHeadView headView, RecyclerView rvRoomList, StatusBarView statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.rvRoomList = rvRoomList;
    this.statusBar = statusBar;
  }

  public abstract void setViewModel(@Nullable RoomViewModel viewModel);

  @Nullable
  public RoomViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickProxy(@Nullable ClickProxy clickProxy);

  @Nullable
  public ClickProxy getClickProxy() {
    return mClickProxy;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated layout is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FamilyDeviceSelectRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FamilyDeviceSelectRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FamilyDeviceSelectRoomBinding>inflateInternal(inflater, R.layout.family_device_select_room, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, as the component overload at 81 shows.
   */
  @NonNull
  public static FamilyDeviceSelectRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FamilyDeviceSelectRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FamilyDeviceSelectRoomBinding>inflateInternal(inflater, R.layout.family_device_select_room, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The cast at 90 only holds if the view came from
   * family_device_select_room.
   */
  public static FamilyDeviceSelectRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FamilyDeviceSelectRoomBinding bind(@NonNull View view, @Nullable Object component) {
    return (FamilyDeviceSelectRoomBinding)bind(component, view, R.layout.family_device_select_room);
  }
}
