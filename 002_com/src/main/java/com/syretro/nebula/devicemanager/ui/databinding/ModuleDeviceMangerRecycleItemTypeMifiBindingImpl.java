/*
 * Binds one device card (a HomeCardItemData) and a DeviceViewModel onto thirteen views: icons, a
 * battery view, labels, a status text and a selection indicator. Each setter stores its variable,
 * sets a dirty bit and requests a rebind. executeBindings later reads those bits, recomputes only
 * the affected values and pushes them into the views. The item's status picks which views are
 * shown, and the view model's isDelete LiveData, observed as local field 0, toggles the selection
 * indicator. Clicks and long clicks on the root go, with the current item data, to whichever
 * ItemViewClickListener is set when the click happens.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import com.syretro.nebula.devicemanager.ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.syretro.nebula.devicemanager.ui.R;
import com.syretro.nebula.devicemanager.ui.bean.HomeCardUIModel;
import com.syretro.nebula.devicemanager.ui.view.adapter.DeviceMangerBindAdapter;
import com.syretro.nebula.devicemanager.ui.viewmodel.DeviceViewModel;
import com.welife.widgetlib.BatteryView;

import unnamed.ItemClickListener;
import unnamed.LongClickListener;

/**
 * Dirty bits in mDirtyFlags are 0x1 for an isDelete value change, 0x2 for itemData, 0x4 for
 * itemClickListener, 0x8 for viewModel and 0x10 for a full invalidate. The field starts with every
 * bit set, and the constructor's call to invalidateAll replaces that with 0x10. Every read and
 * write of the flags happens inside synchronized(this).
 */
public class ModuleDeviceMangerRecycleItemTypeMifiBindingImpl extends ModuleDeviceMangerRecycleItemTypeMifiBinding implements ItemClickListener.ItemClickCallback, LongClickListener.LongClickCallback {

    @Nullable
    public static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static SparseIntArray sViewsWithIds;
    /**
     * Click listener with source id 1; it is attached to the root only during a full invalidate
     * and calls back into onItemClick.
     */
    @Nullable
    public final View.OnClickListener mCallback25;
    /**
     * Long-click listener with source id 2; it calls back into onItemLongClick, whose return value
     * decides whether the long press is consumed.
     */
    @Nullable
    public final View.OnLongClickListener mCallback26;

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Selection indicator: its image follows itemData.selected, and it is visible only while
     * isDelete holds true.
     */
    @NonNull
    public final ImageView mboundView12;
    /**
     * Visible only when the status is 0, and put into its loading state in that case.
     */
    @NonNull
    public final ImageView mboundView4;
    /**
     * Shows statusContent whenever the status is not 1.
     */
    @NonNull
    public final TextView mboundView7;

    /**
     * mapBindings collects the layout's 13 views into an array (indices 0 to 12), which the
     * constructor below unpacks.
     */
    public ModuleDeviceMangerRecycleItemTypeMifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ModuleDeviceMangerRecycleItemTypeMifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the count of observable local fields, since only the isDelete
        // LiveData is observed. Array positions fix which view each named field receives; for
        // example, bindings[3] is the battery view.
        super(bindingComponent, root, 1
            , (com.welife.widgetlib.BatteryView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the binding tags that mapBindings used to locate each view.
        this.batteryView.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback25 = new ItemClickListener(this, 1);
        mCallback26 = new LongClickListener(this, 2);
        // Marks everything dirty and schedules the first bind, which fills the views and attaches
        // the root listeners.
        invalidateAll();
    }

    /**
     * Assigning 0x10 rather than OR-ing it is enough, because every block in executeBindings tests
     * a mask that contains 0x10 (0x12, 0x19 or 0x10 itself).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one of the variable bits such as 0x4, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value to the setter matching its BR id; an unknown id changes nothing and returns
     * false. A value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemData == variableId) {
            setItemData((com.syretro.nebula.devicemanager.ui.bean.HomeCardUIModel.HomeCardItemData) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((com.syretro.nebula.librarybase.abs.ItemViewClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.syretro.nebula.devicemanager.ui.viewmodel.DeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets bit 0x2 under the lock, notifies property observers and schedules a
     * rebind. Bit 0x2 drives every view derived from itemData.
     */
    public void setItemData(@Nullable com.syretro.nebula.devicemanager.ui.bean.HomeCardUIModel.HomeCardItemData ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings includes bit 0x4, so changing the listener updates no view. The
     * click callbacks read mItemClickListener at click time, so the newest listener is the one
     * used.
     */
    public void setItemClickListener(@Nullable com.syretro.nebula.librarybase.abs.ItemViewClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }
    /**
     * Bit 0x8 makes the next bind re-read viewModel.isDelete and move the LiveData observation to
     * it.
     */
    public void setViewModel(@Nullable com.syretro.nebula.devicemanager.ui.viewmodel.DeviceViewModel ViewModel) {
        this.mDeviceViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Local field 0 is the isDelete LiveData registered in executeBindings. Returning true tells
     * the base class to schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsDelete((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id a LiveData value change arrives with, sets bit 0x1; any other field id
     * returns false and triggers nothing.
     */
    public final boolean onChangeViewModelIsDelete(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDelete, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, then works only on the local copy, so
     * setters called during the bind leave bits for the next pass. Because every value starts at
     * its default, a null itemData binds as status 0 with battery 0, no texts and no icons.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsDeleteGetValue = null;
        boolean itemDataSelected = false;
        java.lang.CharSequence itemDataFirstLabel = null;
        java.lang.CharSequence itemDataSecondLabel = null;
        int batteryVisibility = 0;
        boolean itemDataStatusEqualsOne = false;
        int itemDataBatteryValue = 0;
        int statusContentVisibility = 0;
        java.lang.String percentTextValue = null;
        java.lang.String itemDataName = null;
        int itemDataStatus = 0;
        java.lang.String itemDataIcon = null;
        int viewModelIsDeleteVisibility = 0;
        MutableLiveData<java.lang.Boolean> viewModelIsDelete = null;
        int statusTwoVisibility = 0;
        java.lang.CharSequence itemDataSecondIcon = null;
        boolean itemDataCharging = false;
        int statusOneVisibility = 0;
        HomeCardUIModel.HomeCardItemData itemData = mItemData;
        boolean itemDataBatteryValueNotZero = false;
        java.lang.CharSequence itemDataStatusContent = null;
        java.lang.CharSequence itemDataFirstIcon = null;
        int statusZeroVisibility = 0;
        boolean itemDataStatusEqualsZero = false;
        DeviceViewModel viewModel = mDeviceViewModel;

        // The mask 0x12 means itemData changed or a full invalidate is pending. By status, 0 shows
        // the loading image, 1 shows the two extra icons and two labels, 2 shows secondText, and
        // any value other than 1 shows the status text. For example, status 2 shows secondText and
        // the status text together. The percent string is formatted even when it ends up hidden.
        if ((dirtyFlags & 0x12L) != 0) {
                boolean itemDataStatusNotOne = false;
                boolean itemDataStatusEqualsTwo = false;

                if (itemData != null) {
                    // read itemData.selected
                    itemDataSelected = itemData.getSelected();
                    // read itemData.firstLabel
                    itemDataFirstLabel = itemData.getFirstLabel();
                    // read itemData.secondLabel
                    itemDataSecondLabel = itemData.getSecondLabel();
                    // read itemData.batteryValue
                    itemDataBatteryValue = itemData.getBatteryValue();
                    // read itemData.name
                    itemDataName = itemData.getName();
                    // read itemData.status
                    itemDataStatus = itemData.getStatus();
                    // read itemData.icon
                    itemDataIcon = itemData.getIcon();
                    // read itemData.secondIcon
                    itemDataSecondIcon = itemData.getSecondIcon();
                    // read itemData.charging
                    itemDataCharging = itemData.isCharging();
                    // read itemData.statusContent
                    itemDataStatusContent = itemData.getStatusContent();
                    // read itemData.firstIcon
                    itemDataFirstIcon = itemData.getFirstIcon();
                }
                // read @string/module_device_watch_percent
                percentTextValue = firstText.getResources().getString(R.string.module_device_watch_percent, itemDataBatteryValue);
                // read (itemData.batteryValue) != (0)
                itemDataBatteryValueNotZero = (itemDataBatteryValue) != (0);
                // read (itemData.status) != (1)
                itemDataStatusNotOne = (itemDataStatus) != (1);
                // read (itemData.status) == (1)
                itemDataStatusEqualsOne = (itemDataStatus) == (1);
                // read (itemData.status) == (2)
                itemDataStatusEqualsTwo = (itemDataStatus) == (2);
                // read (itemData.status) == (0)
                itemDataStatusEqualsZero = (itemDataStatus) == (0);
            // The bits from 0x20 up that are OR-ed in here and below are recorded only in the
            // local copy, marking which way each condition went.
            if((dirtyFlags & 0x12L) != 0) {
                if(itemDataBatteryValueNotZero) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(itemDataStatusNotOne) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(itemDataStatusEqualsOne) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(itemDataStatusEqualsTwo) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(itemDataStatusEqualsZero) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // read ((itemData.status) != (1)) ? (View.VISIBLE) : (View.GONE)
                statusContentVisibility = ((itemDataStatusNotOne) ? (View.VISIBLE) : (View.GONE));
                // read ((itemData.status) == (1)) ? (View.VISIBLE) : (View.GONE)
                statusOneVisibility = ((itemDataStatusEqualsOne) ? (View.VISIBLE) : (View.GONE));
                // read ((itemData.status) == (2)) ? (View.VISIBLE) : (View.GONE)
                statusTwoVisibility = ((itemDataStatusEqualsTwo) ? (View.VISIBLE) : (View.GONE));
                // read ((itemData.status) == (0)) ? (View.VISIBLE) : (View.GONE)
                statusZeroVisibility = ((itemDataStatusEqualsZero) ? (View.VISIBLE) : (View.GONE));
        }
        // The mask 0x19 means isDelete changed, viewModel changed or a full invalidate is pending.
        // A null viewModel leaves viewModelIsDelete null.
        if ((dirtyFlags & 0x19L) != 0) {
                boolean viewModelIsDeleteValue = false;

                if (viewModel != null) {
                    // read viewModel.isDelete
                    viewModelIsDelete = viewModel.isDelete();
                }
                // Moves the observer for local field 0 to the current LiveData, or clears it when
                // that is null, so a replaced view model no longer triggers rebinds here.
                updateLiveDataRegistration(0, viewModelIsDelete);

                // A missing LiveData and a null value both end as false after safeUnbox, which
                // hides the selection indicator.
                if (viewModelIsDelete != null) {
                    // read viewModel.isDelete.getValue()
                    viewModelIsDeleteGetValue = viewModelIsDelete.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDelete.getValue())
                viewModelIsDeleteValue = ViewDataBinding.safeUnbox(viewModelIsDeleteGetValue);
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelIsDeleteValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read (viewModel.isDelete.getValue()) ? (View.VISIBLE) : (View.GONE)
                viewModelIsDeleteVisibility = ((viewModelIsDeleteValue) ? (View.VISIBLE) : (View.GONE));
        }
        // The battery view and percent text need both a non-zero battery and status 1. Status 1
        // with battery 0 hides them, and so does battery 40 with status 2.
        if ((dirtyFlags & 0x12L) != 0) {
                // read ((itemData.batteryValue) != (0)) ? ((itemData.status) == (1)) : (false)
                boolean batteryShown = ((itemDataBatteryValueNotZero) ? (itemDataStatusEqualsOne) : (false));
            if((dirtyFlags & 0x12L) != 0) {
                if(batteryShown) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read (batteryShown) ? (View.VISIBLE) : (View.GONE)
                batteryVisibility = ((batteryShown) ? (View.VISIBLE) : (View.GONE));
        }

        // Pushes the values derived from itemData. The image views take resource-name strings
        // through DeviceMangerBindAdapter.
        if ((dirtyFlags & 0x12L) != 0) {
                BatteryView.isCharge(this.batteryView, itemDataCharging);
                BatteryView.setPower(this.batteryView, itemDataBatteryValue);
                this.batteryView.setVisibility(batteryVisibility);
                DeviceMangerBindAdapter.setImageResourceString(this.firstIcon, itemDataIcon);
                DeviceMangerBindAdapter.setImageResourceString(this.secondIcon, itemDataFirstIcon);
                this.secondIcon.setVisibility(statusOneVisibility);
                DeviceMangerBindAdapter.setImageResourceString(this.thirdIcon, itemDataSecondIcon);
                this.thirdIcon.setVisibility(statusOneVisibility);
                DeviceMangerBindAdapter.setSelectStatus(this.mboundView12, itemDataSelected);
                // Receives the same status == 0 test that sets this view's visibility, so the
                // loading state is on exactly while the view is shown.
                DeviceMangerBindAdapter.loadingState(this.mboundView4, itemDataStatusEqualsZero);
                this.mboundView4.setVisibility(statusZeroVisibility);
                TextViewBindingAdapter.setText(this.mboundView7, itemDataStatusContent);
                this.mboundView7.setVisibility(statusContentVisibility);
                TextViewBindingAdapter.setText(this.firstText, percentTextValue);
                this.firstText.setVisibility(batteryVisibility);
                this.secondText.setVisibility(statusTwoVisibility);
                TextViewBindingAdapter.setText(this.thirdText, itemDataName);
                TextViewBindingAdapter.setText(this.fourthText, itemDataFirstLabel);
                this.fourthText.setVisibility(statusOneVisibility);
                TextViewBindingAdapter.setText(this.fifthText, itemDataSecondLabel);
                this.fifthText.setVisibility(statusOneVisibility);
            }
        // The root listeners are attached only on a full invalidate; they are final and resolve
        // the current listener at click time.
        if((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback25);
            this.mboundView0.setOnLongClickListener(mCallback26);
        }
        // Indicator visibility follows isDelete, while its image is set above from
        // itemData.selected.
        if ((dirtyFlags & 0x19L) != 0) {
                this.mboundView12.setVisibility(viewModelIsDeleteVisibility);
            }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClickListener
        com.syretro.nebula.librarybase.abs.ItemViewClickListener itemClickListener = mItemClickListener;
        // itemData
        com.syretro.nebula.devicemanager.ui.bean.HomeCardUIModel.HomeCardItemData itemData = mItemData;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        // With a null listener the click does nothing. The item data passed on may be null if none
        // was set.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {




            // callback fire
            itemClickListener.onClick(callbackArg_0, itemData);
        }
    }
    /**
     * Returns the listener's result so it can consume the long press; with no listener it returns
     * false, leaving the press unconsumed.
     */
    @Override
    public final boolean onItemLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClickListener
        com.syretro.nebula.librarybase.abs.ItemViewClickListener itemClickListener = mItemClickListener;
        boolean resultItemClickListenerOnLongClickItemData = false;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // itemData
        com.syretro.nebula.devicemanager.ui.bean.HomeCardUIModel.HomeCardItemData itemData = mItemData;



        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {




            // callback fire
            resultItemClickListenerOnLongClickItemData = itemClickListener.onLongClick(itemData);
        }
        return resultItemClickListenerOnLongClickItemData;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
