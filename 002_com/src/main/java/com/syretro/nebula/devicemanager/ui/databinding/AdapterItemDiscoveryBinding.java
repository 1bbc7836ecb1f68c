/*
 * Declares what a discovery list row binding must offer. It holds the icon view and the show-text
 * view taken from the layout, plus two bindable variables: a device model and an item click
 * listener. The setters are left abstract, so each implementing class decides how a change marks
 * its views for rebinding.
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

public abstract class AdapterItemDiscoveryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @Bindable
  public BaseDataBindingAdapter.OnItemClickListener mItemClickListener;

  @Bindable
  public SearchDeviceUIModel mDeviceModel;

  @NonNull
  public final TextView showTextView;

  /**
   * Stores the two views the subclass has already taken from the layout; the local field count
   * goes to ViewDataBinding unchanged.
   */
  public AdapterItemDiscoveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView showTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.showTextView = showTextView;
  }

  public abstract void setItemClickListener(
      @Nullable BaseDataBindingAdapter.OnItemClickListener itemClickListener);

  public abstract void setDeviceModel(@Nullable SearchDeviceUIModel deviceModel);
}
