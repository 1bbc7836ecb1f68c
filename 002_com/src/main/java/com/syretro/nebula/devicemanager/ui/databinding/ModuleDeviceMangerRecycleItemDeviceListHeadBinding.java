/*
 * Abstract base for the device-list header binding: holds the header TextView and the bindable
 * HeaderItem. The constructor receives viewEnd and viewStart but keeps only headerText.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.devicemanager.ui.bean.DeviceListUiModel;

public abstract class ModuleDeviceMangerRecycleItemDeviceListHeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @Bindable
  public DeviceListUiModel.HeaderItem mHeaderItem;

  public ModuleDeviceMangerRecycleItemDeviceListHeadBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView headerText, View viewEnd, View viewStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
  }
}
