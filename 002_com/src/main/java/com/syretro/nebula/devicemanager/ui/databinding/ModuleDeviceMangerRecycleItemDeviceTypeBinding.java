/*
 * Abstract base for a device-type choice binding: holds the UiDeviceTypeBean shown and the
 * AddDeviceViewModel that receives clicks; the constructor takes no views.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.devicemanager.ui.bean.UiDeviceTypeBean;
import com.syretro.nebula.devicemanager.ui.viewmodel.AddDeviceViewModel;

public abstract class ModuleDeviceMangerRecycleItemDeviceTypeBinding extends ViewDataBinding {
  @Bindable
  public AddDeviceViewModel mAddDeviceViewModel;

  @Bindable
  public UiDeviceTypeBean mDeviceType;

  public ModuleDeviceMangerRecycleItemDeviceTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
