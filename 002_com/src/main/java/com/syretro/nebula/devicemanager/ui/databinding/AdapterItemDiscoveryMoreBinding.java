/*
 * Declares a discovery list entry binding with no named child views, only a bindable device model
 * and click listener whose setters subclasses implement.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.devicemanager.ui.bean.SearchDeviceUIModel;
import com.transsion.iot.commons.adapter.BaseDataBindingAdapter;

public abstract class AdapterItemDiscoveryMoreBinding extends ViewDataBinding {
  @Bindable
  public SearchDeviceUIModel mDeviceModel;

  @Bindable
  public BaseDataBindingAdapter.OnItemClickListener mItemClickListener;

  /**
   * No child views are passed up, since only the root is exposed.
   */
  public AdapterItemDiscoveryMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDeviceModel(@Nullable SearchDeviceUIModel deviceModel);

  public abstract void setItemClickListener(
      @Nullable BaseDataBindingAdapter.OnItemClickListener itemClickListener);
}
