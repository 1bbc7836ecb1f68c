/*
 * Binds one device card that has battery and detail rows. From a HomeCardItemData it fills the
 * name, the main icon, two detail icons with labels, a status text, a status label, a loading
 * image, a battery view with its percent text and a selection image, and it shows a delete marker
 * from the view model's delete LiveData. The item status decides which group of views is visible,
 * and the battery value adds a further condition for the battery row. Setters and the LiveData
 * observer only set dirty bits and request a rebind, and executeBindings reads and clears them and
 * rewrites just the affected views. Click and long-click on the root go to the current listener.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.syretro.nebula.devicemanager.ui.R;
import com.syretro.nebula.devicemanager.ui.bean.HomeCardUIModel;
import com.syretro.nebula.devicemanager.ui.view.adapter.DeviceMangerBindAdapter;
import com.syretro.nebula.devicemanager.ui.viewmodel.DeviceViewModel;
import com.syretro.nebula.librarybase.abs.ItemViewClickListener;
import com.welife.widgetlib.BatteryView;

import unnamed.ItemClickListener;
import unnamed.LongClickListener;

/**
 * Implements both callback interfaces so that the LongClickListener and ItemClickListener built in
 * the constructor, created with this binding and the ids 2 and 1, can reach onItemLongClick and
 * onItemClick.
 */
public class ModuleDeviceMangerRecycleItemTypeWearableDeviceBindingImpl extends ModuleDeviceMangerRecycleItemTypeWearableDeviceBinding implements LongClickListener.LongClickCallback, ItemClickListener.ItemClickCallback {

    /**
     * Both static tables are passed to mapBindings; nothing in this class assigns them.
     */
    @Nullable
    public static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static SparseIntArray sViewsWithIds;
    /**
     * Views the base class does not expose: the root layout (index 0), the loading image (4), the
     * status text (7) and the selection/delete image (12).
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView mboundView12;
    @NonNull
    public final ImageView mboundView4;
    @NonNull
    public final TextView mboundView7;

    /**
     * Created once in the constructor and attached to the root layout only on full invalidation,
     * so later rebinds reuse them.
     */
    @Nullable
    public final View.OnLongClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback4;

    /**
     * Pending-work bits: 0x1 delete LiveData changed, 0x2 item set, 0x4 listener set, 0x8 view
     * model set, 0x10 full invalidation. Masks 0x12 and 0x19 select the item and delete groups in
     * executeBindings. Bit 0x4 is in neither mask, because the click callbacks read the listener
     * when a click arrives.
     */
    public long mDirtyFlags = -1L;


    /**
     * mapBindings collects 13 views into an array indexed 0 to 12, which the next constructor
     * unpacks.
     */
    public ModuleDeviceMangerRecycleItemTypeWearableDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * One local field is tracked: the view model's delete LiveData, registered in slot 0. Each
     * cast must match the layout's view type, or a ClassCastException is thrown.
     */
    public ModuleDeviceMangerRecycleItemTypeWearableDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.welife.widgetlib.BatteryView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
        );
        // Every mapped view's tag is cleared and the root tag is then set, so the tags used to
        // locate views do not stay on them.
        this.batteryView.setTag(null);
        this.iconImage.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.percentText.setTag(null);
        this.statusLabel.setTag(null);
        this.nameText.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new LongClickListener(this, 2);
        mCallback4 = new ItemClickListener(this, 1);
        // Must run after all fields and callbacks are set, since it marks everything dirty and
        // requests the first rebind.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x10, which both masks include, so the next pass rewrites
     * every view and reattaches the root listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; executeBindings clears them to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for variable ids this layout does not use. A value of the wrong type fails its
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItemData((HomeCardUIModel.HomeCardItemData) variable);
        }
        else if (BR.listener == variableId) {
            setListener((ItemViewClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((DeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, sets its bit under the lock, notifies property observers, then
     * requests a rebind. The value is stored before the bit, so any pass that sees the bit also
     * reads the new value. Null binds the empty defaults.
     */
    public void setItemData(@Nullable HomeCardUIModel.HomeCardItemData ItemData) {
        this.item = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives no view update; the next click simply reads the new listener.
     */
    public void setListener(@Nullable ItemViewClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in mask 0x19, so the next pass reads the delete LiveData from the new view model
     * and moves the observer to it.
     */
    public void setViewModel(@Nullable DeviceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called by the base binding when an observed object changes. Only slot 0, the delete
     * LiveData, is handled; other slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onDeleteChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 and returns true only for BR._all, which tells the base binding to rebind.
     */
    public final boolean onDeleteChanged(MutableLiveData<Boolean> ViewModelDelete, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes values for the groups whose mask bits are set, then writes them to the views in
     * matching blocks. Null item or view model leaves the local defaults in place: null texts,
     * status 0, battery 0, false.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // sets fresh bits and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelDeleteGetValue = null;
        boolean itemSelected = false;
        CharSequence itemFirstLabel = null;
        CharSequence itemSecondLabel = null;
        int batteryVisibility = 0;
        boolean itemStatusInt1 = false;
        int itemBatteryValue = 0;
        int statusContentVisibility = 0;
        java.lang.String percentTextAndroidStringModuleDeviceWatchPercentItemBatteryValue = null;
        java.lang.String itemName = null;
        int itemStatus = 0;
        java.lang.String itemIcon = null;
        int deleteVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDelete = null;
        int statusLabelVisibility = 0;
        CharSequence itemSecondIcon = null;
        int detailVisibility = 0;
        com.syretro.nebula.devicemanager.ui.bean.HomeCardUIModel.HomeCardItemData itemData = this.item;
        boolean itemBatteryValueNot0 = false;
        CharSequence itemStatusContent = null;
        CharSequence itemFirstIcon = null;
        int loadingVisibility = 0;
        boolean itemStatusInt0 = false;
        com.syretro.nebula.devicemanager.ui.viewmodel.DeviceViewModel viewModel = this.viewModel;

        // Item group (mask 0x12). A null item leaves status 0 and battery 0, which shows the
        // loading image and the status text and hides the detail and battery rows.
        if ((dirtyFlags & 0x12L) != 0) {
            if (itemData != null) {
                itemSelected = itemData.getSelected();
                itemFirstLabel = itemData.getFirstLabel();
                itemSecondLabel = itemData.getSecondLabel();
                itemBatteryValue = itemData.getBatteryValue();
                itemName = itemData.getName();
                itemStatus = itemData.getStatus();
                itemIcon = itemData.getIcon();
                itemSecondIcon = itemData.getSecondIcon();
                itemStatusContent = itemData.getStatusContent();
                itemFirstIcon = itemData.getFirstIcon();
            }
            // The percent string is formatted from the battery value on every item pass, even when
            // the battery row ends up hidden; a null item formats it with 0.
            percentTextAndroidStringModuleDeviceWatchPercentItemBatteryValue = (this.percentText.getResources().getString(R.string.module_device_watch_percent, itemBatteryValue));
            itemBatteryValueNot0 = itemBatteryValue != 0;
            // Status selects the visible groups: 0 shows the loading image; 1 shows the detail
            // icons and labels and hides the status text; any value other than 1 shows the status
            // text; 2 also shows the status label. Example: status 2 shows the status text and
            // status label and hides the detail, loading and battery views.
            boolean itemStatusNot1 = itemStatus != 1;
            itemStatusInt1 = itemStatus == 1;
            boolean itemStatusInt2 = itemStatus == 2;
            itemStatusInt0 = itemStatus == 0;
            if ((dirtyFlags & 0x12L) != 0) {
                if (itemBatteryValueNot0) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (itemStatusNot1) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (itemStatusInt1) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (itemStatusInt2) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (itemStatusInt0) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            statusContentVisibility = itemStatusNot1 ? View.VISIBLE : View.GONE;
            detailVisibility = itemStatusInt1 ? View.VISIBLE : View.GONE;
            statusLabelVisibility = itemStatusInt2 ? View.VISIBLE : View.GONE;
            loadingVisibility = itemStatusInt0 ? View.VISIBLE : View.GONE;
        }
        // Delete group (mask 0x19): runs on a LiveData change, a new view model or full
        // invalidation.
        if ((dirtyFlags & 0x19L) != 0) {


            if (viewModel != null) {
                // read viewModel.delete
                viewModelDelete = viewModel.isDelete();
            }
            // Re-registers slot 0 on every pass, even with null, so a new view model's LiveData is
            // observed and null drops the observer on the previous one.
            updateLiveDataRegistration(0, viewModelDelete);


            if (viewModelDelete != null) {
                // read viewModel.delete.getValue()
                viewModelDeleteGetValue = viewModelDelete.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.delete.getValue())
            boolean androidxDatabindingViewDataBindingsafeUnboxViewModelDeleteGetValue = ViewDataBinding.safeUnbox(viewModelDeleteGetValue);
            if ((dirtyFlags & 0x19L) != 0) {
                if (androidxDatabindingViewDataBindingsafeUnboxViewModelDeleteGetValue) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            // safeUnbox maps a null value to false, so a missing view model or an unset LiveData
            // hides the delete image.
            deleteVisibility = androidxDatabindingViewDataBindingsafeUnboxViewModelDeleteGetValue ? View.VISIBLE : View.GONE;
        }
        // Example: status 1 with battery 0 shows the detail row but hides the battery view and
        // percent text; status 1 with battery 75 shows both.
        if ((dirtyFlags & 0x12L) != 0) {
            // the battery is shown only for status 1 with a non-zero value
            boolean itemBatteryValueNot0ItemStatusInt1 = itemBatteryValueNot0 ? itemStatusInt1 : false;
            if ((dirtyFlags & 0x12L) != 0) {
                if (itemBatteryValueNot0ItemStatusInt1) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            batteryVisibility = itemBatteryValueNot0ItemStatusInt1 ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x12L) != 0) {

            // The power value is pushed on every item pass whether or not batteryVisibility hides
            // the view.
            BatteryView.setPower(this.batteryView, itemBatteryValue);
            this.batteryView.setVisibility(batteryVisibility);
            DeviceMangerBindAdapter.setImageResourceString(this.iconImage, itemIcon);
            DeviceMangerBindAdapter.setImageResourceString(this.firstIcon, itemFirstIcon);
            // All four detail views share detailVisibility, so they appear and disappear together
            // with status 1.
            this.firstIcon.setVisibility(detailVisibility);
            DeviceMangerBindAdapter.setImageResourceString(this.secondIcon, itemSecondIcon);
            this.secondIcon.setVisibility(detailVisibility);
            // The image at index 12 takes its selection state from the item here, and its
            // visibility from the delete flag in the last block.
            DeviceMangerBindAdapter.setSelectStatus(this.mboundView12, itemSelected);
            DeviceMangerBindAdapter.loadingState(this.mboundView4, itemStatusInt0);
            this.mboundView4.setVisibility(loadingVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, itemStatusContent);
            this.mboundView7.setVisibility(statusContentVisibility);
            // The percent text uses the same batteryVisibility as the battery view, so the two
            // always show together.
            TextViewBindingAdapter.setText(this.percentText, percentTextAndroidStringModuleDeviceWatchPercentItemBatteryValue);
            this.percentText.setVisibility(batteryVisibility);
            this.statusLabel.setVisibility(statusLabelVisibility);
            TextViewBindingAdapter.setText(this.nameText, itemName);
            TextViewBindingAdapter.setText(this.firstLabel, itemFirstLabel);
            this.firstLabel.setVisibility(detailVisibility);
            TextViewBindingAdapter.setText(this.secondLabel, itemSecondLabel);
            this.secondLabel.setVisibility(detailVisibility);
        }
        // Root listeners are attached only on full invalidation, which the constructor triggers.
        if ((dirtyFlags & 0x10L) != 0) {

                this.mboundView0.setOnClickListener(mCallback4);
                this.mboundView0.setOnLongClickListener(mCallback5);
        }
        // Only the visibility of the image at index 12 depends on the delete LiveData.
        if ((dirtyFlags & 0x19L) != 0) {

                this.mboundView12.setVisibility(deleteVisibility);
        }
    }



    // Listener Stub Implementations
    // callback impls
    @Override
    public final boolean onItemLongClick(int position, View view) {
        // localize variables for thread safety
        // listener.onLongClick(itemData)
        boolean listenerOnLongClickItemData = false;
        // itemData
        com.syretro.nebula.devicemanager.ui.bean.HomeCardUIModel.HomeCardItemData itemData = this.item;
        // listener
        ItemViewClickListener listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The listener and item were read into locals once, so the null check and the call see the
        // same listener. The method returns the listener's result, or false when none is set.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listenerOnLongClickItemData = listener.onLongClick(itemData);
        }
        return listenerOnLongClickItemData;
    }
    /**
     * Click callback: reads the listener and item once, and drops the click when no listener is
     * set.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // itemData
        com.syretro.nebula.devicemanager.ui.bean.HomeCardUIModel.HomeCardItemData itemData = this.item;
        // listener
        ItemViewClickListener listener = this.listener;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onClick(view, itemData);
        }
    }
}
