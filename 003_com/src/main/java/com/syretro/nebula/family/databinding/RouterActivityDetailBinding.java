/*
 * Exposes the views of the router_activity_detail layout as typed fields, along with one bindable
 * ClickProxy variable. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a component
 * argument supply DataBindingUtil's default component. A subclass must implement setClickProxy and
 * store the value in mClickProxy, which getClickProxy reads back.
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
import com.syretro.nebula.librarybase.base.ClickProxy;
import com.syretro.nebula.librarybase.widget.TwoButtonView;
import com.transsion.iot.widget.head.IOTHeadView;

public abstract class RouterActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final TwoButtonView btSave;

  @NonNull
  public final IOTHeadView headView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final RelativeLayout rlDeviceName;

  @NonNull
  public final RelativeLayout rlDeviceRoom;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceRoom;

  /**
   * Holds null until setClickProxy is called, so getClickProxy returns null before then.
   */
  @Bindable
  protected ClickProxy mClickProxy;

  /**
   * The subclass passes in view references that it has already found in the inflated layout, and
   * each one is kept as given; _localFieldCount is forwarded to the base class unchanged.
   */
  protected RouterActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TwoButtonView btSave, IOTHeadView headView, ImageView ivArrow, ImageView ivArrow2,
      RelativeLayout rlDeviceName, RelativeLayout rlDeviceRoom, TextView tvDeviceName,
      TextView tvDeviceRoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.headView = headView;
    this.ivArrow = ivArrow;
    this.ivArrow2 = ivArrow2;
    this.rlDeviceName = rlDeviceName;
    this.rlDeviceRoom = rlDeviceRoom;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceRoom = tvDeviceRoom;
  }

  /**
   * An implementation must assign mClickProxy itself, because getClickProxy only reads that field.
   */
  public abstract void setClickProxy(@Nullable ClickProxy clickProxy);

  @Nullable
  public ClickProxy getClickProxy() {
    return mClickProxy;
  }

  @NonNull
  public static RouterActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the default component from DataBindingUtil is used, so callers
    // need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RouterActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot values go straight to inflation, so the new view is added to root
    // only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<RouterActivityDetailBinding>inflateInternal(inflater, R.layout.router_activity_detail, root, attachToRoot, component);
  }

  @NonNull
  public static RouterActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RouterActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<RouterActivityDetailBinding>inflateInternal(inflater, R.layout.router_activity_detail, null, false, component);
  }

  public static RouterActivityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RouterActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for this view belongs to router_activity_detail.
    return (RouterActivityDetailBinding)bind(component, view, R.layout.router_activity_detail);
  }
}
