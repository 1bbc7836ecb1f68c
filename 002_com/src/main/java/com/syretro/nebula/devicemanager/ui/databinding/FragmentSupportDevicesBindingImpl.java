/*
 * Binds the supported-devices layout to an AddDeviceViewModel and updates three views from that
 * view model's LiveData. setViewModel and the three LiveData change handlers OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits, rereads only the
 * affected LiveData, and updates the views. The scan count goes to scanCountText as a string, the
 * collapsed flag shows or hides collapseImage, and the show-count flag shows or hides
 * scanCountText.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import com.syretro.nebula.devicemanager.ui.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.devicemanager.ui.R;


public class FragmentSupportDevicesBindingImpl extends FragmentSupportDevicesBinding  {

    @Nullable
    public static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seven views are located by id at slots 3 to 9; the root (slot 0), collapseImage (1) and
        // scanCountText (2) are found by layout tags, which the constructor clears.
        sViewsWithIds.put(R.id.abl, 3);
        sViewsWithIds.put(R.id.action_bar_title, 4);
        sViewsWithIds.put(R.id.fr_search_device_list, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.recycler_type, 7);
        sViewsWithIds.put(R.id.recycler_device_list, 8);
        sViewsWithIds.put(R.id.view_activity_add_divider, 9);
    }
    /**
     * Pending-work bits: 0x1 scan count, 0x2 app bar collapsed and 0x4 show count come from
     * LiveData changes; 0x8 is the viewModel setter and 0x10 a full rebind. Every access is under
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public FragmentSupportDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root into 10 slots, 0 to 9, for the typed constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentSupportDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 LiveData slots: 0 count, 1 collapsed, 2 show count, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            );
        // Clears the mapping tags on the three tag-found views.
        this.coordinatorLayout.setTag(null);
        this.collapseImage.setTag(null);
        this.scanCountText.setTag(null);
        setRootTag(root);
        // The first bind runs with bit 0x10, which all three masks contain, so every view is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with 0x10 alone, which is enough to select every branch.
                mDirtyFlags = 0x10L;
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
        // Accepts only the viewModel id; any other id returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.syretro.nebula.devicemanager.ui.viewmodel.AddDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.syretro.nebula.devicemanager.ui.viewmodel.AddDeviceViewModel ViewModel) {
        // Bit 0x8 is in all three masks, so a new view model rereads and re-registers every
        // LiveData. With null, the text becomes "0" and both views go GONE.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onScanCountChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onAppbarCollapsedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onShowScanCountChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onScanCountChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ScanCount, int fieldId) {
        // Only BR._all marks the slot dirty. This rule also holds for slots 1 and 2 below.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAppbarCollapsedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AppbarCollapsed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowScanCountChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowScanCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and zeroes mDirtyFlags under the lock, so changes made during this pass wait for
     * the next one; each block below runs only when its mask matches.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String scanCountViewModelScanCountGetValueJavaLangObjectNullViewModelScanCountGetValueToString = null;
        java.lang.Integer scanCountViewModelScanCountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> scanCount = null;
        int appbarCollapsedViewModelAppbarCollapsedGetValueViewVISIBLEViewGONE = 0;
        int appbarCollapsed = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> appbarCollapsedViewModelAppbarCollapsed = null;
        int showScanCountViewModelShowScanCountGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> showScanCount = null;
        java.lang.Boolean appbarCollapsedViewModelAppbarCollapsedGetValue = null;
        com.syretro.nebula.devicemanager.ui.viewmodel.AddDeviceViewModel viewModel = this.viewModel;
        java.lang.Boolean showScanCountViewModelShowScanCountGetValue = null;

        // 0x19 = full rebind, viewModel or count change. Example: a count of 12 becomes the text
        // "12".
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mScanedDeviceCount
                    scanCount = viewModel.getMScanedDeviceCount();
                }
                // Points slot 0 at the current count LiveData so later values reach
                // onScanCountChanged.
                updateLiveDataRegistration(0, scanCount);


                if (scanCount != null) {
                    // read viewModel.mScanedDeviceCount.getValue()
                    scanCountViewModelScanCountGetValue = scanCount.getValue();
                }


                // a missing count is shown as 0
                int scanCountUnboxed = 0;
                if (scanCountViewModelScanCountGetValue != null) {
                    scanCountUnboxed = scanCountViewModelScanCountGetValue;
                }
                scanCountViewModelScanCountGetValueJavaLangObjectNullViewModelScanCountGetValueToString = java.lang.String.valueOf(scanCountUnboxed);
        }
        // 0x1a = full rebind, viewModel or collapsed change.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.mAppbarIsCollapsed
                    appbarCollapsedViewModelAppbarCollapsed = viewModel.getMAppbarIsCollapsed();
                }
                updateLiveDataRegistration(1, appbarCollapsedViewModelAppbarCollapsed);


                if (appbarCollapsedViewModelAppbarCollapsed != null) {
                    // read viewModel.mAppbarIsCollapsed.getValue()
                    appbarCollapsedViewModelAppbarCollapsedGetValue = appbarCollapsedViewModelAppbarCollapsed.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mAppbarIsCollapsed.getValue())
                boolean appbarCollapsedViewModelAppbarCollapsedGetValueViewModelAppbarCollapsedAndroidxDatabindingViewDataBindingSafeUnboxViewModelAppbarCollapsedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(appbarCollapsedViewModelAppbarCollapsedGetValue);
            if((dirtyFlags & 0x1aL) != 0) {
                if(appbarCollapsedViewModelAppbarCollapsedGetValueViewModelAppbarCollapsedAndroidxDatabindingViewDataBindingSafeUnboxViewModelAppbarCollapsedGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mAppbarIsCollapsed.getValue()) ? View.VISIBLE : View.GONE
                appbarCollapsedViewModelAppbarCollapsedGetValueViewVISIBLEViewGONE = (appbarCollapsedViewModelAppbarCollapsedGetValueViewModelAppbarCollapsedAndroidxDatabindingViewDataBindingSafeUnboxViewModelAppbarCollapsedGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
                // True makes collapseImage VISIBLE; false or null (safeUnbox gives false) makes it
                // GONE.
                appbarCollapsed = appbarCollapsedViewModelAppbarCollapsedGetValueViewVISIBLEViewGONE;
        }
        // 0x1c = full rebind, viewModel or show-count change; scanCountText follows the same rule,
        // VISIBLE on true and GONE on false or null.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.mShowScanedDeviceCount
                    showScanCount = viewModel.getMShowScanedDeviceCount();
                }
                updateLiveDataRegistration(2, showScanCount);


                if (showScanCount != null) {
                    // read viewModel.mShowScanedDeviceCount.getValue()
                    showScanCountViewModelShowScanCountGetValue = showScanCount.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mShowScanedDeviceCount.getValue())
                boolean showScanCountViewModelShowScanCountGetValueViewModelShowScanCountAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowScanCountGetValue = androidx.databinding.ViewDataBinding.safeUnbox(showScanCountViewModelShowScanCountGetValue);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(showScanCountViewModelShowScanCountGetValueViewModelShowScanCountAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowScanCountGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mShowScanedDeviceCount.getValue()) ? View.VISIBLE : View.GONE
                showScanCountViewModelShowScanCountGetValueViewVISIBLEViewGONE = (showScanCountViewModelShowScanCountGetValueViewModelShowScanCountAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowScanCountGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            this.collapseImage.setVisibility(appbarCollapsed);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The text and the visibility of scanCountText sit under separate masks, so a count
            // change alone does not touch the visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scanCountText, scanCountViewModelScanCountGetValueJavaLangObjectNullViewModelScanCountGetValueToString);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.scanCountText.setVisibility(showScanCountViewModelShowScanCountGetValueViewVISIBLEViewGONE);
        }
    }
}
