/*
 * Binds a fragment layout to a SearchViewModel, a RecyclerView adapter and a ClickProxy, turning
 * three LiveData values into view visibility, list contents and click handlers. The setters and
 * the LiveData callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits and updates just the views whose bits are set. The three LiveData
 * objects are observed through local field slots 0 to 2, which are re-pointed each time the view
 * model is read. A top-button press on the two-button view comes back into onTopClick, which
 * forwards it to clickProxy.retry().
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import com.syretro.nebula.devicemanager.ui.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syretro.nebula.devicemanager.ui.R;

/**
 * Implementing TopClickCallback lets the binding itself receive the top-button click from the
 * TopClickListener it creates in the constructor.
 */
public class FragmentManualAddSearchingBindingImpl extends FragmentManualAddSearchingBinding implements unnamed.TopClickListener.TopClickCallback {

    /**
     * Null means the layout has no included sub-layouts to map.
     */
    @Nullable
    public static androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have no bound expressions and are found by resource id; each id maps to its
        // slot in the bindings array, here slots 7 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 7);
        sViewsWithIds.put(R.id.tv_status, 8);
        sViewsWithIds.put(R.id.tv_manual_add_desc, 9);
        sViewsWithIds.put(R.id.iv_retry, 10);
        sViewsWithIds.put(R.id.tv_not_found, 11);
        sViewsWithIds.put(R.id.tv_help, 12);
        sViewsWithIds.put(R.id.iv_icon, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout loadingLayout;
    // listeners
    @Nullable
    public final com.syretro.nebula.librarybase.widget.TwoButtonView.OnTopBtnClickListener topBtnClickListener;

    public FragmentManualAddSearchingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 14 slots: slots 0 to 6 hold the views that have bound
        // expressions, and slots 7 to 13 hold the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentManualAddSearchingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one each for filteredDeviceList, showRetry
        // and loading. Each cast index must match the slot mapBindings used, or the cast fails at
        // run time.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.syretro.nebula.librarybase.widget.StatusBarView) bindings[7]
            , (com.syretro.nebula.librarybase.widget.TwoButtonView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so the
        // views' tags are free for other use.
        this.rootLayout.setTag(null);
        this.searchIcon.setTag(null);
        // Slot 0 is the layout's root container; slot 2 is the loading layout.
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.loadingLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.loadingLayout.setTag(null);
        this.resultList.setTag(null);
        this.twoButtonView.setTag(null);
        this.toolbar.setTag(null);
        // Tags the root view with this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        topBtnClickListener = new unnamed.TopClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass reads every value and sets
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit, and every mask tested in executeBindings includes
                // it. A pass right after this call therefore re-reads all three LiveData values,
                // sets all visibilities, the adapter, both click handlers and the top-button
                // listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until an executeBindings pass clears the flags, and
            // again after any setter or LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id; a value of the wrong type for a matched id throws
        // ClassCastException from the cast.
        if (BR.clickProxy == variableId) {
            setClickProxy((com.syretro.nebula.librarybase.base.ClickProxy) variable);
        } else   if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        } else   if (BR.viewModel == variableId) {
            setViewModel((com.syretro.nebula.devicemanager.ui.viewmodel.SearchViewModel) variable);
        } else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 appears only in mask 0x48, so a new click proxy re-applies just the toolbar
     * navigation click. The LiveData reads are skipped, because mask 0x77 leaves this bit out.
     */
    public void setClickProxy(@Nullable com.syretro.nebula.librarybase.base.ClickProxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in mask 0x71 but not in 0x61. A new adapter therefore re-reads the list and
     * hands both to setAdapter, but it does not recompute resultList visibility.
     */
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in masks 0x71, 0x61, 0x62 and 0x64, so a new view model re-reads and
     * re-registers all three LiveData objects and refreshes every dependent view.
     */
    public void setViewModel(@Nullable com.syretro.nebula.devicemanager.ui.viewmodel.SearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 for
        // the list, 1 for showRetry and 2 for loading.
        switch (localFieldId) {
            case 0 :
                return onFilteredDeviceListChanged((androidx.lifecycle.MutableLiveData<java.util.List<com.syretro.nebula.devicemanager.ui.bean.SearchDeviceUIModel>>) object, fieldId);
            case 1 :
                return onShowRetryChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onFilteredDeviceListChanged(androidx.lifecycle.MutableLiveData<java.util.List<com.syretro.nebula.devicemanager.ui.bean.SearchDeviceUIModel>> FilteredDeviceList, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty. Returning true makes the
        // library schedule a rebind, and any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowRetryChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowRetry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean viewModelLoadingBoolean0x2 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        int viewModelLoadingBoolean0xViewVISIBLEViewGONE = 0;
        androidx.recyclerview.widget.RecyclerView.Adapter adapterValue = adapter;
        androidx.lifecycle.MutableLiveData<java.util.List<com.syretro.nebula.devicemanager.ui.bean.SearchDeviceUIModel>> viewModelFilteredDeviceList = null;
        boolean viewModelShowRetryBoolean0x8 = false;
        java.lang.Boolean viewModelShowRetryGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowRetry = null;
        int viewModelShowRetryBoolean0xViewVISIBLEViewGONE = 0;
        com.syretro.nebula.devicemanager.ui.viewmodel.SearchViewModel viewModel = this.viewModel;
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = this.clickProxy;
        int viewModelFilteredDeviceListSize = 0;
        boolean viewModelFilteredDeviceListSizeGrea0 = false;
        java.util.List<com.syretro.nebula.devicemanager.ui.bean.SearchDeviceUIModel> viewModelFilteredDeviceListGetValue = null;
        int viewModelFilteredDeviceListSizeGrea0ViewVISIBLEViewGONE = 0;

        // 0x77 covers every input bit except clickProxy's 0x8, so a pass caused only by a
        // click-proxy change skips all LiveData reads.
        if ((dirtyFlags & 0x77L) != 0) {


            if ((dirtyFlags & 0x71L) != 0) {

                    // With no view model the LiveData stays null. Registering null then drops any
                    // earlier observation, and the value reads as null.
                    if (viewModel != null) {
                        // read viewModel.filteredDeviceList
                        viewModelFilteredDeviceList = viewModel.getFilteredDeviceList();
                    }
                // Points slot 0 at the current list LiveData, so later value changes come back
                // through onFilteredDeviceListChanged.
                updateLiveDataRegistration(0, viewModelFilteredDeviceList);


                if (viewModelFilteredDeviceList != null) {
                    // read viewModel.filteredDeviceList.getValue()
                    viewModelFilteredDeviceListGetValue = viewModelFilteredDeviceList.getValue();
                }


                // Mask 0x61 covers the list, the view model and a full rebind. A null or empty
                // list gives size 0, so resultList becomes GONE; a list of 3 gives 3 > 0, so it
                // becomes VISIBLE.
                if ((dirtyFlags & 0x61L) != 0) {

                        // read viewModel.filteredDeviceList.getValue().size()
                        viewModelFilteredDeviceListSize = (((viewModelFilteredDeviceListGetValue) != null) ? (viewModelFilteredDeviceListGetValue.size()) : (0));
                        // read viewModel.filteredDeviceList.getValue().size() > 0
                        viewModelFilteredDeviceListSizeGrea0 = (((viewModelFilteredDeviceListSize) > (0)) ? (true) : (false));
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelFilteredDeviceListSizeGrea0) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read viewModel.filteredDeviceList.getValue().size() > 0 ? View.VISIBLE : View.GONE
                    viewModelFilteredDeviceListSizeGrea0ViewVISIBLEViewGONE = ((viewModelFilteredDeviceListSizeGrea0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }


            // Runs for showRetry, view-model or full-rebind changes. safeUnbox turns a null
            // Boolean into false, so a missing value hides rootLayout.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showRetry
                        viewModelShowRetry = viewModel.getShowRetry();
                    }
                updateLiveDataRegistration(1, viewModelShowRetry);


                if (viewModelShowRetry != null) {
                    // read viewModel.showRetry.getValue()
                    viewModelShowRetryGetValue = viewModelShowRetry.getValue();
                }


                // read safeUnbox(viewModel.showRetry.getValue())
                viewModelShowRetryBoolean0x8 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowRetryGetValue);
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelShowRetryBoolean0x8) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read safeUnbox(viewModel.showRetry.getValue()) ? View.VISIBLE : View.GONE
                viewModelShowRetryBoolean0xViewVISIBLEViewGONE = ((viewModelShowRetryBoolean0x8) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // Runs for loading, view-model or full-rebind changes, and a null loading value also
            // unboxes to false.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.isLoading();
                    }
                updateLiveDataRegistration(2, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // read safeUnbox(viewModel.loading.getValue())
                viewModelLoadingBoolean0x2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelLoadingBoolean0x2) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                viewModelLoadingBoolean0xViewVISIBLEViewGONE = ((viewModelLoadingBoolean0x2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // rootLayout is shown only while showRetry holds true.
        if ((dirtyFlags & 0x62L) != 0) {

            this.rootLayout.setVisibility(viewModelShowRetryBoolean0xViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The search icon receives the raw loading flag, while loadingLayout is VISIBLE only
            // when that flag is true and GONE otherwise.
            com.syretro.nebula.devicemanager.ui.view.adapter.DeviceMangerBindAdapter.loadingState(this.searchIcon, viewModelLoadingBoolean0x2);
            this.loadingLayout.setVisibility(viewModelLoadingBoolean0xViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Uses the visibility worked out from the list size in the 0x61 block.
            this.resultList.setVisibility(viewModelFilteredDeviceListSizeGrea0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x71L) != 0) {

            // The adapter and the current list value are passed together, so a change to the
            // adapter, the list, the view model or a full rebind all refresh the list contents.
            com.transsion.iot.commons.adapter.CommonBindAdapter.setAdapter(this.resultList, adapterValue, viewModelFilteredDeviceListGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only on a full rebind, because the listener object never changes after
            // construction.
            this.twoButtonView.setOnTopBtnClick(this.topBtnClickListener);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // Mask 0x48 means a new click proxy or a full rebind re-applies the navigation click;
            // a null proxy is passed through as is.
            com.syretro.nebula.devicemanager.ui.view.adapter.DeviceMangerBindAdapter.setNavigationClick(this.toolbar, clickProxy);
        }
    }
    // callback impls
    @Override
    public final void onTopClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;
        // clickProxy
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = this.clickProxy;



        // The proxy is read once into a local so one value is used for both the null check and the
        // call; when it is null the tap is ignored, and sourceId is not consulted.
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {




            clickProxy.retry();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.filteredDeviceList
        flag 1 (0x2L): viewModel.showRetry
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): clickProxy
        flag 4 (0x10L): adapter
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.filteredDeviceList.getValue().size() > 0 is false
        flag 8 (0x100L): viewModel.filteredDeviceList.getValue().size() > 0 is true
        flag 9 (0x200L): viewModel.loading is false
        flag 10 (0x400L): viewModel.loading is true
        flag 11 (0x800L): viewModel.showRetry is false
        flag 12 (0x1000L): viewModel.showRetry is true
    flag mapping end*/
}
