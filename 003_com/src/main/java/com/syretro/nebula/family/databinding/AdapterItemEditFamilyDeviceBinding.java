/*
 * Abstract binding for the editable family device row. It holds the row's views and three bindable
 * variables: a device bean, an item click listener and a checked change listener. Their setters
 * are abstract, so a subclass can record each change and schedule a rebind instead of touching
 * views directly. The static inflate and bind methods go through ViewDataBinding with the default
 * binding component, which creates the concrete binding for this layout.
 */
package com.syretro.nebula.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.family.R;
import com.syretro.nebula.family.bean.FamilyDeviceBean;
import com.transsion.iot.commons.adapter.BaseDataBindingAdapter;

public abstract class AdapterItemEditFamilyDeviceBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbDeviceSelect;

  @NonNull
  public final ImageView ivDeviceImg;

  @NonNull
  public final LinearLayout llNameAndRoom;

  @NonNull
  public final TextView tvDeviceConnectState;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvRoomName;

  /**
   * Last bean passed to setDevice; it is null until set, and getDevice returns it as stored.
   */
  @Bindable
  protected FamilyDeviceBean mDevice;

  /**
   * The subclass reads this when a row click arrives, so replacing it needs no view update.
   */
  @Bindable
  protected BaseDataBindingAdapter.OnItemClickListener mClickListener;

  @Bindable
  protected CompoundButton.OnCheckedChangeListener mCheckedChangeListener;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The three TextView
   * arguments share a type, so swapping them still compiles but binds the wrong view.
   */
  protected AdapterItemEditFamilyDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbDeviceSelect, ImageView ivDeviceImg, LinearLayout llNameAndRoom,
      TextView tvDeviceConnectState, TextView tvDeviceName, TextView tvRoomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDeviceSelect = cbDeviceSelect;
    this.ivDeviceImg = ivDeviceImg;
    this.llNameAndRoom = llNameAndRoom;
    this.tvDeviceConnectState = tvDeviceConnectState;
    this.tvDeviceName = tvDeviceName;
    this.tvRoomName = tvRoomName;
  }

  /**
   * Implementations store the bean and defer view updates to the next binding pass.
   */
  public abstract void setDevice(@Nullable FamilyDeviceBean Device);

  @Nullable
  public FamilyDeviceBean getDevice() {
    return mDevice;
  }

  public abstract void setClickListener(
      @Nullable BaseDataBindingAdapter.OnItemClickListener ClickListener);

  @Nullable
  public BaseDataBindingAdapter.OnItemClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setCheckedChangeListener(
      @Nullable CompoundButton.OnCheckedChangeListener CheckedChangeListener);

  @Nullable
  public CompoundButton.OnCheckedChangeListener getCheckedChangeListener() {
    return mCheckedChangeListener;
  }

  @NonNull
  public static AdapterItemEditFamilyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application's default binding component; the four-argument overload taking an
    // explicit component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemEditFamilyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemEditFamilyDeviceBinding>inflateInternal(inflater, R.layout.adapter_item_edit_family_device, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterItemEditFamilyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemEditFamilyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is never attached and no parent layout params are generated
    // for its root.
    return ViewDataBinding.<AdapterItemEditFamilyDeviceBinding>inflateInternal(inflater, R.layout.adapter_item_edit_family_device, null, false, component);
  }

  public static AdapterItemEditFamilyDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemEditFamilyDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout carrying its binding tag; the result is cast to
    // this type.
    return (AdapterItemEditFamilyDeviceBinding)bind(component, view, R.layout.adapter_item_edit_family_device);
  }
}
