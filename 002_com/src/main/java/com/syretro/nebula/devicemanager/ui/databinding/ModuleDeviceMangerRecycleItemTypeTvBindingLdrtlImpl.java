/*
 * Binds one device card layout. It copies a HomeCardItemData into a name text, an icon, a status
 * text, a warning text, a loading image and a selection image. A delete marker follows the view
 * model's delete LiveData, and click and long-click on the root layout go to an
 * ItemViewClickListener. Setters and the LiveData observer only set bits in mDirtyFlags and
 * request a rebind; executeBindings later reads and clears those bits and updates only the views
 * tied to the changed inputs. The click callbacks read the current listener and item at click
 * time, not at bind time.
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

import com.syretro.nebula.devicemanager.ui.bean.HomeCardUIModel;
import com.syretro.nebula.devicemanager.ui.view.adapter.DeviceMangerBindAdapter;
import com.syretro.nebula.devicemanager.ui.viewmodel.DeviceViewModel;
import com.syretro.nebula.librarybase.abs.ItemViewClickListener;

import unnamed.ItemClickListener;
import unnamed.LongClickListener;

/**
 * Implements both click callback interfaces so that the ItemClickListener and LongClickListener
 * built in the constructor, created with this binding and the ids 1 and 2, can reach onItemClick
 * and onItemLongClick.
 */
public class ModuleDeviceMangerRecycleItemTypeTvBindingLdrtlImpl extends ModuleDeviceMangerRecycleItemTypeTvBinding implements ItemClickListener.ItemClickCallback, LongClickListener.LongClickCallback {

    /**
     * Both static tables are passed to mapBindings; nothing in this class assigns them.
     */
    @Nullable
    public static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static SparseIntArray sViewsWithIds;
    /**
     * Views the base binding does not expose: the root layout (index 0), the loading image (3),
     * the status text (5) and the selection/delete image (6).
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView mboundView3;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final ImageView mboundView6;

    /**
     * Built once in the constructor and attached to the root layout only on a full invalidation
     * (bit 0x10), so the same listener objects serve every later rebind.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnLongClickListener mCallback3;

    /**
     * Pending-work bits: 0x1 delete LiveData changed, 0x2 item set, 0x4 listener set, 0x8 view
     * model set, 0x10 full invalidation. Mask 0x12 (item or full) and mask 0x19 (delete, view
     * model or full) choose which views executeBindings touches. No mask contains 0x4, so a new
     * listener needs no view update. The constructor replaces the initial -1 with 0x10 through
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;


    /**
     * Inflation entry point: mapBindings walks root and collects 7 views into an array indexed 0
     * to 6, which the next constructor unpacks.
     */
    public ModuleDeviceMangerRecycleItemTypeTvBindingLdrtlImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 1 covers the single observed object, the view model's delete
     * LiveData in slot 0. Each cast must match the layout's view type, or a ClassCastException is
     * thrown here.
     */
    public ModuleDeviceMangerRecycleItemTypeTvBindingLdrtlImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        // Each mapped view's tag is cleared and the root tag is then set, so the tags mapBindings
        // used to locate views do not stay on them.
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.warningText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ItemClickListener(this, 1);
        mCallback3 = new LongClickListener(this, 2);
        // Must come last: it marks everything dirty and requests the first rebind only after all
        // view fields and callbacks exist.
        invalidateAll();
    }

    /**
     * Assigns instead of OR-ing, so any pending bits are replaced by 0x10. Both masks 0x12 and
     * 0x19 include 0x10, so the next pass refreshes every view and reattaches the root listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set; executeBindings resets the flags to 0.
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
     * Dispatches by generated variable id and returns false for ids this layout does not use, so
     * callers can tell the value was ignored. A value of the wrong type fails its cast with
     * ClassCastException.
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
     * Each setter stores the value first, then sets its bit under the lock, notifies property
     * observers and requests a rebind. Because the value is stored before the bit is set, any pass
     * that sees the bit also sees the new value. Null is accepted and binds the empty defaults.
     */
    public void setItemData(@Nullable HomeCardUIModel.HomeCardItemData ItemData) {
        this.mItem = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Only the stored reference matters: bit 0x4 drives no view update, and the click callbacks
     * pick up the new listener on the next click.
     */
    public void setListener(@Nullable ItemViewClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Bit 0x8 falls under mask 0x19, so the next pass re-reads the delete LiveData from the new
     * view model and moves the observer to it.
     */
    public void setViewModel(@Nullable DeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called by the base binding when an observed object changes. Slot 0 is the delete LiveData
     * registered in executeBindings; any other slot returns false.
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
     * Only a BR._all change sets bit 0x1. Returning true tells the base binding a rebind is
     * needed; false means nothing was marked.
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
     * Computes values only for the groups whose mask bits are set, then writes them to the views
     * in the same groups. Local defaults (null text, status 0, false) apply when the item or view
     * model is null.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter running during this pass sets
        // fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int warningTextVisibility = 0;
        java.lang.Boolean viewModelDeleteGetValue = null;
        com.syretro.nebula.devicemanager.ui.bean.HomeCardUIModel.HomeCardItemData item = this.mItem;
        boolean itemSelected = false;
        CharSequence itemStatusContent = null;
        String itemName = null;
        int itemStatus = 0;
        String itemIcon = null;
        int loadingVisibility = 0;
        int deleteVisibility = 0;
        boolean itemStatusInt0 = false;
        com.syretro.nebula.devicemanager.ui.viewmodel.DeviceViewModel viewModel = this.mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDelete = null;

        // Item group (mask 0x12). With a null item the status stays 0, so the loading image shows
        // and the warning text is hidden.
        if ((dirtyFlags & 0x12L) != 0) {
            if (item != null) {
                itemSelected = item.getSelected();
                itemStatusContent = item.getStatusContent();
                itemName = item.getName();
                itemStatus = item.getStatus();
                itemIcon = item.getIcon();
            }
            // Status picks at most one indicator: 2 shows the warning text, 0 shows the loading
            // image, and any other value, for example 1, leaves both GONE.
            boolean itemStatusInt2 = itemStatus == 2;
            itemStatusInt0 = itemStatus == 0;
            if ((dirtyFlags & 0x12L) != 0) {
                if (itemStatusInt2) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (itemStatusInt0) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            warningTextVisibility = itemStatusInt2 ? View.VISIBLE : View.GONE;
            loadingVisibility = itemStatusInt0 ? View.VISIBLE : View.GONE;
        }
        // Delete group (mask 0x19): runs when the LiveData fired, when the view model changed, or
        // on full invalidation.
        if ((dirtyFlags & 0x19L) != 0) {


            if (viewModel != null) {
                // read viewModel.delete
                viewModelDelete = viewModel.isDelete();
            }
            // Re-registers slot 0 on every pass, even with null. A new view model's LiveData
            // becomes observed, and null drops the observer on the previous one.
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
            // safeUnbox turns a null value into false, so a missing view model or an unset
            // LiveData hides the delete image.
            deleteVisibility = androidxDatabindingViewDataBindingsafeUnboxViewModelDeleteGetValue ? View.VISIBLE : View.GONE;
        }

        // Item views are written only when the item changed or on full invalidation. The loading
        // image takes both its loading state and its visibility from the same status-0 check.
        if ((dirtyFlags & 0x12L) != 0) {

            DeviceMangerBindAdapter.setImageResourceString(this.iconView, itemIcon);
            DeviceMangerBindAdapter.loadingState(this.mboundView3, itemStatusInt0);
            this.mboundView3.setVisibility(loadingVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, itemStatusContent);
            DeviceMangerBindAdapter.setSelectStatus(this.mboundView6, itemSelected);
            this.warningText.setVisibility(warningTextVisibility);
            TextViewBindingAdapter.setText(this.nameText, itemName);
        }
        // Root listeners are attached only on full invalidation, which the constructor triggers.
        if ((dirtyFlags & 0x10L) != 0) {

                this.mboundView0.setOnClickListener(mCallback2);
                this.mboundView0.setOnLongClickListener(mCallback3);
        }
        // The image at index 6 takes its selection state from the item in the 0x12 block; this
        // block sets only its visibility, from the delete flag.
        if ((dirtyFlags & 0x19L) != 0) {

                this.mboundView6.setVisibility(deleteVisibility);
        }
    }



    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // listener
        ItemViewClickListener listener = this.mListener;
        // item
        com.syretro.nebula.devicemanager.ui.bean.HomeCardUIModel.HomeCardItemData item = this.mItem;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The listener and item were read into locals once, so the null check and the call see the
        // same listener. With no listener the click is dropped.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onClick(view, item);
        }
    }
    /**
     * Long-click callback: returns the listener's result, or false when no listener is set,
     * reading the listener and item into locals the same way as onItemClick.
     */
    @Override
    public final boolean onItemLongClick(int position, View view) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        ItemViewClickListener listener = this.mListener;
        // listener.onLongClick(item)
        boolean listenerOnLongClickItem = false;
        // item
        com.syretro.nebula.devicemanager.ui.bean.HomeCardUIModel.HomeCardItemData item = this.mItem;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listenerOnLongClickItem = listener.onLongClick(item);
        }
        return listenerOnLongClickItem;
    }
}
