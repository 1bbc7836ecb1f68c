/*
 * Binds a connect-guide screen's views to a ConnectGuideViewModel through the AndroidX data
 * binding runtime. Setting the view model, or a change in either of its two observed LiveData
 * values, sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits and pushes only the affected values: canGoNext enables the top button of the
 * TwoButtonView, and connectTips becomes the title text. One ItemClickListener with id 1 is
 * attached to the guide image on a full rebind. It sends taps back through onItemClick to the view
 * model's chooseClick.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import com.syretro.nebula.devicemanager.ui.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.devicemanager.ui.R;

import unnamed.ItemClickListener;

public class FragmentTvConnectGuideBindingImpl extends FragmentTvConnectGuideBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Stays null, so mapBindings resolves no included layouts.
     */
    @Nullable
    public static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        // Maps layout ids to binding slots 4 through 9, which mapBindings finds by id; slots 0 to
        // 3 are not listed here and are the views that get data, listeners or cleared tags below.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.sv_container, 4);
        sViewIds.put(R.id.tv_name, 5);
        sViewIds.put(R.id.imageView, 6);
        sViewIds.put(R.id.imageView2, 7);
        sViewIds.put(R.id.textView3, 8);
        sViewIds.put(R.id.tv_check_desc, 9);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public FragmentTvConnectGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 10 slots, one for each index 0 through 9 that the second constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewIds));
    }
    public FragmentTvConnectGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives observation slots 0 and 1, used for the canGoNext and
        // connectTips LiveData by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ScrollView) bindings[4]
            , (com.syretro.nebula.librarybase.widget.TwoButtonView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // mapBindings has already located these views, so their tags are cleared.
        this.guideImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButtons.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Id 1 comes back as sourceId in onItemClick; the listener is only put on a view later, in
        // executeBindings.
        clickListener = new ItemClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings reads every value and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x10 is part of every mask executeBindings
                // tests, so any earlier bits are already covered.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false and change nothing.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClickProxy((com.syretro.nebula.librarybase.base.ClickProxy) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.syretro.nebula.devicemanager.ui.viewmodel.ConnectGuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The click proxy is accepted but neither stored nor marked dirty, so setVariable still
     * reports true for BR.click while no view changes.
     */
    public void setClickProxy(@Nullable com.syretro.nebula.librarybase.base.ClickProxy clickProxy) {
    }
    public void setViewModel(@Nullable com.syretro.nebula.devicemanager.ui.viewmodel.ConnectGuideViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 falls in both the 0x19 and 0x1a masks. A new view model therefore re-reads
            // and re-registers both LiveData fields, but it does not reattach the click listener,
            // which needs 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for canGoNext and 1 for
        // connectTips. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanGoNext((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelConnectTips((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelCanGoNext(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanGoNext, int fieldId) {
        // Only a whole-value change (BR._all) is tracked. Returning true reports the change so the
        // base class requests a rebind; any other fieldId is dropped.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelConnectTips(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelConnectTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a change that arrives while views are being
            // updated sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syretro.nebula.devicemanager.ui.viewmodel.ConnectGuideViewModel viewModel = this.viewModel;
        java.lang.String viewModelGetConnectTips = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetCanGoNext = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCanGoNext = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConnectTips = null;

        // 0x1b is the union of the two read masks below, so the view model is only read when
        // something it supplies may have changed.
        if ((dirtyFlags & 0x1bL) != 0) {


                // 0x19 means a full rebind, a new view model, or a canGoNext change. Example: if
                // only connectTips changed, the flags are 0x2, and 0x2 & 0x19 is 0, so the button
                // state is left alone.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.canGoNext
                        viewModelCanGoNext = viewModel.getCanGoNext();
                    }
                    // When there is no view model, null is passed here, and slot 0 then observes
                    // nothing.
                    updateLiveDataRegistration(0, viewModelCanGoNext);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canGoNext)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGetCanGoNext = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanGoNext != null ? viewModelCanGoNext.getValue() : null);
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.connectTips
                        viewModelConnectTips = viewModel.getConnectTips();
                    }
                    // The same registration for slot 1. Example: after setViewModel the flags are
                    // 0x8, and 0x8 & 0x1a is 0x8, so the tips are read again.
                    updateLiveDataRegistration(1, viewModelConnectTips);
                    // read viewModel.connectTips.getValue()
                    viewModelGetConnectTips = viewModelConnectTips != null ? viewModelConnectTips.getValue() : null;
                }
        }
        // Only the full-rebind bit attaches the listener, so it is set after invalidateAll and not
        // on every view model change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.guideImage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null view model, LiveData or value unboxes to false, so in those cases the top
            // button is disabled.
            this.actionButtons.setTopBtnEnable(androidxDatabindingViewDataBindingSafeUnboxViewModelGetCanGoNext);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null view model or tip value passes null text to the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelGetConnectTips);
        }
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at tap time, so taps before setViewModel do nothing. sourceId is
        // not checked because 1 is the only listener id.
        com.syretro.nebula.devicemanager.ui.viewmodel.ConnectGuideViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.chooseClick(callbackArg_0);
        }
    }
    /**
     * Field initializers run before the constructor body, so invalidateAll in the constructor
     * replaces this all-ones value with 0x10.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
