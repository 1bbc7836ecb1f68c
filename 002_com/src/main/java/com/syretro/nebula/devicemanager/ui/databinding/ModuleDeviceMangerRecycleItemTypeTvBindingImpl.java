/*
 * Binds the TV-type device card row. The item supplies icon, name, status text, selection and a
 * status code, and the view model supplies a delete-mode LiveData flag. It follows the same
 * dirty-bit cycle as the Mifi row binding: setters mark bits and request a rebind, and
 * executeBindings snapshots and clears the bits, then updates the views behind each bit. Status 0
 * shows the loading icon and status 2 shows the warning text; the status text is set for every
 * status, and its visibility is not changed here. Root clicks and long clicks go to the listener
 * with the current item.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import com.syretro.nebula.devicemanager.ui.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.syretro.nebula.devicemanager.ui.bean.HomeCardUIModel;
import com.syretro.nebula.devicemanager.ui.view.adapter.DeviceMangerBindAdapter;
import com.syretro.nebula.devicemanager.ui.viewmodel.DeviceViewModel;
import com.syretro.nebula.librarybase.abs.ItemViewClickListener;

import unnamed.ItemClickListener;
import unnamed.LongClickListener;

public class ModuleDeviceMangerRecycleItemTypeTvBindingImpl extends ModuleDeviceMangerRecycleItemTypeTvBinding implements LongClickListener.LongClickCallback, ItemClickListener.ItemClickCallback {

    @Nullable
    public static androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView loadingIcon;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.ImageView selectIcon;
    // listeners
    @Nullable
    public final android.view.View.OnLongClickListener mLongClickCallback;
    @Nullable
    public final android.view.View.OnClickListener mClickCallback;

    public ModuleDeviceMangerRecycleItemTypeTvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 view slots, indices 0 through 6. The other constructor picks views
        // out by position, so the order must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ModuleDeviceMangerRecycleItemTypeTvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, holds the delete LiveData. Index 1 is the icon, index
        // 4 the warning text and index 2 the name text; indices 0, 3, 5 and 6 are kept in this
        // class.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Tags on the bound views are cleared once each view has been taken from the array.
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingIcon = (android.widget.ImageView) bindings[3];
        this.loadingIcon.setTag(null);
        this.statusText = (android.widget.TextView) bindings[5];
        this.statusText.setTag(null);
        this.selectIcon = (android.widget.ImageView) bindings[6];
        this.selectIcon.setTag(null);
        this.warningText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mLongClickCallback = new LongClickListener(this, 2);
        mClickCallback = new ItemClickListener(this, 1);
        // Must come after all view fields are set, because the queued rebind writes to them.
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

    public void setItem(@Nullable HomeCardUIModel.HomeCardItemData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * The listener only matters at click time, when the callbacks read mListener, so no view is
     * rewritten for it.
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
     * Marking bit 0x8 makes the next pass re-read isDelete() from the new view model and move the
     * observation to that LiveData.
     */
    public void setViewModel(@Nullable DeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
     * Only BR._all counts. It sets bit 0x1, so the next pass updates the select icon visibility
     * alone and leaves the item views untouched.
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
        // Bits are copied and cleared under the lock, so changes made during the pass set bits for
        // a following pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int warningVisibility = 0;
        Boolean deleteGetValue = null;
        HomeCardUIModel.HomeCardItemData item = mItem;
        boolean itemSelected = false;
        CharSequence itemStatusContent = null;
        String itemName = null;
        int itemStatus = 0;
        String itemIcon = null;
        int loadingVisibility = 0;
        int viewModelDeleteVisiblegoneVisible = 0;
        boolean itemStatus0 = false;
        DeviceViewModel viewModel = mViewModel;
        MutableLiveData<Boolean> viewModelDelete = null;

        if ((dirtyFlags & 0x12L) != 0) {
                // A null item leaves status at 0, so the loading icon shows and the warning stays
                // hidden, while the name, icon and status text get null.
                if(item != null) {
                    // read item.getSelected()
                    itemSelected = item.getSelected();
                    // read item.getStatusContent()
                    itemStatusContent = item.getStatusContent();
                    // read item.getName()
                    itemName = item.getName();
                    // read item.getStatus()
                    itemStatus = item.getStatus();
                    // read item.getIcon()
                    itemIcon = item.getIcon();
                }

                boolean itemStatus2 = itemStatus == 2;
                itemStatus0 = itemStatus == 0;
                if((dirtyFlags & 0x12L) != 0) {
                    if(itemStatus2) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(itemStatus0) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // Example: status 2 shows the warning and hides the loading icon, status 0 does
                // the reverse, and status 1 or 3 hides both.
                warningVisibility = ((itemStatus2) ? (View.VISIBLE) : (View.GONE));
                loadingVisibility = ((itemStatus0) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isDelete()
                    viewModelDelete = viewModel.isDelete();
                }
            // Observes the current LiveData as local field 0 and drops any earlier one, so value
            // changes reach onDeleteChanged.
            updateLiveDataRegistration(0, viewModelDelete);


                if (viewModelDelete != null) {
                    // read viewModel.isDelete().getValue()
                    deleteGetValue = viewModelDelete.getValue();
                }
                // read safeUnbox(viewModel.isDelete().getValue())
                boolean deleteSafeUnboxDeleteGetValue = androidx.databinding.ViewDataBinding.safeUnbox(deleteGetValue);
            // safeUnbox gives false for null, so a missing view model, LiveData or value keeps the
            // select icon GONE.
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
            // Item views update whenever bit 0x2 or 0x10 is set. The status text is written, but
            // its visibility stays as laid out.
            DeviceMangerBindAdapter.setImageResourceString(this.iconView, itemIcon);
            DeviceMangerBindAdapter.loadingState(this.loadingIcon, itemStatus0);
            this.loadingIcon.setVisibility(loadingVisibility);
            TextViewBindingAdapter.setText(this.statusText, itemStatusContent);
            DeviceMangerBindAdapter.setSelectStatus(this.selectIcon, itemSelected);
            this.warningText.setVisibility(warningVisibility);
            TextViewBindingAdapter.setText(this.nameText, itemName);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full invalidation and kept afterwards, because the callbacks read
            // the current listener and item when they fire.
            this.rootLayout.setOnClickListener(mClickCallback);
            this.rootLayout.setOnLongClickListener(mLongClickCallback);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Only delete mode controls whether the select icon is visible; the item's selected
            // state only feeds setSelectStatus.
            this.selectIcon.setVisibility(viewModelDeleteVisiblegoneVisible);
        }
    }
    // callback impls
    @Override
    public final boolean onItemLongClick(int __internalInstanceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.syretro.nebula.librarybase.abs.ItemViewClickListener listener = mListener;
        // item
        HomeCardUIModel.HomeCardItemData item = mItem;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener.onLongClick(item)
        boolean listenerOnLongClickItem = false;



        // Returns false without a listener; otherwise it returns what the listener's onLongClick
        // gives for the item held at that moment.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listenerOnLongClickItem = listener.onLongClick(item);
        }
        return listenerOnLongClickItem;
    }
    @Override
    public final void onItemClick(int __internalInstanceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.syretro.nebula.librarybase.abs.ItemViewClickListener listener = mListener;
        // item
        HomeCardUIModel.HomeCardItemData item = mItem;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // With no listener the click does nothing; otherwise the clicked view and the current item
        // go to onClick.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            listener.onClick(callbackArg_0, item);
        }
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
