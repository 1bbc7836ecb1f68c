/*
 * Concrete binding for the family popup. It maps the layout's views and records changed inputs as
 * bits in mDirtyFlags. In executeBindings it pushes the view model's family list into the
 * RecyclerView together with the adapter and a height limit derived from the list size. Setters
 * and the LiveData callback only set bits and request a rebind; executeBindings snapshots and
 * clears the mask and updates just the affected views. Tapping the manage-family text calls
 * nextStep on the ClickProxy present at click time.
 */
package com.syretro.nebula.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.family.BR;
import com.syretro.nebula.family.R;

public class LayoutPopFamilyListBindingImpl extends LayoutPopFamilyListBinding implements com.syretro.nebula.family.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the divider has an id without a binding expression, so it takes slot 3; slots 0 to 2
     * are the root, the list and the text.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider_view, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public LayoutPopFamilyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 view slots, 0 through 3, are filled by mapBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutPopFamilyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, used for the family list LiveData.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvFamilyList.setTag(null);
        this.tvManageFamily.setTag(null);
        // Clears the tags used during mapping, then stores this binding on the root view.
        setRootTag(root);
        // listeners
        mCallback4 = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and every mask in executeBindings includes it.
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
            return variableSet;
    }

    /**
     * Bit 0x2 is in 0x1b but not in 0x19. A new adapter therefore reapplies the adapter and list
     * but leaves the height limit alone.
     */
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in no mask, because the proxy is read only when a click happens.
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
     * Bit 0x8 is in both 0x1b and 0x19. A new view model re-reads the list, re-registers its
     * LiveData and recomputes both the height limit and the adapter binding.
     */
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
        // A new LiveData value arrives as BR._all and sets bit 0x1, which is in both masks.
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
        // Snapshots and clears the mask under the lock, so changes made during this pass trigger a
        // further pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter<? extends androidx.recyclerview.widget.RecyclerView.ViewHolder> adapter = mAdapter;
        // Stays 0 when the view model, its LiveData or the list value is null, so the height limit
        // is then set from zero items.
        int viewModelMFamilyListSize0 = 0;
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
        androidx.lifecycle.MutableLiveData<java.util.List<com.syretro.nebula.family.bean.FamilyBean>> viewModelMFamilyList = null;
        com.syretro.nebula.family.ui.viewmodel.FamilyViewModel viewModel = mViewModel;
        java.util.List<com.syretro.nebula.family.bean.FamilyBean> viewModelMFamilyListGetValue = null;

        // 0x1b is list 0x1 plus adapter 0x2 plus view model 0x8 plus full refresh 0x10. Example: a
        // new list of 3 families gives dirtyFlags 0x1, which passes both 0x1b and 0x19, so the
        // size 3 is read and passed to setMaxHeight.
        if ((dirtyFlags & 0x1bL) != 0) {



                if (viewModel != null) {
                    // read viewModel.mFamilyList
                    viewModelMFamilyList = viewModel.getMFamilyList();
                }
                // Moves observer slot 0 to the current LiveData, and null stops observing.
                // LiveData is only observed while a lifecycle owner is set.
                updateLiveDataRegistration(0, viewModelMFamilyList);


                if (viewModelMFamilyList != null) {
                    // read viewModel.mFamilyList.getValue()
                    viewModelMFamilyListGetValue = viewModelMFamilyList.getValue();
                }


                // The size is read only when the height limit will be applied, which excludes an
                // adapter-only change.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModelMFamilyListGetValue != null) {
                            // read viewModel.mFamilyList.getValue().size()
                            viewModelMFamilyListSize0 = viewModelMFamilyListGetValue.size();
                        }
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Receives the item count, which is 0 when the list is missing.
            com.syretro.nebula.family.ui.adapter.FamilyBindAdapter.setMaxHeight(this.rvFamilyList, viewModelMFamilyListSize0);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // The current adapter and list value are passed together; either may be null.
            com.transsion.iot.commons.adapter.CommonBindAdapter.setAdapter(this.rvFamilyList, adapter, viewModelMFamilyListGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener object never changes, so it is attached only on a full refresh.
            this.tvManageFamily.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because this layout has one click callback; with no proxy set,
        // the click is dropped.
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;



        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {




            clickProxy.nextStep();
        }
    }
    /**
     * The constructor's invalidateAll replaces this all-ones starting value with 0x10.
     */
    private long mDirtyFlags = -1L;
}
