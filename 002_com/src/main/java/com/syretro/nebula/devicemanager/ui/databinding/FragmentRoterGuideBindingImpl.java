/*
 * Binds a guide layout to a RouterGuideViewModel and a ClickProxy. The view model's canGoNext
 * LiveData enables or disables the top button of the two-button view, and the click proxy drives
 * the toolbar's navigation click. The setters and the LiveData callback set bits in mDirtyFlags
 * and request a rebind. executeBindings then applies only the views whose bits are set.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import com.syretro.nebula.devicemanager.ui.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syretro.nebula.devicemanager.ui.R;

public class FragmentRoterGuideBindingImpl extends FragmentRoterGuideBinding  {

    @Nullable
    public static androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have no bound expressions and take slots 3 to 5.
        sViewsWithIds.put(R.id.sb_status, 3);
        sViewsWithIds.put(R.id.ivDevices, 4);
        sViewsWithIds.put(R.id.cbConfirm, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentRoterGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in 0, the toolbar in 1, the two-button view in 2 and the three id
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentRoterGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, which holds canGoNext.
        super(bindingComponent, root, 1
            , (com.syretro.nebula.librarybase.widget.TwoButtonView) bindings[2]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.syretro.nebula.librarybase.widget.StatusBarView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.twoButtonView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and it is present in both masks used by
                // executeBindings, 0xd and 0xa.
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
        if (BR.clickProxy == variableId) {
            setClickProxy((com.syretro.nebula.librarybase.base.ClickProxy) variable);
        } else   if (BR.viewModel == variableId) {
            setViewModel((com.syretro.nebula.devicemanager.ui.viewmodel.RouterGuideViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 appears only in mask 0xa, so a new proxy re-applies just the navigation click.
     */
    public void setClickProxy(@Nullable com.syretro.nebula.librarybase.base.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in mask 0xd, so a new view model re-reads canGoNext, re-registers it and resets
     * the top button.
     */
    public void setViewModel(@Nullable com.syretro.nebula.devicemanager.ui.viewmodel.RouterGuideViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCanGoNextChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onCanGoNextChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CanGoNext, int fieldId) {
        // Only a whole-value change marks bit 0x1 and asks the library to rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps changes made during the pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelCanGoNextGetValue = null;
        boolean viewModelCanGoNextBoolean0x1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCanGoNext = null;
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = this.mClickProxy;
        com.syretro.nebula.devicemanager.ui.viewmodel.RouterGuideViewModel viewModel = this.mViewModel;

        // 0xd is 0x1 | 0x4 | 0x8: a canGoNext change, a view-model change or a full rebind.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    // With no view model, null is registered, which drops any earlier observation.
                    if (viewModel != null) {
                        // read viewModel.canGoNext
                        viewModelCanGoNext = viewModel.getCanGoNext();
                    }
                // Ties slot 0 to the current canGoNext LiveData, so its changes come back through
                // onCanGoNextChanged.
                updateLiveDataRegistration(0, viewModelCanGoNext);


                if (viewModelCanGoNext != null) {
                    // read viewModel.canGoNext.getValue()
                    viewModelCanGoNextGetValue = viewModelCanGoNext.getValue();
                }


                // read safeUnbox(viewModel.canGoNext.getValue())
                viewModelCanGoNextBoolean0x1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanGoNextGetValue);
            }
        }
        // A null view model or a null value unboxes to false, so the top button is disabled until
        // canGoNext holds true.
        if ((dirtyFlags & 0xdL) != 0) {

            this.twoButtonView.setTopBtnEnable(viewModelCanGoNextBoolean0x1);
        }
        // 0xa is 0x2 | 0x8: a click-proxy change or a full rebind.
        if ((dirtyFlags & 0xaL) != 0) {

            com.syretro.nebula.devicemanager.ui.view.adapter.DeviceMangerBindAdapter.setNavigationClick(this.toolbar, clickProxy);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.canGoNext
        flag 1 (0x2L): clickProxy
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
