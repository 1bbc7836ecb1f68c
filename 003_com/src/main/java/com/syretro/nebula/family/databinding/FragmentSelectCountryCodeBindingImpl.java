/*
 * Concrete binding for the country-code screen. It locates the layout's views, records which
 * inputs changed as bits in mDirtyFlags, and on each pass copies view-model data into the views.
 * Setters and change callbacks only set bits and call requestRebind. executeBindings later takes
 * and clears the mask under the lock and updates just the views whose inputs changed. The search
 * EditText is bound both ways: model text flows into it, and a text watcher writes edits back into
 * the view model's searchInput. The back button forwards clicks to whatever ClickProxy is set at
 * the moment of the click.
 */
package com.syretro.nebula.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.family.BR;
import com.syretro.nebula.family.R;

public class FragmentSelectCountryCodeBindingImpl extends FragmentSelectCountryCodeBinding implements com.syretro.nebula.family.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to slots 4 to 6 of the bindings array.
     * Slots 0 to 3 are the bound views: root, back button, search box and list.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 4);
        sViewsWithIds.put(R.id.head_view, 5);
        sViewsWithIds.put(R.id.iv_icon_search, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The search box has no public field, so it is reached only through this private reference.
     */
    @NonNull
    private final android.widget.EditText mboundView2;
    /**
     * The only click listener in this layout, created with source id 1 and routed back to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    /**
     * 7 is the number of view slots, 0 through 6, that mapBindings fills from the hierarchy.
     */
    public FragmentSelectCountryCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSelectCountryCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots are watched: slot 0 for the country code list and slot 1 for the
        // search text.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.syretro.nebula.librarybase.widget.StatusBarView) bindings[4]
            );
        // Clears the tags that were used to locate the bound views during mapping.
        this.ivLeftImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.rvCodeList.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 1);
        // Runs after every field is ready, so the first executeBindings can fill all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. It is assigned rather than OR-ed, and every mask
                // in executeBindings contains it, so all branches run on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the clickProxy bit that no view update
            // reads.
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
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.syretro.nebula.family.ui.viewmodel.SearchMemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in no mask in executeBindings. The proxy is read fresh on each click, so changing
     * it needs no view update.
     */
    public void setClickProxy(@Nullable com.syretro.nebula.librarybase.base.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    /**
     * Bit 0x8 lies in mask 0x39, so a new adapter reapplies the list binding.
     */
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * Bit 0x10 lies in both 0x39 and 0x32, so a new view model re-reads and re-registers both the
     * list and the search text.
     */
    public void setViewModel(@Nullable com.syretro.nebula.family.ui.viewmodel.SearchMemberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCountryCodeList((androidx.databinding.ObservableField<java.util.List<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCountryCodeList(androidx.databinding.ObservableField<java.util.List<java.lang.String>> ViewModelCountryCodeList, int fieldId) {
        // Only whole-object notices (BR._all) mark the list dirty; notices for other property ids
        // are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchInput, int fieldId) {
        // LiveData changes arrive as BR._all, so any new search value sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the mask under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
        java.util.List<java.lang.String> viewModelCountryCodeListGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchInput = null;
        androidx.recyclerview.widget.RecyclerView.Adapter<? extends androidx.recyclerview.widget.RecyclerView.ViewHolder> adapter = mAdapter;
        androidx.databinding.ObservableField<java.util.List<java.lang.String>> viewModelCountryCodeList = null;
        com.syretro.nebula.family.ui.viewmodel.SearchMemberViewModel viewModel = mViewModel;
        java.lang.String stringValueOfViewModelSearchInputGetValue = null;

        // 0x3b covers every bit that needs view-model data: list 0x1, search 0x2, adapter 0x8,
        // view model 0x10 and full refresh 0x20. Example: if only setAdapter was called,
        // dirtyFlags is 0x8 and 0x8 & 0x3b is nonzero. The 0x39 branch then re-reads the list and
        // the 0x32 branch is skipped.
        if ((dirtyFlags & 0x3bL) != 0) {


            if ((dirtyFlags & 0x39L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.countryCodeList
                        viewModelCountryCodeList = viewModel.getCountryCodeList();
                    }
                    // Re-points observer slot 0 at the current field and drops the previous one;
                    // with no view model it passes null and stops observing.
                    updateRegistration(0, viewModelCountryCodeList);


                    if (viewModelCountryCodeList != null) {
                        // read viewModel.countryCodeList.get()
                        viewModelCountryCodeListGet = viewModelCountryCodeList.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.searchInput
                        viewModelSearchInput = viewModel.getSearchInput();
                    }
                    // Slot 1 holds LiveData, which the base class only observes while a lifecycle
                    // owner is set on the binding.
                    updateLiveDataRegistration(1, viewModelSearchInput);


                    if (viewModelSearchInput != null) {
                        // read viewModel.searchInput.getValue()
                        stringValueOfViewModelSearchInputGetValue = viewModelSearchInput.getValue();
                    }
            }
        }
        // Listeners are attached only on a full refresh, because neither listener object is ever
        // replaced.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivLeftImg.setOnClickListener(mCallback6);
            // Only the after-text-changed hook is wired, to searchInputChangedListener; the null
            // arguments leave the before and on-change hooks unset.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputChangedListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Model-to-view direction. The adapter leaves the EditText untouched when the text is
            // unchanged, so the echo of the user's own edit does not reset it or loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfViewModelSearchInputGetValue);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            // Hands the list view the current adapter and list together; either can be null when
            // its source is unset.
            com.transsion.iot.commons.adapter.CommonBindAdapter.setAdapter(this.rvCodeList, adapter, viewModelCountryCodeListGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because this layout has one click callback. The proxy is read at
        // click time, and a click with no proxy set does nothing.
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;



        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {




            clickProxy.onNavigationClick();
        }
    }
    /**
     * View-to-model direction. It fires after each edit, reads the EditText text and stores it in
     * viewModel.searchInput, and writes nothing if the view model or its LiveData is null. The
     * write returns through slot 1 as bit 0x2 and a rebind.
     */
    private androidx.databinding.InverseBindingListener searchInputChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchInput.getValue()
            //         is viewModel.searchInput.setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel
            com.syretro.nebula.family.ui.viewmodel.SearchMemberViewModel viewModel = mViewModel;
            // viewModel.searchInput.getValue()
            java.lang.String viewModelSearchInputGetValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.searchInput
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchInput = null;
            // viewModel.searchInput != null
            boolean viewModelSearchInputJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSearchInput = viewModel.getSearchInput();

                viewModelSearchInputJavaLangObjectNull = (viewModelSearchInput) != (null);
                if (viewModelSearchInputJavaLangObjectNull) {




                    viewModelSearchInput.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The invalidateAll call in the constructor replaces this all-ones starting value with 0x20.
     */
    private long mDirtyFlags = -1L;
}
