/*
 * Renders the device-list header row. Whenever the header item is set or the binding is
 * invalidated, executeBindings passes the header TextView and the current HeaderItem to
 * DeviceMangerBindAdapter.setDeviceHeaderTypeString. Nothing is observed, so changes inside a
 * HeaderItem show only after setHeaderItem or invalidateAll runs again.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import com.syretro.nebula.devicemanager.ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.devicemanager.ui.R;
import com.syretro.nebula.devicemanager.ui.bean.DeviceListUiModel;
import com.syretro.nebula.devicemanager.ui.view.adapter.DeviceMangerBindAdapter;


public class ModuleDeviceMangerRecycleItemDeviceListHeadBindingImpl extends ModuleDeviceMangerRecycleItemDeviceListHeadBinding {

  @Nullable
  public static ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The two spacer views have ids but no binding, so they get slots 2 and 3; slot 1 is the
    // header text.
    sViewsWithIds.put(R.id.view_start, 2);
    sViewsWithIds.put(R.id.view_end, 3);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  // dirty bits: 0x1 headerItem, 0x2 full rebind
  public long mDirtyFlags = -1L;

  public ModuleDeviceMangerRecycleItemDeviceListHeadBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ModuleDeviceMangerRecycleItemDeviceListHeadBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 goes to the viewEnd parameter and slot 2 to viewStart, matching the ids mapped above;
    // the zero means no observable fields.
    super(bindingComponent, root, 0, (TextView) bindings[1], (View) bindings[3], (View) bindings[2]
    );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.headerText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The full-rebind bit lies inside the 0x3 mask, so the header text is always set on the
      // first pass.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.headerItem == variableId) {
      setHeaderItem((DeviceListUiModel.HeaderItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only marks bit 0x1 and schedules a rebind; the text itself changes in executeBindings.
   */
  public void setHeaderItem(@Nullable DeviceListUiModel.HeaderItem headerItem) {
    this.mHeaderItem = headerItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.headerItem);
    super.requestRebind();
  }


  /**
   * No LiveData or observable is registered, so there is no field change to handle.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DeviceListUiModel.HeaderItem headerItem = mHeaderItem;

    // 0x3 covers a new header item or a full rebind; the adapter is called even when the item is
    // null.
    if ((dirtyFlags & 0x3L) != 0) {
      DeviceMangerBindAdapter.setDeviceHeaderTypeString(this.headerText, headerItem);
    }
  }
}
