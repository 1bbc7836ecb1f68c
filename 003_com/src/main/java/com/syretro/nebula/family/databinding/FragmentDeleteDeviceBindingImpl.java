/*
 * Binds the delete-devices screen layout to a view model, a click handler object and RecyclerView
 * settings. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind, and
 * the observed view-model fields set their own bits through onFieldChange. executeBindings later
 * takes and clears those bits, reads only the inputs whose bits are set, and pushes the results
 * into the header view, the delete row and the device list. Clicks go through three numbered
 * listener objects into _internalCallbackOnClick, which forwards to whatever click handler is set
 * at that moment.
 */
package com.syretro.nebula.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syretro.nebula.family.BR;
import com.syretro.nebula.family.R;

/**
 * Implements the Listener interface so that the numbered OnClickListener instances created in the
 * constructor can call back into _internalCallbackOnClick.
 */
public class FragmentDeleteDeviceBindingImpl extends FragmentDeleteDeviceBinding implements com.syretro.nebula.family.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have an id but no binding expression to their slots in the bindings
     * array (4 and 5); mapBindings fills the remaining slots 0 to 3 with the root and the tagged
     * views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 4);
        sViewsWithIds.put(R.id.iv_delete_devices, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The row at slot 3, which is shown only while something is selected and carries the delete
     * click listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Source id 1: header left (navigation) click.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Source id 2: header right click.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    /**
     * mapBindings walks the root view and fills a six-slot array (indices 0 to 5), which the
     * private constructor then unpacks by index.
     */
    public FragmentDeleteDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDeleteDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields; their ids 0 to 2 match the cases in
        // onFieldChange and the registrations in executeBindings.
        super(bindingComponent, root, 3
            , (com.transsion.iot.widget.head.IOTHeadView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.syretro.nebula.librarybase.widget.StatusBarView) bindings[4]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.headView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rvDevices.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings applies every binding, including the
        // one-time listener setup gated by 0x100.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, because 0x100 alone passes every mask test in executeBindings: each
     * mask there includes that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter or observed change until the next executeBindings clears the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a BR id to the typed setter and returns false for ids this layout does not
     * declare; a value of the wrong type throws ClassCastException from the cast.
     */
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
            setClickProxy((com.syretro.nebula.family.ui.fragment.DeleteDeviceFragment.DeleteClickProxy) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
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
     * Every setter follows the same steps: store the value, set its bit under the lock, notify
     * observers, request a rebind. The bits are 0x8 layout manager, 0x10 item decoration, 0x20
     * click proxy, 0x40 adapter and 0x80 view model.
     */
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.GridLayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    @Override
    public void setItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.itemDecoration);
        super.requestRebind();
    }
    /**
     * No block in executeBindings tests 0x20, because the click branches read mClickProxy at click
     * time, so a new proxy takes effect on the next click.
     */
    @Override
    public void setClickProxy(@Nullable com.syretro.nebula.family.ui.fragment.DeleteDeviceFragment.DeleteClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is in every view-model mask, so a new model makes all three observed fields be
     * re-read and re-registered against it.
     */
    @Override
    public void setViewModel(@Nullable com.syretro.nebula.family.ui.viewmodel.FamilyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the registration slot used in executeBindings: 0 the device list, 1 the
     * select-all flag, 2 the selected count. Unknown ids return false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMDeviceList((androidx.lifecycle.MutableLiveData<java.util.List<com.syretro.nebula.family.bean.FamilyDeviceBean>>) object, fieldId);
            case 1 :
                return onChangeViewModelMSelectedAll((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMSelectItemCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change sets bit 0x1; returning true tells the base class to schedule a
     * rebind. The other two handlers do the same with 0x2 and 0x4.
     */
    private boolean onChangeViewModelMDeviceList(androidx.lifecycle.MutableLiveData<java.util.List<com.syretro.nebula.family.bean.FamilyDeviceBean>> ViewModelMDeviceList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMSelectedAll(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMSelectedAll, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMSelectItemCount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMSelectItemCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared inside the lock, so a change that arrives during
        // binding sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<com.syretro.nebula.family.bean.FamilyDeviceBean>> viewModelMDeviceList = null;
        int viewModelMSelectItemCountInt0ViewGONEViewVISIBLE = 0;
        boolean viewModelMSelectItemCountInt0 = false;
        java.lang.Boolean viewModelMSelectedAllGet = null;
        java.util.List<com.syretro.nebula.family.bean.FamilyDeviceBean> viewModelMDeviceListGetValue = null;
        androidx.recyclerview.widget.GridLayoutManager layoutManager = mLayoutManager;
        java.lang.String pluralTitle = null;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
        java.lang.String singularTitle = null;
        java.lang.Integer viewModelMSelectItemCountGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelMSelectedAll = null;
        com.syretro.nebula.family.ui.fragment.DeleteDeviceFragment.DeleteClickProxy clickProxy = mClickProxy;
        boolean viewModelMSelectItemCountInt1 = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMSelectItemCount = null;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        java.lang.String headViewTitle = null;
        com.syretro.nebula.family.ui.viewmodel.FamilyViewModel viewModel = mViewModel;
        int safeUnboxViewModelMSelectItemCountGet = 0;

        // 0x1c7 is the union of the three view-model masks below; when none of them applies, all
        // view-model reads are skipped.
        if ((dirtyFlags & 0x1c7L) != 0) {


            // 0x1c1 covers full invalidation, the view model, the adapter and the device list. The
            // list is re-read even when only the adapter changes, because setAdapter below takes
            // both together.
            if ((dirtyFlags & 0x1c1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mDeviceList
                        viewModelMDeviceList = viewModel.getMDeviceList();
                    }
                    // Registering slot 0 with the current LiveData, or with null, moves the
                    // observer off any previous list object, so onChangeViewModelMDeviceList fires
                    // only for the live one.
                    updateLiveDataRegistration(0, viewModelMDeviceList);


                    if (viewModelMDeviceList != null) {
                        // read viewModel.mDeviceList.getValue()
                        viewModelMDeviceListGetValue = viewModelMDeviceList.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mSelectedAll
                        viewModelMSelectedAll = viewModel.getMSelectedAll();
                    }
                    // Same re-registration for the select-all ObservableField in slot 1.
                    updateRegistration(1, viewModelMSelectedAll);


                    if (viewModelMSelectedAll != null) {
                        // read viewModel.mSelectedAll.get()
                        viewModelMSelectedAllGet = viewModelMSelectedAll.get();
                    }
            }
            // 0x184 covers full invalidation, the view model and the count. safeUnbox below turns
            // a null count into 0 for the comparisons.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mSelectItemCount
                        viewModelMSelectItemCount = viewModel.getMSelectItemCount();
                    }
                    updateRegistration(2, viewModelMSelectItemCount);


                    if (viewModelMSelectItemCount != null) {
                        // read viewModel.mSelectItemCount.get()
                        viewModelMSelectItemCountGet = viewModelMSelectItemCount.get();
                    }


                    // read safeUnbox(viewModel.mSelectItemCount.get())
                    safeUnboxViewModelMSelectItemCountGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMSelectItemCountGet);


                    // read safeUnbox(viewModel.mSelectItemCount.get()) == 0
                    viewModelMSelectItemCountInt0 = (safeUnboxViewModelMSelectItemCountGet) == (0);
                    // read safeUnbox(viewModel.mSelectItemCount.get()) > 1
                    viewModelMSelectItemCountInt1 = (safeUnboxViewModelMSelectItemCountGet) > (1);
                // Count 0 adds 0x400, any other count adds 0x200.
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewModelMSelectItemCountInt0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // Count above 1 adds 0x1000 and otherwise 0x800, so only one of the two title
                // strings below gets formatted. For example, count 3 gives 0x1000 and the plural
                // title; count 1, count 0 or a null count gives 0x800 and the singular title.
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewModelMSelectItemCountInt1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read (count == 0) ? View.GONE : View.VISIBLE
                    viewModelMSelectItemCountInt0ViewGONEViewVISIBLE = ((viewModelMSelectItemCountInt0) ? (8) : (0));
            }
        }
        // plural title, used when more than one device is selected
        if ((dirtyFlags & 0x1000L) != 0) {

                // The boxed Integer, not the unboxed value, is passed as the format argument.
                pluralTitle = headView.getResources().getString(R.string.module_devices_manger_has_choose, viewModelMSelectItemCountGet);
        }
        // singular title
        if ((dirtyFlags & 0x800L) != 0) {

                singularTitle = headView.getResources().getString(R.string.module_device_manger_has_choose, viewModelMSelectItemCountGet);
        }

        if ((dirtyFlags & 0x184L) != 0) {

                // read (count > 1) ? pluralTitle : singularTitle
                headViewTitle = ((viewModelMSelectItemCountInt1) ? (pluralTitle) : (singularTitle));
        }
        // batch finished
        if ((dirtyFlags & 0x184L) != 0) {

            com.transsion.iot.widget.head.IOTHeadView.setTitle(this.headView, headViewTitle);
            // Count 0 gives 8 (View.GONE) and hides the delete row; any other value, including a
            // null count unboxed to 0, also follows this rule, so null hides it too.
            this.mboundView3.setVisibility(viewModelMSelectItemCountInt0ViewGONEViewVISIBLE);
        }
        // The listeners never change, so they are attached only on a full invalidation, which is
        // the first pass.
        if ((dirtyFlags & 0x100L) != 0) {

            this.headView.setOnLeftClick(mCallback9);
            this.headView.setOnRightClick(mCallback8);
            this.mboundView3.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The Boolean may be null when there is no view model or no field.
            com.transsion.iot.widget.head.IOTHeadView.setCheckBoxChecked(this.headView, viewModelMSelectedAllGet, (java.lang.Boolean) null);
        }
        // Reapplied only when the layout manager changes or on a full pass; 0x110 below does the
        // same for the item decoration.
        if ((dirtyFlags & 0x108L) != 0) {

            this.rvDevices.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            com.transsion.iot.commons.adapter.CommonBindAdapter.addItemDecoration(this.rvDevices, itemDecoration);
        }
        if ((dirtyFlags & 0x1c1L) != 0) {

            // The list argument is null when there is no view model, no LiveData or no value yet.
            com.transsion.iot.commons.adapter.CommonBindAdapter.setAdapter(this.rvDevices, adapter, viewModelMDeviceListGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids come from the constructor: 1 is the header left click, 2 the header right
        // click, 3 the delete row. Each branch reads mClickProxy at click time and does nothing
        // while it is null.
        switch(sourceId) {
            case 1: {
                // ClickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // ClickProxy
                com.syretro.nebula.family.ui.fragment.DeleteDeviceFragment.DeleteClickProxy clickProxy = mClickProxy;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {




                    clickProxy.onNavigationClick();
                }
                break;
            }
            case 2: {
                // ClickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // ClickProxy
                com.syretro.nebula.family.ui.fragment.DeleteDeviceFragment.DeleteClickProxy clickProxy = mClickProxy;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {




                    clickProxy.headViewRightClick();
                }
                break;
            }
            case 3: {
                // ClickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // ClickProxy
                com.syretro.nebula.family.ui.fragment.DeleteDeviceFragment.DeleteClickProxy clickProxy = mClickProxy;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {




                    clickProxy.deleteSelectedDevices();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
