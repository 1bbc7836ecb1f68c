/*
 * Abstract data-binding base for the device-list dialog. It exposes the device RecyclerView and
 * declares setViewModel for a DeviceListDialogViewModel.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syretro.nebula.devicemanager.ui.viewmodel.DeviceListDialogViewModel;

public abstract class FragmentDeviceListDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView deviceRecyclerView;

  /**
   * The label TextView is accepted here but not kept in a field; only the RecyclerView is stored.
   */
  public FragmentDeviceListDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView deviceRecyclerView, TextView deviceListLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceRecyclerView = deviceRecyclerView;
  }

  public abstract void setViewModel(@Nullable DeviceListDialogViewModel viewModel);
}
