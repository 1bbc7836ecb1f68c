/*
 * Declares a scanned-device list row binding. It holds an icon view, a name text view and an extra
 * text view, plus a bindable device model and item click listener. Subclasses supply setters that
 * schedule rebinding.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.devicemanager.ui.bean.SearchDeviceUIModel;
import com.transsion.iot.commons.adapter.BaseDataBindingAdapter;

public abstract class AdapterItemScanDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @Bindable
  public SearchDeviceUIModel mDeviceModel;

  @NonNull
  public final TextView extraTextView;

  @NonNull
  public final TextView nameTextView;

  @Bindable
  public BaseDataBindingAdapter.OnItemClickListener mItemClickListener;

  /**
   * The text views come extra first, then name. Both have the same type, so swapping them would
   * still compile but put each text in the wrong view.
   */
  public AdapterItemScanDeviceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, TextView extraTextView, TextView nameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.extraTextView = extraTextView;
    this.nameTextView = nameTextView;
  }

  public abstract void setDeviceModel(@Nullable SearchDeviceUIModel deviceModel);

  public abstract void setItemClickListener(
      @Nullable BaseDataBindingAdapter.OnItemClickListener itemClickListener);
}
