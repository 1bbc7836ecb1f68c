/*
 * Abstract binding for the family device list row. Like the edit row binding it holds views and a
 * bindable device and click listener, but it adds a battery view, a connecting image and a
 * connected-count text, and it takes a long click listener in place of a checked change listener.
 * Setters are abstract, so a subclass records each change and schedules a rebind. The inflate and
 * bind methods go through ViewDataBinding with the default binding component.
 */
package com.syretro.nebula.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.welife.widgetlib.BatteryView;

public abstract class AdapterItemFamilyDeviceBinding extends ViewDataBinding {
  /**
   * Held like the other views: assigned once in the constructor and never replaced.
   */
  @NonNull
  public final BatteryView bvBattery;

  @NonNull
  public final ImageView ivDeviceConnecting;

  @NonNull
  public final ImageView ivDeviceImg;

  @NonNull
  public final LinearLayout llNameAndRoom;

  @NonNull
  public final TextView tvConnectedCount;

  @NonNull
  public final TextView tvDeviceConnectState;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvRoomName;

  @Bindable
  protected FamilyDeviceBean mDevice;

  /**
   * Click and long click listeners are separate variables, so a row can have either one, both or
   * neither.
   */
  @Bindable
  protected BaseDataBindingAdapter.OnItemClickListener mClickListener;

  @Bindable
  protected BaseDataBindingAdapter.OnItemLongClickListener mLongClickListener;

  /**
   * The view arguments follow the field order. There are two ImageViews and four TextViews, so
   * swapping same-typed arguments compiles but binds the wrong view.
   */
  protected AdapterItemFamilyDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BatteryView bvBattery, ImageView ivDeviceConnecting,
      ImageView ivDeviceImg, LinearLayout llNameAndRoom, TextView tvConnectedCount,
      TextView tvDeviceConnectState, TextView tvDeviceName, TextView tvRoomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bvBattery = bvBattery;
    this.ivDeviceConnecting = ivDeviceConnecting;
    this.ivDeviceImg = ivDeviceImg;
    this.llNameAndRoom = llNameAndRoom;
    this.tvConnectedCount = tvConnectedCount;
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

  /**
   * The same deferral applies to the long click listener.
   */
  public abstract void setLongClickListener(
      @Nullable BaseDataBindingAdapter.OnItemLongClickListener LongClickListener);

  @Nullable
  public BaseDataBindingAdapter.OnItemLongClickListener getLongClickListener() {
    return mLongClickListener;
  }

  @NonNull
  public static AdapterItemFamilyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application's default binding component; the overload taking an explicit component
    // is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemFamilyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemFamilyDeviceBinding>inflateInternal(inflater, R.layout.adapter_item_family_device, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterItemFamilyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemFamilyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is never attached and gets no parent layout params.
    return ViewDataBinding.<AdapterItemFamilyDeviceBinding>inflateInternal(inflater, R.layout.adapter_item_family_device, null, false, component);
  }

  public static AdapterItemFamilyDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemFamilyDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout carrying its binding tag; the result is cast to
    // this type.
    return (AdapterItemFamilyDeviceBinding)bind(component, view, R.layout.adapter_item_family_device);
  }
}
