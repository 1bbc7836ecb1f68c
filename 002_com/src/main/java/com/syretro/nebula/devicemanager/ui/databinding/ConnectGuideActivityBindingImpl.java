/*
 * Binds the connect-guide screen. The constructor maps the root and toolbar views and queues a
 * full pass, and setClickProxy stores a proxy and marks bit 0x1. executeBindings hands the current
 * proxy to the toolbar's navigation click whenever bit 0x1 or 0x4 is set. The dirty bits are
 * guarded by the binding's own lock, so setters and the rebinding pass can run on different
 * threads.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import com.syretro.nebula.devicemanager.ui.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.devicemanager.ui.R;


public class ConnectGuideActivityBindingImpl extends ConnectGuideActivityBinding  {

    @Nullable
    public static ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdArray;
    static {
        // Views without binding tags are found by resource id: the status bar goes to slot 2 and
        // the container to slot 3 of the bindings array.
        viewIdArray = new SparseIntArray();
        viewIdArray.put(R.id.sb_status, 2);
        viewIdArray.put(R.id.container, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ConnectGuideActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 is the root layout, 1 the toolbar, and 2 and 3 come from
        // viewIdArray.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdArray));
    }
    public ConnectGuideActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (com.syretro.nebula.librarybase.widget.StatusBarView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This sets bit 0x4 only, which lies inside the 0x5 mask, so a full pass re-applies
            // the click proxy even when none was set.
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
        if (BR.clickProxy == variableId) {
            setClickProxy((com.syretro.nebula.librarybase.base.ClickProxy) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.syretro.nebula.devicemanager.ui.viewmodel.ConnectGuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickProxy(@Nullable com.syretro.nebula.librarybase.base.ClickProxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings pass the new proxy, null included, to the
            // toolbar.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.syretro.nebula.devicemanager.ui.viewmodel.ConnectGuideViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a proxy set during this
            // pass schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = this.clickProxy;

        // For example, after setClickProxy the flags are 0x1, and 0x1 & 0x5 is nonzero, so the
        // navigation click is rebound. A pass with no bits set leaves the toolbar alone.
        if ((dirtyFlags & 0x5L) != 0) {
            com.syretro.nebula.devicemanager.ui.view.adapter.DeviceMangerBindAdapter.setNavigationClick(this.toolbar, clickProxy);
        }
    }
    // dirty flags: 0x1 click proxy, 0x4 initial binding
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
