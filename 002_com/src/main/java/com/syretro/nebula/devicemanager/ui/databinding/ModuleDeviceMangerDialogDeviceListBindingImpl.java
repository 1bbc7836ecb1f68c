/*
 * Fills a device-list dialog row from a scanned device's info and the dialog view model, and turns
 * a tap on the row into a callback. Each of the three setters stores a variable, sets one dirty
 * bit and requests a rebind. executeBindings then copies the device name and extra text into the
 * two text views, and the view model's device icon into the image through DeviceMangerBindAdapter.
 * An ItemClickListener on the root layout calls onItemClick, which passes the tapped view and the
 * current device info to the item click listener.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import com.syretro.nebula.devicemanager.ui.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import unnamed.ItemClickListener;

public class ModuleDeviceMangerDialogDeviceListBindingImpl extends ModuleDeviceMangerDialogDeviceListBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Left null, so mapBindings finds all four views by their tags rather than by id.
     */
    @Nullable
    public static android.util.SparseIntArray sViewIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public ModuleDeviceMangerDialogDeviceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the icon, 2 the name text and 3 the extra text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewIds));
    }
    public ModuleDeviceMangerDialogDeviceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observables are watched, so updates arrive only through the
        // setters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.extraText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Source id 1 is what onItemClick receives; the listener is put on the root layout only
        // during a full rebind.
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and is part of every mask executeBindings tests.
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
        boolean variableSet = true;
        // BR.click selects the item click listener. Unmatched ids return false and change nothing.
        if (BR.deviceInfo == variableId) {
            setDeviceInfo((com.syretro.nebula.device.WelifeDevice.IScannedDeviceInfo) variable);
        }
        else if (BR.click == variableId) {
            setItemClickListener((com.syretro.nebula.librarybase.abs.ItemViewClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.syretro.nebula.devicemanager.ui.viewmodel.DeviceListDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDeviceInfo(@Nullable com.syretro.nebula.device.WelifeDevice.IScannedDeviceInfo deviceInfo) {
        this.mDeviceInfo = deviceInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deviceInfo);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable com.syretro.nebula.librarybase.abs.ItemViewClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x2. onItemClick reads mItemClickListener
            // when a tap happens, so a new listener takes effect without touching any view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.syretro.nebula.devicemanager.ui.viewmodel.DeviceListDialogViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * There are no observable slots, so every field change is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies then clears under the lock, so a setter called during binding leaves its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syretro.nebula.device.WelifeDevice.IScannedDeviceInfo deviceInfo = mDeviceInfo;
        com.syretro.nebula.devicemanager.ui.viewmodel.DeviceListDialogViewModel viewModel = mViewModel;
        java.lang.String deviceInfoExtraString = null;
        com.syretro.nebula.device.base.DeviceTypeIcon viewModelDeviceIcon = null;
        java.lang.String deviceInfoDeviceName = null;

        // 0x9 means new device info or a full rebind. Example: if only setViewModel ran, the flags
        // are 0x4, and 0x4 & 0x9 is 0, so the texts are untouched; 0x4 & 0xc is nonzero, so the
        // icon is refreshed.
        if ((dirtyFlags & 0x9L) != 0) {



                // Without device info both strings stay null, and the text views are given null.
                if (deviceInfo != null) {
                    // read deviceInfo.extraString
                    deviceInfoExtraString = deviceInfo.getExtraString();
                    // read deviceInfo.deviceName
                    deviceInfoDeviceName = deviceInfo.getDeviceName();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // A null view model sends a null icon to the adapter.
                if (viewModel != null) {
                    // read viewModel.deviceIcon
                    viewModelDeviceIcon = viewModel.getDeviceIcon();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.syretro.nebula.devicemanager.ui.view.adapter.DeviceMangerBindAdapter.setDeviceIcon(this.iconView, viewModelDeviceIcon);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached once per full rebind; a new listener variable never needs it reattached.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraText, deviceInfoExtraString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, deviceInfoDeviceName);
        }
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Both variables are read at tap time, so the callback gets whatever device info is bound
        // then. Taps before a listener is set do nothing, and sourceId is not checked.
        com.syretro.nebula.librarybase.abs.ItemViewClickListener itemClickListener = mItemClickListener;
        com.syretro.nebula.device.WelifeDevice.IScannedDeviceInfo deviceInfo = mDeviceInfo;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {




            itemClickListener.onClick(callbackArg_0, deviceInfo);
        }
    }
    /**
     * Replaced with 0x8 by invalidateAll in the constructor, since field initializers run before
     * the constructor body.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
