/*
 * Binds the family-management screen layout to its data. Each setter stores its value, ORs a bit
 * into mDirtyFlags and asks for a rebind. executeBindings later takes and clears that mask under a
 * lock, then pushes the adapter and the view model's family list into the RecyclerView and
 * attaches click callbacks to the header. Taps on the header's left and right sides come back
 * through _internalCallbackOnClick, keyed by source id, and are forwarded to the ClickProxy. The
 * view model's family LiveData is observed as local field 0, so a new list value sets bit 0x1 and
 * causes another binding pass.
 */
package com.syretro.nebula.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syretro.nebula.family.BR;
import com.syretro.nebula.family.R;

public class FragmentFamilyManageBindingImpl extends FragmentFamilyManageBinding implements com.syretro.nebula.family.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The status bar has no binding expression but still needs an id lookup, so mapBindings
        // stores it at index 3 of the bindings array, where the private constructor casts it to
        // StatusBarView.
        sViewsWithIds.put(R.id.status_bar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentFamilyManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy into an array of 4 views: root at 0, header at
        // 1, list at 2 and status bar at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFamilyManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that
        // updateLiveDataRegistration(0, ...) uses for the family list.
        super(bindingComponent, root, 1
            , (com.transsion.iot.widget.head.IOTHeadView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.syretro.nebula.librarybase.widget.StatusBarView) bindings[3]
            );
        this.headView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvFamilyList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the flag tied to no variable, and it also falls inside mask 0x1b (0x10 &
                // 0x1b = 0x10), so a full invalidation re-attaches the listeners and re-reads the
                // list and adapter.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask is zero only after executeBindings has taken it, so any set bit means a
            // binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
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
            // An id this layout does not declare leaves nothing set and reports false to the
            // caller.
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.syretro.nebula.librarybase.base.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x4 lies outside both masks tested in executeBindings (0x1b and 0x10), so a new
            // proxy changes no view; clicks read mClickProxy when they happen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.syretro.nebula.family.ui.viewmodel.FamilyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        // Only a whole-value change (BR._all) marks the list dirty; any other field id returns
        // false and schedules no rebind.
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
        // Taking and clearing the mask under the lock means a setter running during this pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter<? extends androidx.recyclerview.widget.RecyclerView.ViewHolder> adapter = mAdapter;
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
        androidx.lifecycle.MutableLiveData<java.util.List<com.syretro.nebula.family.bean.FamilyBean>> viewModelMFamilyList = null;
        java.util.List<com.syretro.nebula.family.bean.FamilyBean> viewModelMFamilyListGetValue = null;
        com.syretro.nebula.family.ui.viewmodel.FamilyViewModel viewModel = mViewModel;

        // 0x1b is list 0x1, adapter 0x2, viewModel 0x8 and the initial 0x10 together; for example,
        // setAdapter alone gives 0x2 & 0x1b = 0x2, so the list is re-read with it.
        if ((dirtyFlags & 0x1bL) != 0) {



                if (viewModel != null) {
                    // read viewModel.mFamilyList
                    viewModelMFamilyList = viewModel.getMFamilyList();
                }
                // Re-registering on each pass moves observation to the current view model's list,
                // and passing null when there is no view model or list drops the old registration.
                updateLiveDataRegistration(0, viewModelMFamilyList);


                if (viewModelMFamilyList != null) {
                    // read viewModel.mFamilyList.getValue()
                    viewModelMFamilyListGetValue = viewModelMFamilyList.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // The callbacks are final fields made in the constructor, so they are attached only on
            // a full invalidation.
            this.headView.setOnLeftClick(mCallback4);
            this.headView.setOnRightClick(mCallback5);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // Either the adapter or the list may be null here when the matching variable has not
            // been set.
            com.transsion.iot.commons.adapter.CommonBindAdapter.setAdapter(this.rvFamilyList, adapter, viewModelMFamilyListGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;
        // clickProxy
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;



        switch(sourceId) {
            case 1: {
                // clickProxy.onNavigationClick()
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                // With no proxy set, the tap is ignored.
                if (clickProxyJavaLangObjectNull) {




                    clickProxy.onNavigationClick();
                }
                break;
            }
            case 2: {
                // clickProxy.onAddBtnClick()
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {




                    clickProxy.onAddBtnClick();
                }
                break;
            }
        }
    }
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
