/*
 * Declares the bindable state of the default room name row, a DefaultRoomBean and an item click
 * listener, plus the factory methods, and leaves the setters abstract for a concrete subclass.
 * Each inflate and bind overload without a component argument forwards to its deprecated twin,
 * passing DataBindingUtil.getDefaultComponent(). Those twins hand the
 * family_item_room_default_name layout to ViewDataBinding's inflateInternal or bind. The getters
 * only return the stored fields, so they show the last setter call even before bindings run.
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
import com.syretro.nebula.family.bean.DefaultRoomBean;
import com.transsion.iot.commons.adapter.BaseDataBindingAdapter;

public abstract class FamilyItemRoomDefaultNameBinding extends ViewDataBinding {
  @Bindable
  protected DefaultRoomBean mDefaultRoomBean;

  @Bindable
  protected BaseDataBindingAdapter.OnItemClickListener mItemClickListener;

  protected FamilyItemRoomDefaultNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value in mDefaultRoomBean and schedule a rebind, since the
   * getter reads only that field.
   */
  public abstract void setDefaultRoomBean(@Nullable DefaultRoomBean defaultRoomBean);

  @Nullable
  public DefaultRoomBean getDefaultRoomBean() {
    return mDefaultRoomBean;
  }

  public abstract void setItemClickListener(@Nullable BaseDataBindingAdapter.OnItemClickListener itemClickListener);

  @Nullable
  public BaseDataBindingAdapter.OnItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static FamilyItemRoomDefaultNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FamilyItemRoomDefaultNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FamilyItemRoomDefaultNameBinding>inflateInternal(inflater, R.layout.family_item_room_default_name, root, attachToRoot, component);
  }

  @NonNull
  public static FamilyItemRoomDefaultNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FamilyItemRoomDefaultNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FamilyItemRoomDefaultNameBinding>inflateInternal(inflater, R.layout.family_item_room_default_name, null, false, component);
  }

  public static FamilyItemRoomDefaultNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FamilyItemRoomDefaultNameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells bind which binding to create for view, and the result is cast to this
    // type.
    return (FamilyItemRoomDefaultNameBinding)bind(component, view, R.layout.family_item_room_default_name);
  }
}
