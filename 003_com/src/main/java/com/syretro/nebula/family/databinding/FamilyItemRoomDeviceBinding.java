/*
 * Declares the bindable FamilyDeviceBean of a room device row, together with the factory methods
 * that inflate or bind family_item_room_device. Overloads without a component forward to their
 * deprecated counterparts, passing DataBindingUtil.getDefaultComponent(), and those delegate to
 * ViewDataBinding's inflateInternal or bind. The setter is abstract and left to a concrete
 * subclass, which stores the bean and schedules a rebind; the getter only returns
 * mFamilyDeviceBean.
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

import com.syretro.nebula.family.R;
import com.syretro.nebula.family.bean.FamilyDeviceBean;

public abstract class FamilyItemRoomDeviceBinding extends ViewDataBinding {
  @Bindable
  protected FamilyDeviceBean mFamilyDeviceBean;

  protected FamilyItemRoomDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must write mFamilyDeviceBean, since getFamilyDeviceBean returns only that
   * field.
   */
  public abstract void setFamilyDeviceBean(@Nullable FamilyDeviceBean familyDeviceBean);

  @Nullable
  public FamilyDeviceBean getFamilyDeviceBean() {
    return mFamilyDeviceBean;
  }

  @NonNull
  public static FamilyItemRoomDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FamilyItemRoomDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FamilyItemRoomDeviceBinding>inflateInternal(inflater, R.layout.family_item_room_device, root, attachToRoot, component);
  }

  @NonNull
  public static FamilyItemRoomDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FamilyItemRoomDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FamilyItemRoomDeviceBinding>inflateInternal(inflater, R.layout.family_item_room_device, null, false, component);
  }

  public static FamilyItemRoomDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FamilyItemRoomDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to create for view, and the result is cast to this
    // type.
    return (FamilyItemRoomDeviceBinding)bind(component, view, R.layout.family_item_room_device);
  }
}
