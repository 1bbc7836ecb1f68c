/*
 * Abstract base for a device-list entry binding: it keeps the deviceIcon ImageView and two
 * bindable values, the DeviceItem to show and the ItemViewClickListener to call when the entry is
 * clicked.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.devicemanager.ui.bean.DeviceListUiModel;
import com.syretro.nebula.librarybase.abs.ItemViewClickListener;

public abstract class ModuleDeviceMangerRecycleItemDeviceListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deviceIcon;

  @Bindable
  public DeviceListUiModel.DeviceItem mDeviceItem;

  @Bindable
  public ItemViewClickListener mItemClickListener;

  public ModuleDeviceMangerRecycleItemDeviceListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView deviceIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceIcon = deviceIcon;
  }
}
