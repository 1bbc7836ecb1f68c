/*
 * Declares the views and the bindable variables for the add-device search screen. The views are a
 * scan icon, a device list, and manual, retry and title texts. The five view fields are final and
 * are assigned once from the constructor arguments. A subclass supplies those views after mapping
 * the layout, and it implements how the five variables reach the views.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syretro.nebula.devicemanager.ui.viewmodel.SearchViewModel;
import com.syretro.nebula.librarybase.base.ClickProxy;

public abstract class FragmentSearchAddDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final TextView manualText;

  @NonNull
  public final TextView retryText;

  @NonNull
  public final TextView titleText;

  /**
   * The bindable fields below are written by the subclass setters and are only read when a binding
   * pass runs. Assigning one directly skips its dirty bit, so nothing is redrawn.
   */
  @Bindable
  public GridLayoutManager mLayoutManager;

  @Bindable
  public RecyclerView.ItemDecoration mItemDecoration;

  @Bindable
  public ClickProxy mClickProxy;

  @Bindable
  public RecyclerView.Adapter mAdapter;

  @Bindable
  public SearchViewModel mViewModel;

  public FragmentSearchAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView scanIcon, RecyclerView deviceList, TextView manualText, TextView retryText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scanIcon = scanIcon;
    this.deviceList = deviceList;
    this.manualText = manualText;
    this.retryText = retryText;
    this.titleText = titleText;
  }
}
