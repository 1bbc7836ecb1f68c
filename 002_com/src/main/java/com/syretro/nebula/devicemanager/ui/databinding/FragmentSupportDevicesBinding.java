/*
 * Abstract data-binding base for the supported-devices layout. It holds the coordinator root, the
 * collapse image and the scan count text as typed fields, plus an AddDeviceViewModel variable.
 * FragmentSupportDevicesBindingImpl supplies these views from its mapped slots and updates them.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.syretro.nebula.devicemanager.ui.viewmodel.AddDeviceViewModel;

public abstract class FragmentSupportDevicesBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView collapseImage;

  @NonNull
  public final TextView scanCountText;

  /**
   * Written by the subclass's setViewModel, which also marks its bindings dirty.
   */
  @Bindable
  public AddDeviceViewModel viewModel;

  /**
   * The subclass passes views from its slot array in this parameter order; three of them are
   * stored as fields.
   */
  public FragmentSupportDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout abl, CollapsingToolbarLayout actionBarTitle, CoordinatorLayout coordinatorLayout,
      FrameLayout frSearchDeviceList, ImageView collapseImage, RecyclerView recyclerDeviceList,
      RecyclerView recyclerType, Toolbar toolbar, TextView scanCountText, View viewActivityAddDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.collapseImage = collapseImage;
    this.scanCountText = scanCountText;
  }
}
