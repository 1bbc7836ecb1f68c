/*
 * Declares the TV-type row binding's three views, which the constructor takes in, and the three
 * variables that its implementation stores and then reads while binding and on clicks.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.devicemanager.ui.bean.HomeCardUIModel;
import com.syretro.nebula.devicemanager.ui.viewmodel.DeviceViewModel;
import com.syretro.nebula.librarybase.abs.ItemViewClickListener;

public abstract class ModuleDeviceMangerRecycleItemTypeTvBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final TextView nameText;

  /**
   * Written by the setters in ModuleDeviceMangerRecycleItemTypeTvBindingImpl and read there by
   * executeBindings and the click callbacks.
   */
  @Bindable
  public HomeCardUIModel.HomeCardItemData mItem;

  @Bindable
  public DeviceViewModel mViewModel;

  @Bindable
  public ItemViewClickListener mListener;

  public ModuleDeviceMangerRecycleItemTypeTvBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, TextView warningText, TextView nameText) {
    // _localFieldCount is the number of observed local fields; the implementation passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.warningText = warningText;
    this.nameText = nameText;
  }
}
