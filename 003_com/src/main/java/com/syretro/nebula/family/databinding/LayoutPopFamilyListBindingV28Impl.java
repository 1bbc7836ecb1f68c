/*
 * Binds a popup family-list layout made of a RelativeLayout root, a RecyclerView, a "manage"
 * TextView and a divider found by id. Setters store the adapter, click proxy or view model, set a
 * dirty bit and request a rebind. executeBindings later takes and clears those bits under the
 * instance lock and pushes the values to the views. The view model's family-list LiveData is
 * observed through slot 0, so each new list value sets bit 0x1 and reruns the height and adapter
 * bindings. Taps on the manage text go through mCallback50 to _internalCallbackOnClick.
 */
package com.syretro.nebula.family.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syretro.nebula.family.BR;
import com.syretro.nebula.family.R;

@SuppressWarnings("unchecked")
public class LayoutPopFamilyListBindingV28Impl extends LayoutPopFamilyListBinding implements com.syretro.nebula.family.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider has no binding expression, but mapping its id to slot 3 lets mapBindings
        // find it so the constructor can pass it to the superclass.
        sViewsWithIds.put(R.id.divider_view, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutPopFamilyListBindingV28Impl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 4 is the number of slots mapBindings fills: root at 0, list at 1, manage text at 2 and
        // divider at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutPopFamilyListBindingV28Impl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 1 is the count of observed fields, matching the single LiveData slot 0 handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvFamilyList.setTag(null);
        this.tvManageFamily.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 1);
        // This sets only 0x10, but every mask in executeBindings includes that bit, so the first
        // pass binds everything, including the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because 0x10 alone already triggers all three
                // view updates.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.syretro.nebula.librarybase.base.ClickProxy) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.syretro.nebula.family.ui.viewmodel.FamilyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false when the id is none of adapter, clickProxy or viewModel.
            return variableSet;
    }

    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x2 lies in mask 0x1b but not in 0x19, so a new adapter reruns setAdapter and leaves
            // the max height alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.syretro.nebula.librarybase.base.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // No mask in executeBindings includes 0x4, because the proxy is read when the view is
            // clicked rather than during binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.syretro.nebula.family.ui.viewmodel.FamilyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in both 0x1b and 0x19, so a new view model re-reads its list, re-registers
            // the observer and resets both the height and the adapter.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMFamilyList((androidx.lifecycle.MutableLiveData<java.util.List<com.syretro.nebula.family.bean.FamilyBean>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMFamilyList(androidx.lifecycle.MutableLiveData<java.util.List<com.syretro.nebula.family.bean.FamilyBean>> ViewModelMFamilyList, int fieldId) {
        // Only whole-object notifications mark the list dirty; any other field id returns false
        // and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter<? extends androidx.recyclerview.widget.RecyclerView.ViewHolder> adapter = mAdapter;
        java.util.List<com.syretro.nebula.family.bean.FamilyBean> viewModelMFamilyListGetValue = null;
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
        androidx.lifecycle.MutableLiveData<java.util.List<com.syretro.nebula.family.bean.FamilyBean>> viewModelMFamilyList = null;
        int viewModelMFamilyListSize = 0;
        com.syretro.nebula.family.ui.viewmodel.FamilyViewModel viewModel = mViewModel;

        // 0x1b is list, adapter, view model and full-invalidate bits combined.
        if ((dirtyFlags & 0x1bL) != 0) {



                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                // A null view model leaves the LiveData null, so the list value stays null and the
                // size stays 0.
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.mFamilyList
                    viewModelMFamilyList = viewModel.getMFamilyList();
                }


                // Registering null drops any earlier observer in slot 0, so a replaced view
                // model's list stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelMFamilyList);


                if (viewModelMFamilyList != null) {
                    // read viewModel.mFamilyList.getValue()
                    viewModelMFamilyListGetValue = viewModelMFamilyList.getValue();
                }
                // For example, when only setAdapter ran (dirty 0x2), this check fails and the size
                // stays 0, but the max-height call below is skipped as well.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelMFamilyListGetValue != null) {
                        // read viewModel.mFamilyList.getValue().size()
                        viewModelMFamilyListSize = viewModelMFamilyListGetValue.size();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            com.syretro.nebula.family.ui.adapter.FamilyBindAdapter.setMaxHeight(this.rvFamilyList, viewModelMFamilyListSize);
        }
        // When the view model or its list is missing, the adapter is still set, with a null list.
        if ((dirtyFlags & 0x1bL) != 0) {
            // api target 1

            com.transsion.iot.commons.adapter.CommonBindAdapter.setAdapter(this.rvFamilyList, adapter, viewModelMFamilyListGetValue);
        }
        // The listener object never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.tvManageFamily.setOnClickListener(mCallback50);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;
        // clickProxy
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;



        // The proxy is read once into a local, and a null proxy means the tap does nothing;
        // sourceId is not checked because only callback id 1 exists.
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {




            clickProxy.nextStep();
        }
    }
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mFamilyList
        flag 1 (0x2L): adapter
        flag 2 (0x4L): clickProxy
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
