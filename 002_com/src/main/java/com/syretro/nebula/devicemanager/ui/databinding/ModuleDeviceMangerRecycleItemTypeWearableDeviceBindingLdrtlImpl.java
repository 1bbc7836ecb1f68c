/*
 * Binds a device card's item data, a view model's delete-mode LiveData and a click listener onto a
 * list-item layout of 13 views. Each setter, and the LiveData observer, sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings takes and clears those bits, then updates only the views
 * whose inputs changed. The item's fields drive text, icons, battery and per-status visibility,
 * and the delete flag drives one image's visibility. Root-view clicks go through two fixed
 * callback objects that read the current listener and item when the click happens.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import com.syretro.nebula.devicemanager.ui.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syretro.nebula.devicemanager.ui.R;
import com.welife.widgetlib.BatteryView;

public class ModuleDeviceMangerRecycleItemTypeWearableDeviceBindingLdrtlImpl extends ModuleDeviceMangerRecycleItemTypeWearableDeviceBinding implements unnamed.LongClickListener.LongClickCallback, unnamed.ItemClickListener.ItemClickCallback {

    @Nullable
    public static androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Image from binding slot 12. Its selected state follows the item, while its visibility
     * follows delete mode.
     */
    @NonNull
    public final android.widget.ImageView mboundView11;
    /**
     * Loading indicator, shown only when the item's status is 0.
     */
    @NonNull
    public final android.widget.ImageView mboundView4;
    /**
     * Status-content text, shown for every status except 1.
     */
    @NonNull
    public final android.widget.TextView mboundView7;
    /**
     * Long-click callback with source id 2. It is built once in the constructor and attached to
     * the root only on a full rebind.
     */
    @Nullable
    public final android.view.View.OnLongClickListener mCallback21;
    @Nullable
    public final android.view.View.OnClickListener mCallback20;
    /**
     * Bits: 0x1 delete LiveData changed, 0x2 item, 0x4 listener, 0x8 view model, 0x10 full
     * invalidation. It starts at -1, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;

    public ModuleDeviceMangerRecycleItemTypeWearableDeviceBindingLdrtlImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 13 views under root into an array indexed by their binding
        // slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ModuleDeviceMangerRecycleItemTypeWearableDeviceBindingLdrtlImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots this binding uses, matching the single LiveData
        // slot 0. Slot order fixes which view each field gets: secondLabel takes slot 11, while
        // mboundView11 takes slot 12.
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
        this.batteryView.setTag(null);
        this.iconImage.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[12];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.percentText.setTag(null);
        this.statusLabel.setTag(null);
        this.nameText.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback21 = new unnamed.LongClickListener(this, 2);
        // Each callback holds this binding and its source id, which comes back as sourceId in
        // onItemClick or onItemLongClick.
        mCallback20 = new unnamed.ItemClickListener(this, 1);
        // Must run after every view and callback field is assigned, because the pass it schedules
        // touches all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 falls inside every mask used in executeBindings,
                // so any bits already pending are covered by the full pass.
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
        // An unknown id returns false without touching state. An object of the wrong type for a
        // known id fails with ClassCastException at the cast.
        if (BR.item == variableId) {
            setItemData((com.syretro.nebula.devicemanager.ui.bean.HomeCardUIModel.HomeCardItemData) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.syretro.nebula.librarybase.abs.ItemViewClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.syretro.nebula.devicemanager.ui.viewmodel.DeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemData(@Nullable com.syretro.nebula.devicemanager.ui.bean.HomeCardUIModel.HomeCardItemData ItemData) {
        this.item = ItemData;
        synchronized(this) {
            // 0x2 matches only mask 0x12, so every item-driven view is recomputed but delete
            // visibility is left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setListener(@Nullable com.syretro.nebula.librarybase.abs.ItemViewClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // No view reads this bit. The click callbacks read listener when the click happens,
            // so a new listener works without a rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.syretro.nebula.devicemanager.ui.viewmodel.DeviceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 matches only mask 0x19: isDelete is re-read and its observation re-registered,
            // while the item-driven views stay as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one registered for isDelete in executeBindings. Any other slot
                // reports no change.
                return onDeleteChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onDeleteChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Delete, int fieldId) {
        // Notifications with any other field id are ignored and report no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change needs a rebind. 0x1 matches only mask
            // 0x19, so only the delete visibility is redone.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setter running during this pass sets fresh bits
            // that cause another pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewViewModelIsDeleteGetValue = null;
        boolean itemDataSelected = false;
        java.lang.CharSequence itemDataFirstLabel = null;
        java.lang.CharSequence itemDataSecondLabel = null;
        int batteryVisibility = 0;
        boolean batteryShown = false;
        int itemDataBatteryValue = 0;
        int statusContentVisibility = 0;
        java.lang.String itemDataBatteryValuePercentLabelAndroidStringModuleDeviceWatchPercent = null;
        java.lang.String itemDataName = null;
        int itemDataStatus = 0;
        java.lang.String itemDataIcon = null;
        int deleteVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewViewModelIsDelete = null;
        int statusLabelVisibility = 0;
        java.lang.CharSequence itemDataSecondIcon = null;
        int extraInfoVisibility = 0;
        // item and viewModel are copied once, so the whole pass works from one consistent pair
        // even if a setter swaps them meanwhile.
        com.syretro.nebula.devicemanager.ui.bean.HomeCardUIModel.HomeCardItemData itemData = item;
        boolean itemDataBatteryValueInt0 = false;
        java.lang.CharSequence itemDataStatusContent = null;
        java.lang.CharSequence itemDataFirstIcon = null;
        int loadingVisibility = 0;
        boolean itemDataStatusNotEqual1 = false;
        boolean itemDataStatusEqual1 = false;
        boolean itemDataStatusEqual2 = false;
        boolean itemDataStatus0 = false;
        com.syretro.nebula.devicemanager.ui.viewmodel.DeviceViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x12L) != 0) {

                // With a null item every local keeps its default: battery 0, status 0, all texts
                // and icons null. That shows the loading view and hides the battery.
                if (itemData != null) {
                    // read itemData.getSelected()
                    itemDataSelected = itemData.getSelected();
                    // read itemData.getFirstLabel()
                    itemDataFirstLabel = itemData.getFirstLabel();
                    // read itemData.getSecondLabel()
                    itemDataSecondLabel = itemData.getSecondLabel();
                    // read itemData.getBatteryValue()
                    itemDataBatteryValue = itemData.getBatteryValue();
                    // read itemData.getName()
                    itemDataName = itemData.getName();
                    // read itemData.getStatus()
                    itemDataStatus = itemData.getStatus();
                    // read itemData.getIcon()
                    itemDataIcon = itemData.getIcon();
                    // read itemData.getSecondIcon()
                    itemDataSecondIcon = itemData.getSecondIcon();
                    // read itemData.getStatusContent()
                    itemDataStatusContent = itemData.getStatusContent();
                    // read itemData.getFirstIcon()
                    itemDataFirstIcon = itemData.getFirstIcon();
                }

                // read percentLabel.getResources().getString(R.string.module_device_watch_percent, itemData.getBatteryValue())
                itemDataBatteryValuePercentLabelAndroidStringModuleDeviceWatchPercent = this.percentText.getResources().getString(R.string.module_device_watch_percent, itemDataBatteryValue);
                // read itemData.getBatteryValue() != 0
                itemDataBatteryValueInt0 = (itemDataBatteryValue) != (0);
                // read itemData.getStatus() != 1
                itemDataStatusNotEqual1 = (itemDataStatus) != (1);
                // read itemData.getStatus() == 1
                itemDataStatusEqual1 = (itemDataStatus) == (1);
                // read itemData.getStatus() == 2
                itemDataStatusEqual2 = (itemDataStatus) == (2);
                // read itemData.getStatus() == 0
                itemDataStatus0 = (itemDataStatus) == (0);
            if((dirtyFlags & 0x12L) != 0) {
                if(itemDataBatteryValueInt0) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(itemDataStatusNotEqual1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(itemDataStatusEqual1) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(itemDataStatusEqual2) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(itemDataStatus0) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // read itemData.getStatus() != 1 ? View.VISIBLE : View.GONE
                statusContentVisibility = ((itemDataStatusNotEqual1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read itemData.getStatus() == 1 ? View.VISIBLE : View.GONE
                extraInfoVisibility = ((itemDataStatusEqual1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read itemData.getStatus() == 2 ? View.VISIBLE : View.GONE
                statusLabelVisibility = ((itemDataStatusEqual2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read itemData.getStatus() == 0 ? View.VISIBLE : View.GONE
                loadingVisibility = ((itemDataStatus0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when the delete LiveData value, the view model, or a full invalidation is pending.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isDelete()
                    viewViewModelIsDelete = viewModel.isDelete();
                }
                // Observes this LiveData in slot 0 and drops any earlier one. Passing null, when
                // there is no view model or isDelete returns null, stops observing.
                updateLiveDataRegistration(0, viewViewModelIsDelete);

                // With no LiveData or a null value, safeUnbox yields false, so the delete image is
                // GONE.
                if (viewViewModelIsDelete != null) {
                    // read viewModel.isDelete().getValue()
                    viewViewModelIsDeleteGetValue = viewViewModelIsDelete.getValue();
                }

                // read safeUnbox(viewModel.isDelete().getValue())
                boolean viewViewModelIsDeleteGetValueBoxingGetter = androidx.databinding.ViewDataBinding.safeUnbox(viewViewModelIsDeleteGetValue);
            if ((dirtyFlags & 0x19L) != 0) {
                if(viewViewModelIsDeleteGetValueBoxingGetter) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read viewModel.isDelete().getValue() ? View.VISIBLE : View.GONE
                deleteVisibility = ((viewViewModelIsDeleteGetValueBoxingGetter) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The battery shows only when the value is nonzero and the status is 1. For example, 80
        // with status 1 is VISIBLE, 0 with status 1 is GONE, and 80 with status 2 is GONE.
        if ((dirtyFlags & 0x12L) != 0) {

                // read itemData.getBatteryValue() != 0 ? itemData.getStatus() == 1 : false
                batteryShown = ((itemDataBatteryValueInt0) ? (itemDataStatusEqual1) : (false));
            if((dirtyFlags & 0x12L) != 0) {
                if(batteryShown) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read batteryShown ? View.VISIBLE : View.GONE
                batteryVisibility = ((batteryShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Status table: 0 shows loading and status content, 1 shows both icons and labels, 2 shows
        // status label and status content. Any other value shows only status content.
        if ((dirtyFlags & 0x12L) != 0) {

            // The power level and percent text are still set when the battery is hidden. The
            // percent string is formatted from the resource even for a null item, using 0.
            BatteryView.setPower(this.batteryView, itemDataBatteryValue);
            this.batteryView.setVisibility(batteryVisibility);
            com.syretro.nebula.devicemanager.ui.view.adapter.DeviceMangerBindAdapter.setImageResourceString(this.iconImage, itemDataIcon);
            com.syretro.nebula.devicemanager.ui.view.adapter.DeviceMangerBindAdapter.setImageResourceString(this.firstIcon, itemDataFirstIcon);
            this.firstIcon.setVisibility(extraInfoVisibility);
            com.syretro.nebula.devicemanager.ui.view.adapter.DeviceMangerBindAdapter.setImageResourceString(this.secondIcon, itemDataSecondIcon);
            this.secondIcon.setVisibility(extraInfoVisibility);
            // The selected state updates with the item, while this image's visibility updates
            // separately under the delete mask. The two inputs change independently.
            com.syretro.nebula.devicemanager.ui.view.adapter.DeviceMangerBindAdapter.setSelectStatus(this.mboundView11, itemDataSelected);
            // Gets the same status==0 test that sets this view's visibility on the next line.
            com.syretro.nebula.devicemanager.ui.view.adapter.DeviceMangerBindAdapter.loadingState(this.mboundView4, itemDataStatus0);
            this.mboundView4.setVisibility(loadingVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemDataStatusContent);
            this.mboundView7.setVisibility(statusContentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentText, itemDataBatteryValuePercentLabelAndroidStringModuleDeviceWatchPercent);
            this.percentText.setVisibility(batteryVisibility);
            this.statusLabel.setVisibility(statusLabelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemDataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabel, itemDataFirstLabel);
            this.firstLabel.setVisibility(extraInfoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLabel, itemDataSecondLabel);
            this.secondLabel.setVisibility(extraInfoVisibility);
        }
        // Only a full invalidation attaches the listeners. A new listener needs no reattachment,
        // because the callbacks read it at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback20);
            this.mboundView0.setOnLongClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Delete mode hides or shows this image without touching its selected state.
            this.mboundView11.setVisibility(deleteVisibility);
        }
    }
    // callback impls
    @Override
    public final boolean onItemLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.syretro.nebula.librarybase.abs.ItemViewClickListener listener = this.listener;
        // itemData
        com.syretro.nebula.devicemanager.ui.bean.HomeCardUIModel.HomeCardItemData itemData = item;
        // listener.onLongClick(itemData)
        boolean listenerOnLongClickItemData = false;



        // With no listener the long click returns false, so the event is not consumed.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            // The listener's result decides whether the long click is consumed. The item passed
            // may be null if none was set.
            listenerOnLongClickItemData = listener.onLongClick(itemData);
        }
        return listenerOnLongClickItemData;
    }
    /**
     * sourceId is not read. This binding has only one click source, id 1.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.syretro.nebula.librarybase.abs.ItemViewClickListener listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // itemData
        com.syretro.nebula.devicemanager.ui.bean.HomeCardUIModel.HomeCardItemData itemData = item;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            // Passes the clicked root view and the current item, which may be null.
            listener.onClick(callbackArg_0, itemData);
        }
    }
}
