/*
 * Binds one device-type choice. The text view shows the type through
 * DeviceMangerBindAdapter.setDeviceTypeString and gets its color from the type's choosed flag.
 * Clicking that text calls AddDeviceViewModel.onTypeItemClick with the type. executeBindings
 * redraws the text only when the bean is set or on a full rebind, and the view model is read only
 * at click time. Nothing is observed, so a change of choosed inside the same bean shows only after
 * setDeviceType or invalidateAll runs again.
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

import com.syretro.nebula.devicemanager.ui.bean.UiDeviceTypeBean;
import com.syretro.nebula.devicemanager.ui.view.adapter.DeviceMangerBindAdapter;
import com.syretro.nebula.devicemanager.ui.viewmodel.AddDeviceViewModel;
import com.syretro.nebula.librarybase.interfaces.devicemanager.bean.DeviceTypeLocalBean;

import unnamed.ItemClickListener;
import unnamed.DeviceBindings;

public class ModuleDeviceMangerRecycleItemDeviceTypeBindingImpl extends ModuleDeviceMangerRecycleItemDeviceTypeBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @Nullable
    public final View.OnClickListener mCallback11;

    public ModuleDeviceMangerRecycleItemDeviceTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout (0) and the text view (1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ModuleDeviceMangerRecycleItemDeviceTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which covers both the listener block and the text
                // block.
                mDirtyFlags = 0x4L;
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
        // BR.viewModel is routed to setAddDeviceViewModel; other ids return false.
        if (BR.deviceType == variableId) {
            setDeviceType((UiDeviceTypeBean) variable);
        }
        else if (BR.viewModel == variableId) {
            setAddDeviceViewModel((AddDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDeviceType(@Nullable UiDeviceTypeBean deviceType) {
        this.mDeviceType = deviceType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deviceType);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in no mask of executeBindings, so no view changes; onItemClick reads
     * mAddDeviceViewModel when the text is clicked.
     */
    public void setAddDeviceViewModel(@Nullable AddDeviceViewModel addDeviceViewModel) {
        this.mAddDeviceViewModel = addDeviceViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
        boolean deviceTypeChoosed = false;
        UiDeviceTypeBean deviceType = mDeviceType;

        // 0x5 is 0x1 (deviceType) or 0x4 (full rebind); with a null bean choosed stays false, so
        // applyChooseColor receives false.
        if ((dirtyFlags & 0x5L) != 0) {

            if (deviceType != null) {
                // read deviceType.choosed
                deviceTypeChoosed = deviceType.getChoosed();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The click target is the text view rather than the root layout, and it is attached
            // only on a full rebind.
            this.mboundView1.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            DeviceMangerBindAdapter.setDeviceTypeString(this.mboundView1, deviceType);
            DeviceBindings.applyChooseColor(this.mboundView1, deviceTypeChoosed);
        }
    }
    /**
     * Callback for mCallback11; the bean is read as DeviceTypeLocalBean, a supertype of
     * UiDeviceTypeBean, and the view model is called only when both bean and view model are set.
     */
    @Override
    public final void onItemClick(int position, View callbackArg_0) {
        // deviceType
        DeviceTypeLocalBean deviceType = mDeviceType;
        // deviceType != null
        boolean deviceTypeJavaLangObjectNull = false;
        // addDeviceViewModel
        AddDeviceViewModel addDeviceViewModel = mAddDeviceViewModel;
        // addDeviceViewModel != null
        boolean addDeviceViewModelJavaLangObjectNull = false;

        addDeviceViewModelJavaLangObjectNull = (addDeviceViewModel) != (null);
        deviceTypeJavaLangObjectNull = (deviceType) != (null);
        if (deviceTypeJavaLangObjectNull) {

            if (addDeviceViewModelJavaLangObjectNull) {

                // read deviceType.type
                addDeviceViewModel.onTypeItemClick(deviceType.getType());
            }
        }
    }
    // dirty bits: 0x1 deviceType, 0x2 viewModel, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
