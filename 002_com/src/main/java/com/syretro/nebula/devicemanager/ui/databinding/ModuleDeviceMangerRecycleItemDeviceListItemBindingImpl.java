/*
 * Binds one device entry in the device list. The icon and label are filled from the item's device
 * type, and a click on the root row calls the ItemViewClickListener with the clicked view and that
 * type. Setting the item marks bit 0x1, which makes executeBindings re-read the type and its
 * display name. Item and listener are read again at click time, so a new listener takes effect
 * without any view update. Nothing is observed, so edits inside a DeviceItem appear only after it
 * is set again or the binding is invalidated.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import com.syretro.nebula.devicemanager.ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syretro.nebula.device.base.IDeviceType;
import com.syretro.nebula.devicemanager.ui.bean.DeviceListUiModel;
import com.syretro.nebula.devicemanager.ui.view.adapter.DeviceMangerBindAdapter;
import com.syretro.nebula.devicemanager.ui.viewmodel.AddDeviceViewModel;
import com.syretro.nebula.librarybase.abs.ItemViewClickListener;

import unnamed.ItemClickListener;

public class ModuleDeviceMangerRecycleItemDeviceListItemBindingImpl extends ModuleDeviceMangerRecycleItemDeviceListItemBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final LinearLayoutCompat mboundView0;
    @NonNull
    public final TextView mboundView2;
    @Nullable
    public final View.OnClickListener mCallback5;

    public ModuleDeviceMangerRecycleItemDeviceListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root (0), icon (1) and label text (2); no id-only views are mapped, so
        // sViewsWithIds stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ModuleDeviceMangerRecycleItemDeviceListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.deviceIcon.setTag(null);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any bits with the full-rebind bit, which both masks in executeBindings
                // test.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR.viewModel is routed to setAddDeviceViewModel; unknown ids return false.
        boolean variableSet = true;
        if (BR.deviceItem == variableId) {
            setDeviceItem((DeviceListUiModel.DeviceItem) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((ItemViewClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setAddDeviceViewModel((AddDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDeviceItem(@Nullable DeviceListUiModel.DeviceItem deviceItem) {
        this.mDeviceItem = deviceItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deviceItem);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in neither mask of executeBindings (0x9 and 0x8), so no view is updated;
     * onItemClick reads the field directly.
     */
    public void setItemClickListener(@Nullable ItemViewClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }
    public void setAddDeviceViewModel(@Nullable AddDeviceViewModel addDeviceViewModel) {
    }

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
        String deviceItemDeviceTypeDisplayName = null;
        DeviceListUiModel.DeviceItem deviceItem = mDeviceItem;
        IDeviceType deviceItemDeviceType = null;

        // 0x9 is 0x1 (deviceItem) or 0x8 (full rebind).
        if ((dirtyFlags & 0x9L) != 0) {

                if (deviceItem != null) {
                    // read deviceItem.deviceType
                    deviceItemDeviceType = deviceItem.getDeviceType();
                }

                // A null item or null type leaves both values null; a DeviceItem without a type
                // gives the icon adapter null and sets the label text to null.
                if (deviceItemDeviceType != null) {
                    // read deviceItem.deviceType.displayName
                    deviceItemDeviceTypeDisplayName = deviceItemDeviceType.getDisplayName();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Icon and label are written in the same pass, so both follow the same device type.
            DeviceMangerBindAdapter.setImageUrl(this.deviceIcon, deviceItemDeviceType);
            TextViewBindingAdapter.setText(this.mboundView2, deviceItemDeviceTypeDisplayName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full rebind; the listener object is created once in the
            // constructor.
            this.mboundView0.setOnClickListener(mCallback5);
        }
    }
    /**
     * Callback for mCallback5, the root's click listener; it forwards only when both item and
     * listener are set, and the device type passed on may still be null.
     */
    @Override
    public final void onItemClick(int position, View callbackArg_0) {
        // deviceItem
        DeviceListUiModel.DeviceItem deviceItem = mDeviceItem;
        // deviceItem != null
        boolean deviceItemJavaLangObjectNull = false;
        // itemClickListener
        ItemViewClickListener itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // deviceItem.deviceType
        IDeviceType deviceItemDeviceType = null;

        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        deviceItemJavaLangObjectNull = (deviceItem) != (null);
        if (deviceItemJavaLangObjectNull) {

            if (itemClickListenerJavaLangObjectNull) {

                // read deviceItem.deviceType
                deviceItemDeviceType = deviceItem.getDeviceType();

                itemClickListener.onClick(callbackArg_0, deviceItemDeviceType);
            }
        }
    }
    // dirty bits: 0x1 deviceItem, 0x2 itemClickListener, 0x8 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
