/*
 * Binds the device-list dialog layout by finding the label and the RecyclerView by id. setVariable
 * routes only BR.viewModel, to setViewModel. No field is observed and executeBindings touches no
 * view, so the dirty flags only record whether a pass is pending.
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
import androidx.recyclerview.widget.RecyclerView;

import com.syretro.nebula.devicemanager.ui.R;
import com.syretro.nebula.devicemanager.ui.viewmodel.DeviceListDialogViewModel;


public class FragmentDeviceListDialogBindingImpl extends FragmentDeviceListDialogBinding {

    @Nullable
    public static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Both views lack binding expressions. The label goes to slot 1 and the list to slot 2,
        // and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_device_list_label, 1);
        sViewsWithIds.put(R.id.recycler_device_list, 2);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public FragmentDeviceListDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root, the label and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentDeviceListDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full refresh, and hasPendingBindings reports true until executeBindings
            // clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.viewModel returns true, and any other id returns false so the caller knows it was not
        // handled.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DeviceListDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeviceListDialogViewModel viewModel) {
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared without touching any view.
            this.dirtyFlags = 0;
        }
    }
}
