/*
 * Binds one device card row in a list. A HomeCardItemData supplies text, icons, battery level and
 * a status code, and a DeviceViewModel supplies a delete-mode LiveData flag. Each setter stores a
 * variable, sets a dirty bit and requests a rebind. executeBindings later takes and clears the
 * bits under the lock and updates only the views tied to those bits. Status 0 shows a loading
 * icon, status 1 shows the labels and, with a non-zero level, the battery, status 2 shows the
 * second text, and any status other than 1 shows the status text. Root clicks and long clicks go
 * to the listener with the current item.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import com.syretro.nebula.devicemanager.ui.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class ModuleDeviceMangerRecycleItemTypeMifiBindingLdrtlImpl extends ModuleDeviceMangerRecycleItemTypeMifiBinding implements ItemClickListener.ItemClickCallback, LongClickListener.LongClickCallback {

    /**
     * Both tables are passed to mapBindings by the two-argument constructor, and this class never
     * assigns them.
     */
    @Nullable
    public static androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView selectIcon;
    @NonNull
    public final android.widget.ImageView loadingIcon;
    @NonNull
    public final android.widget.TextView statusText;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mClickCallback;
    @Nullable
    public final android.view.View.OnLongClickListener mLongClickCallback;

    public ModuleDeviceMangerRecycleItemTypeMifiBindingLdrtlImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills an array of 13 view slots, indices 0
        // through 12, which the other constructor reads by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ModuleDeviceMangerRecycleItemTypeMifiBindingLdrtlImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only slot 0, the delete LiveData, uses it.
        // The slot order must match the layout: for example, index 3 is the battery view and index
        // 1 is the first icon.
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
        // Each bound view's tag is cleared once the view has been taken from the array, and
        // setRootTag then tags the root with this binding.
        this.batteryView.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectIcon = (android.widget.ImageView) bindings[12];
        this.selectIcon.setTag(null);
        this.loadingIcon = (android.widget.ImageView) bindings[4];
        this.loadingIcon.setTag(null);
        this.statusText = (android.widget.TextView) bindings[7];
        this.statusText.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new ItemClickListener(this, 1);
        mLongClickCallback = new LongClickListener(this, 2);
        // Must run after every view field is assigned, because it queues a rebind that writes to
        // those views.
        invalidateAll();
    }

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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((HomeCardUIModel.HomeCardItemData) variable);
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
     * Bit 0x2 drives the whole item block in executeBindings. That block reads mItemData after
     * taking its snapshot of the flags.
     */
    public void setItem(@Nullable HomeCardUIModel.HomeCardItemData Item) {
        this.mItemData = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Only stores the listener. No block in executeBindings tests bit 0x4, and the click callbacks
     * read mItemClickListener when a click happens, so a new listener takes effect without
     * rewriting any view.
     */
    public void setListener(@Nullable ItemViewClickListener Listener) {
        this.mItemClickListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Bit 0x8 reruns the delete block, which re-reads isDelete() from the new view model and moves
     * the LiveData observation to it. A null view model leaves the select icon GONE.
     */
    public void setViewModel(@Nullable DeviceViewModel ViewModel) {
        this.mDeviceViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDeleteChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Any id other than BR._all returns false and leaves the flags alone. BR._all sets bit 0x1,
     * which reruns only the delete block and the select icon visibility.
     */
    public final boolean onDeleteChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Delete, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a setter called while this method runs sets
        // fresh bits for the next pass, and those bits are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean deleteGetValue = null;
        boolean itemSelected = false;
        CharSequence itemFirstLabel = null;
        CharSequence itemSecondLabel = null;
        int batteryVisibility = 0;
        boolean showBattery = false;
        int itemBatteryValue = 0;
        int statusContentVisibility = 0;
        String percentString = null;
        String itemName = null;
        int itemStatus = 0;
        String itemIcon = null;
        int viewModelDeleteVisiblegoneVisible = 0;
        MutableLiveData<Boolean> viewModelDelete = null;
        int secondTextVisibility = 0;
        CharSequence itemSecondIcon = null;
        boolean itemIsCharging = false;
        int labelVisibility = 0;
        // The variables are read once into locals, so every step of this pass sees the same item
        // and view model.
        HomeCardUIModel.HomeCardItemData item = mItemData;
        boolean hasBattery = false;
        CharSequence itemStatusContent = null;
        CharSequence itemFirstIcon = null;
        int loadingVisibility = 0;
        boolean itemStatus0 = false;
        DeviceViewModel viewModel = mDeviceViewModel;

        if ((dirtyFlags & 0x12L) != 0) {
            // With a null item every value keeps its default: status 0 and level 0. The row then
            // shows the loading icon and the status text, and hides the labels and the battery.
            // firstText still gets a percent string built from 0, but it stays GONE.
            if (item != null) {
                itemSelected = item.getSelected();
                itemFirstLabel = item.getFirstLabel();
                itemSecondLabel = item.getSecondLabel();
                itemBatteryValue = item.getBatteryValue();
                itemName = item.getName();
                itemStatus = item.getStatus();
                itemIcon = item.getIcon();
                itemSecondIcon = item.getSecondIcon();
                itemIsCharging = item.isCharging();
                itemStatusContent = item.getStatusContent();
                itemFirstIcon = item.getFirstIcon();
            }

            // Built from a string resource with the battery level as its one argument; the result
            // becomes firstText's text.
            percentString = firstText.getResources().getString(R.string.module_device_watch_percent, itemBatteryValue);
            // A level of 0 counts as no battery, even when status is 1.
            hasBattery = itemBatteryValue != 0;
            boolean itemStatusNot1 = itemStatus != 1;
            boolean itemStatus1 = itemStatus == 1;
            boolean itemStatus2 = itemStatus == 2;
            itemStatus0 = itemStatus == 0;
            if((dirtyFlags & 0x12L) != 0) {
                if(hasBattery) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(itemStatusNot1) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(itemStatus1) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(itemStatus2) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(itemStatus0) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // Worked example: status 1 with level 80 shows the labels, both label icons and the
            // battery, and hides the status text, second text and loading icon. Status 3 shows
            // only the status text out of these views.
            statusContentVisibility = ((itemStatusNot1) ? (View.VISIBLE) : (View.GONE));
            labelVisibility = ((itemStatus1) ? (View.VISIBLE) : (View.GONE));
            secondTextVisibility = ((itemStatus2) ? (View.VISIBLE) : (View.GONE));
            loadingVisibility = ((itemStatus0) ? (View.VISIBLE) : (View.GONE));
            showBattery = itemStatus1;
        }
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isDelete()
                    viewModelDelete = viewModel.isDelete();
                }
            // Registers the current LiveData as observed local field 0 and replaces any earlier
            // one, so a later value change comes back through onFieldChange. Passing null drops
            // the observation.
            updateLiveDataRegistration(0, viewModelDelete);


                if (viewModelDelete != null) {
                    // read viewModel.isDelete().getValue()
                    deleteGetValue = viewModelDelete.getValue();
                }
                // read safeUnbox(viewModel.isDelete().getValue())
                boolean deleteSafeUnboxDeleteGetValue = androidx.databinding.ViewDataBinding.safeUnbox(deleteGetValue);
            // safeUnbox maps a null Boolean to false, so a missing view model, LiveData or value
            // leaves the select icon GONE.
            if((dirtyFlags & 0x19L) != 0) {
                if(deleteSafeUnboxDeleteGetValue) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            // read safeUnbox(viewModel.isDelete().getValue()) ? View.VISIBLE : View.GONE
            viewModelDeleteVisiblegoneVisible = ((deleteSafeUnboxDeleteGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // the battery is shown only for status 1 with a non-zero value
            if (!hasBattery) {
                // Example: status 1 with level 0 clears showBattery here, so the battery view and
                // firstText are both GONE.
                showBattery = false;
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(showBattery) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            batteryVisibility = ((showBattery) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // All item views are written together whenever bit 0x2 or 0x10 is set. firstText
            // shares batteryVisibility with the battery view, and the second and third icons share
            // labelVisibility with the fourth and fifth texts.
            BatteryView.isCharge(this.batteryView, itemIsCharging);
            BatteryView.setPower(this.batteryView, itemBatteryValue);
            this.batteryView.setVisibility(batteryVisibility);
            DeviceMangerBindAdapter.setImageResourceString(this.firstIcon, itemIcon);
            DeviceMangerBindAdapter.setImageResourceString(this.secondIcon, itemFirstIcon);
            this.secondIcon.setVisibility(labelVisibility);
            DeviceMangerBindAdapter.setImageResourceString(this.thirdIcon, itemSecondIcon);
            this.thirdIcon.setVisibility(labelVisibility);
            DeviceMangerBindAdapter.setSelectStatus(this.selectIcon, itemSelected);
            // Status 0 sets both the loading icon's state and its visibility.
            DeviceMangerBindAdapter.loadingState(this.loadingIcon, itemStatus0);
            this.loadingIcon.setVisibility(loadingVisibility);
            TextViewBindingAdapter.setText(this.statusText, itemStatusContent);
            this.statusText.setVisibility(statusContentVisibility);
            TextViewBindingAdapter.setText(this.firstText, percentString);
            this.firstText.setVisibility(batteryVisibility);
            this.secondText.setVisibility(secondTextVisibility);
            TextViewBindingAdapter.setText(this.thirdText, itemName);
            TextViewBindingAdapter.setText(this.fourthText, itemFirstLabel);
            this.fourthText.setVisibility(labelVisibility);
            TextViewBindingAdapter.setText(this.fifthText, itemSecondLabel);
            this.fifthText.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only on a full invalidation. They stay attached across item
            // changes and read mItemClickListener and mItemData when clicked.
            this.rootLayout.setOnClickListener(mClickCallback);
            this.rootLayout.setOnLongClickListener(mLongClickCallback);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Only delete mode decides whether the select icon is visible; the item's selected
            // flag feeds setSelectStatus in the item block.
            this.selectIcon.setVisibility(viewModelDeleteVisiblegoneVisible);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int __internalInstanceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.syretro.nebula.librarybase.abs.ItemViewClickListener listener = mItemClickListener;
        // item
        HomeCardUIModel.HomeCardItemData item = mItemData;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The listener and item are read at click time, so a click after setItem passes the new
        // item even if no rebind has run yet. With no listener the click is ignored.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            listener.onClick(callbackArg_0, item);
        }
        }
    @Override
    public final boolean onItemLongClick(int __internalInstanceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.syretro.nebula.librarybase.abs.ItemViewClickListener listener = mItemClickListener;
        // item
        HomeCardUIModel.HomeCardItemData item = mItemData;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener.onLongClick(item)
        boolean listenerOnLongClickItem = false;



        // Returns false when no listener is set; otherwise it returns the listener's result for
        // the current item.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listenerOnLongClickItem = listener.onLongClick(item);
        }
        return listenerOnLongClickItem;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isDelete()
        flag 1 (0x2L): item
        flag 2 (0x4L): listener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
