/*
 * Binds the add-device search screen to a SearchViewModel and to the list, adapter, decoration and
 * click objects supplied by the host. Changes arrive through two paths. The setters mark bits 0x10
 * to 0x100, and four LiveData observed as local fields 0 to 3 mark bits 0x1 to 0x8 through
 * onFieldChange. Bit 0x200 comes from invalidateAll. executeBindings reads LiveData values only
 * for the groups whose masks match, and then pushes the results into the views. Clicks on the scan
 * icon and on the retry text come back through onItemClick, which forwards them to the click
 * proxy.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import com.syretro.nebula.devicemanager.ui.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syretro.nebula.devicemanager.ui.R;
import com.syretro.nebula.devicemanager.ui.bean.SearchDeviceUIModel;
import com.syretro.nebula.devicemanager.ui.view.adapter.DeviceMangerBindAdapter;
import com.syretro.nebula.devicemanager.ui.viewmodel.SearchViewModel;
import com.transsion.iot.commons.adapter.CommonBindAdapter;

import java.util.List;

import unnamed.ItemClickListener;

/**
 * Implements the item-click callback so that the two listeners created in the constructor can call
 * back into onItemClick, with source id 1 or 2.
 */
public class FragmentSearchAddDeviceBindingImpl extends FragmentSearchAddDeviceBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public FragmentSearchAddDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots, 0 to 6. Every view is tagged in the layout and
        // sViewsWithIds is left null, so no slots are filled by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentSearchAddDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 4 is the number of LiveData slots this binding observes: the device list,
        // show-retry, the scan state string and the loading flag.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.scanIcon.setTag(null);
        this.deviceList.setTag(null);
        this.manualText.setTag(null);
        this.retryText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ItemClickListener(this, 2);
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is present in every mask that executeBindings tests, so a full
                // invalidation recomputes and rebinds every view group.
                mDirtyFlags = 0x200L;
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
        if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.GridLayoutManager) variable);
        }
        else if (BR.itemDecoration == variableId) {
            setItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else if (BR.clickProxy == variableId) {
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

    public void setLayoutManager(@Nullable androidx.recyclerview.widget.GridLayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            // Bit 0x10 matches only the mask 0x210, so a new layout manager causes a call to
            // setLayoutManager and nothing else.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    public void setItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            // Bit 0x20 matches only the mask 0x220, which adds the decoration to the device list.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.itemDecoration);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.syretro.nebula.librarybase.base.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // No mask tested in executeBindings contains 0x40, so a new proxy causes no view
            // update. onItemClick reads mClickProxy at click time instead.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x80 is part of the mask 0x381, so a new adapter makes the device list value be
            // re-read and rebinds the adapter together with it.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.syretro.nebula.devicemanager.ui.viewmodel.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of all four LiveData masks, so changing the view model re-fetches
            // each LiveData and re-registers the observer on the new instance.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the slots passed to updateLiveDataRegistration in
        // executeBindings. An id outside 0 to 3 returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceList((androidx.lifecycle.MutableLiveData<java.util.List<com.syretro.nebula.devicemanager.ui.bean.SearchDeviceUIModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelShowRetry((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelScanStateString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelDeviceList(androidx.lifecycle.MutableLiveData<java.util.List<com.syretro.nebula.devicemanager.ui.bean.SearchDeviceUIModel>> ViewModelDeviceList, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty; any other field id
        // returns false. The three handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShowRetry(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowRetry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelScanStateString(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelScanStateString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared as one step under the lock, so a change that arrives
            // while views are being updated is kept for the next pass.
            mDirtyFlags = 0;
        }
        GridLayoutManager layoutManager = mLayoutManager;
        RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
        RecyclerView.Adapter adapter = mAdapter;
        SearchViewModel viewModel = mViewModel;
        // Every value starts out null, false or 0. When the view model is null, safeUnbox turns a
        // null Boolean into false, so the defaults describe an idle scan with the retry views
        // hidden.
        MutableLiveData<List<SearchDeviceUIModel>> ViewModelDeviceList = null;
        List<SearchDeviceUIModel> viewModelDeviceList = null;
        MutableLiveData<Boolean> ViewModelShowRetry = null;
        Boolean ViewModelShowRetry_1 = null;
        String manualTextString = null;
        int deviceListVisibility = 0;
        int retryVisibility = 0;
        MutableLiveData<String> ViewModelScanStateString = null;
        String viewModelScanStateString = null;
        MutableLiveData<Boolean> ViewModelIsLoading = null;
        Boolean viewModelIsLoadingGetValue = null;
        boolean isLoading = false;
        Drawable scanIconDrawable = null;
        boolean scanIconClickable = false;

        // The mask 0x38f is the union of the four LiveData masks. The outer check skips all the
        // LiveData reads when only the layout manager, the decoration or the click proxy changed.
        if ((dirtyFlags & 0x38fL) != 0) {
            if ((dirtyFlags & 0x381L) != 0) {
                if (viewModel != null) {
                    ViewModelDeviceList = viewModel.getFilteredDeviceList();
                }
                // Registration happens even when the LiveData is null, which stops observation of
                // the instance watched before in slot 0.
                updateLiveDataRegistration(0, ViewModelDeviceList);
                if (ViewModelDeviceList != null) {
                    viewModelDeviceList = ViewModelDeviceList.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    ViewModelShowRetry = viewModel.getShowRetry();
                }
                updateLiveDataRegistration(1, ViewModelShowRetry);
                if (ViewModelShowRetry != null) {
                    ViewModelShowRetry_1 = ViewModelShowRetry.getValue();
                }
                // A null or missing value unboxes to false. For example, with showRetry true, the
                // device list becomes GONE, the retry text and mboundView2 become VISIBLE, and the
                // manual text shows the add-device-manual string.
                boolean showRetry = ViewDataBinding.safeUnbox(ViewModelShowRetry_1);
                if ((dirtyFlags & 0x302L) != 0) {
                    if (showRetry) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                    }
                }
                manualTextString = showRetry
                        ? manualText.getResources().getString(R.string.module_device_manger_add_device_manual)
                        : manualText.getResources().getString(R.string.module_device_manger_try_manual);
                // The device list and the retry views are always set to opposite visibilities, so
                // exactly one of the two is shown.
                deviceListVisibility = showRetry ? View.GONE : View.VISIBLE;
                retryVisibility = showRetry ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    ViewModelScanStateString = viewModel.getScanStateString();
                }
                updateLiveDataRegistration(2, ViewModelScanStateString);
                if (ViewModelScanStateString != null) {
                    viewModelScanStateString = ViewModelScanStateString.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    ViewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(3, ViewModelIsLoading);
                if (ViewModelIsLoading != null) {
                    viewModelIsLoadingGetValue = ViewModelIsLoading.getValue();
                }
                // When isLoading is true, the scan icon shows the scanning drawable and cannot be
                // clicked. When it is false, the icon shows the scan-complete drawable and can be
                // clicked.
                isLoading = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                if ((dirtyFlags & 0x308L) != 0) {
                    if (isLoading) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                scanIconDrawable = isLoading
                        ? AppCompatResources.getDrawable(this.scanIcon.getContext(), R.drawable.welink_icon_scanning)
                        : AppCompatResources.getDrawable(this.scanIcon.getContext(), R.drawable.welink_icon_scan_complete);
                // the scan icon can only be clicked while no scan is running
                scanIconClickable = ViewDataBinding.safeUnbox(!isLoading);
            }
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // The mboundView2 image and the retry text share retryVisibility, so they are shown
            // and hidden together.
            this.mboundView2.setVisibility(retryVisibility);
            this.deviceList.setVisibility(deviceListVisibility);
            TextViewBindingAdapter.setText(this.manualText, manualTextString);
            this.retryText.setVisibility(retryVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.scanIcon, scanIconDrawable);
            DeviceMangerBindAdapter.loadingState(this.scanIcon, isLoading);
            // The click state is passed as the clickable argument, which rebinds the same listener
            // and enables or disables it according to the loading state.
            ViewBindingAdapter.setOnClick(this.scanIcon, mCallback1, scanIconClickable);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.deviceList.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            CommonBindAdapter.addItemDecoration(this.deviceList, itemDecoration);
        }
        if ((dirtyFlags & 0x381L) != 0) {
            // The adapter and the current list value are passed together, so this runs on an
            // adapter change, a view model change, a list LiveData change or a full invalidation.
            CommonBindAdapter.setAdapter(this.deviceList, adapter, viewModelDeviceList);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The retry text's listener is installed only when bit 0x200 is set by invalidateAll,
            // because the listener object itself never changes.
            this.retryText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // The title text shows the scan state string directly. When the view model or its
            // value is null, it receives null.
            TextViewBindingAdapter.setText(this.titleText, viewModelScanStateString);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        boolean clickProxyJavaLangObjectNull = false;
        // The proxy is read when the click happens, so the handler always uses the most recently
        // set proxy. A null proxy makes the click do nothing.
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;

        switch(sourceId) {
            case 1: {
                // For both source ids, the click only calls retry on the proxy. A click on the
                // scan icon and a click on the retry text therefore have the same effect.
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {

                    clickProxy.retry();
                }
                break;
            }
            case 2: {
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {

                    clickProxy.retry();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
