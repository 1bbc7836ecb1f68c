/*
 * Binds the search-all-devices layout to a SearchViewModel, a RecyclerView adapter and a
 * ClickProxy, recording what must be redrawn as bits in mDirtyFlags. Setters and LiveData change
 * callbacks OR bits into that set and request a rebind. executeBindings then takes and clears the
 * bits, rereads only the view-model values whose bits are set, and pushes them to the views. The
 * showRetry flag switches two groups of views between VISIBLE and GONE, loading drives the empty
 * icon, and the filtered list reaches the RecyclerView together with the adapter. Clicks on the
 * empty icon and on the top button both end in clickProxy.retry().
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import com.syretro.nebula.devicemanager.ui.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.devicemanager.ui.R;

import unnamed.ItemClickListener;
import unnamed.TopClickListener;

public class FragmentSearchAllDeviceListBindingImpl extends FragmentSearchAllDeviceListBinding implements TopClickListener.TopClickCallback, ItemClickListener.ItemClickCallback {

    /**
     * No included layouts, so null is what mapBindings receives for them.
     */
    @Nullable
    public static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the sb_status view is located by id, at slot 10; the root at slot 0 and the views
        // at slots 1 to 9 are found through their layout tags, which the constructor clears
        // afterwards.
        sViewsWithIds.put(R.id.sb_status, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created in the constructor with this as its TopClickCallback, so it leads to onTopClick
     * below; it is attached to actionButtons only on a pass with bit 0x40.
     */
    @Nullable
    public final com.syretro.nebula.librarybase.widget.TwoButtonView.OnTopBtnClickListener topClickListener;
    @Nullable
    public final android.view.View.OnClickListener emptyIconClickListener;
    /**
     * Pending-work bits: 0x1 filtered list, 0x2 showRetry and 0x4 loading come from LiveData
     * changes; 0x8 clickProxy, 0x10 adapter and 0x20 viewModel come from setters; 0x40 means a
     * full rebind. It starts with all bits set, invalidateAll in the constructor resets it to
     * 0x40, and every access is under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public FragmentSearchAllDeviceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated root into 11 slots, 0 to 10, which the other constructor casts into
        // the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentSearchAllDeviceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of LiveData slots that onFieldChange dispatches: 0 filtered list, 1
        // showRetry, 2 loading.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.syretro.nebula.librarybase.widget.StatusBarView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.syretro.nebula.librarybase.widget.TwoButtonView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.backIcon.setTag(null);
        this.emptyIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deviceList.setTag(null);
        this.toolbar.setTag(null);
        this.actionButtons.setTag(null);
        this.titleText.setTag(null);
        this.errorText.setTag(null);
        this.hintText.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // listeners
        topClickListener = new TopClickListener(this, 2);
        emptyIconClickListener = new ItemClickListener(this, 1);
        // Requests the first bind with bit 0x40, which every mask in executeBindings contains, so
        // that pass sets every view and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone already selects every branch of
                // executeBindings.
                mDirtyFlags = 0x40L;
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
        // Routes a variable id to its setter; an unknown id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.clickProxy == variableId) {
            setClickProxy((com.syretro.nebula.librarybase.base.ClickProxy) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.syretro.nebula.devicemanager.ui.viewmodel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The proxy is read again at click time in onTopClick and onItemClick; bit 0x8 only re-runs
     * the toolbar navigation binding.
     */
    public void setClickProxy(@Nullable com.syretro.nebula.librarybase.base.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in mask 0x71, so a new adapter re-runs the list binding together with the
     * current filtered list value.
     */
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in masks 0x71, 0x62 and 0x64, so a new view model rereads and re-registers all
     * three LiveData. With a null view model every value is null, which leaves the retry group
     * GONE and passes a null list.
     */
    public void setViewModel(@Nullable com.syretro.nebula.devicemanager.ui.viewmodel.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Only a change reported with BR._all marks the list dirty. Any other field id
        // returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowRetryChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowRetry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so changes that arrive during this pass set
     * fresh bits for the next one. It then computes values and applies them, each step gated by
     * its mask.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.syretro.nebula.devicemanager.ui.bean.SearchDeviceUIModel> filteredDeviceListGetValue = null;
        boolean loadingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.util.List<com.syretro.nebula.devicemanager.ui.bean.SearchDeviceUIModel>> filteredDeviceList = null;
        int ShowRetryViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> showRetry = null;
        int ShowRetryViewGONEViewVISIBLE = 0;
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = this.mClickProxy;
        java.lang.Boolean showRetryGetValue = null;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.mAdapter;
        com.syretro.nebula.devicemanager.ui.viewmodel.SearchViewModel viewModel = this.mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> loading = null;
        java.lang.Boolean loadingGetValue1 = null;

        // 0x77 is the union of every bit a computed value depends on; a pass carrying only 0x8
        // skips to the toolbar step.
        if ((dirtyFlags & 0x77L) != 0) {
            // 0x71 = full rebind, viewModel, adapter or list change. The adapter bit is included
            // because the list and the adapter are applied in one call below.
            if ((dirtyFlags & 0x71L) != 0) {
                if (viewModel != null) {
                    // read viewModel.FilteredDeviceList
                    filteredDeviceList = viewModel.getFilteredDeviceList();
                }
                // Points slot 0 at the current LiveData, whose changes then reach
                // onFilteredDeviceListChanged.
                updateLiveDataRegistration(0, filteredDeviceList);


                if (filteredDeviceList != null) {
                    // read viewModel.FilteredDeviceList.getValue()
                    filteredDeviceListGetValue = filteredDeviceList.getValue();
                }
            }
            // 0x62 = full rebind, viewModel or showRetry change.
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.ShowRetry
                        showRetry = viewModel.getShowRetry();
                    }
                    updateLiveDataRegistration(1, showRetry);


                    if (showRetry != null) {
                        // read viewModel.ShowRetry.getValue()
                        showRetryGetValue = showRetry.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.ShowRetry.getValue())
                    boolean showRetryViewModelShowRetryGetValueBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(showRetryGetValue);
                if((dirtyFlags & 0x62L) != 0) {
                    if(showRetryViewModelShowRetryGetValueBoolean0) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.ShowRetry.getValue()) ? View.VISIBLE : View.GONE
                    ShowRetryViewVISIBLEViewGONE = (showRetryViewModelShowRetryGetValueBoolean0) ? View.VISIBLE : View.GONE;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.ShowRetry.getValue()) ? View.GONE : View.VISIBLE
                    ShowRetryViewGONEViewVISIBLE = (showRetryViewModelShowRetryGetValueBoolean0) ? View.GONE : View.VISIBLE;
            }
            // 0x64 = full rebind, viewModel or loading change; a null loading value unboxes to
            // false.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.Loading
                        loading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(2, loading);


                    if (loading != null) {
                        // read viewModel.Loading.getValue()
                        loadingGetValue1 = loading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.Loading.getValue())
                    loadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(loadingGetValue1);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {
            // With showRetry true, backIcon, actionButtons, errorText and hintText become VISIBLE
            // while deviceList, titleText and emptyText become GONE. False, or a null value
            // (safeUnbox gives false), gives the reverse.
            this.backIcon.setVisibility(ShowRetryViewVISIBLEViewGONE);
            this.deviceList.setVisibility(ShowRetryViewGONEViewVISIBLE);
            this.actionButtons.setVisibility(ShowRetryViewVISIBLEViewGONE);
            this.titleText.setVisibility(ShowRetryViewGONEViewVISIBLE);
            this.errorText.setVisibility(ShowRetryViewVISIBLEViewGONE);
            this.hintText.setVisibility(ShowRetryViewVISIBLEViewGONE);
            this.emptyText.setVisibility(ShowRetryViewGONEViewVISIBLE);
        }
        // The listeners are fixed objects built in the constructor, so they are attached only on a
        // full rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            this.emptyIcon.setOnClickListener(emptyIconClickListener);
            this.actionButtons.setOnTopBtnClick(topClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.syretro.nebula.devicemanager.ui.view.adapter.DeviceMangerBindAdapter.loadingState(this.emptyIcon, loadingGetValue);
        }
        if ((dirtyFlags & 0x71L) != 0) {

            // Passes the adapter and the current list value in one call; either can be null here.
            com.transsion.iot.commons.adapter.CommonBindAdapter.setAdapter(this.deviceList, adapter, filteredDeviceListGetValue);
        }
        // 0x48 = full rebind or clickProxy change.
        if ((dirtyFlags & 0x48L) != 0) {

            com.syretro.nebula.devicemanager.ui.view.adapter.DeviceMangerBindAdapter.setNavigationClick(this.toolbar, clickProxy);
        }
    }
    // callback impls
    @Override
    public final void onTopClick(int position, android.view.View viewClick) {
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;
        // clickProxy
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = this.mClickProxy;



        // Top-button clicks on actionButtons arrive here through topClickListener. The proxy is
        // read at click time, so one set after binding is used, and a null proxy makes the click
        // do nothing.
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {



            clickProxy.retry();
        }
    }
    /**
     * Empty-icon clicks arrive through emptyIconClickListener and, like the top button, call retry
     * on the current proxy, or do nothing when it is null.
     */
    @Override
    public final void onItemClick(int position, android.view.View viewClick) {
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;
        // clickProxy
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = this.mClickProxy;



        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {


            clickProxy.retry();
        }
    }
}
