/*
 * Keeps fragment_main in step with its variables through one dirty bit per input. Setters and
 * observed LiveData changes set bits and request a rebind. executeBindings then takes and clears
 * the bits in one step and updates only the views whose masks overlap them. Reading a LiveData
 * also registers it in its observer slot, so later posts to it set that slot's bit again. Clicks
 * go through numbered callbacks that read the current click proxy when they fire.
 */
package com.syretro.nebula.family.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.syretro.nebula.family.BR;
import com.syretro.nebula.family.R;
import com.syretro.nebula.family.bean.FamilyBean;
import com.syretro.nebula.family.bean.FamilyDeviceBean;
import com.syretro.nebula.family.ui.viewmodel.FamilyViewModel;
import com.syretro.nebula.family.ui.viewmodel.MessageViewModel;
import com.syretro.nebula.librarybase.base.ClickProxy;

import java.util.List;

/**
 * Binds fragment_main: slot 1 the family name (opens the family popup), 2 the message entry, 3 the
 * unread count (hidden at 0), 4 the add-device entry, 5 the device grid.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding implements com.syretro.nebula.family.generated.callback.OnClickListener.Listener {

    /**
     * Views without a binding expression but needed by id. The status bar takes binding slot 6,
     * which is why mapBindings is asked for 7 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 6);
    }
    // views
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * Created once in the constructor and attached only on a full rebind, flag 0x200. A new click
     * proxy therefore needs no rebind, because the callbacks look it up at click time.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views indexed by their slot.
        // Index 0 is the root, 1 to 4 are the text views, 5 is the grid and 6 is the status bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observer slots: 0 viewModel.mCurFamily, 1 viewModel.mDeviceList, 2 messageViewModel.unreadMessageCount.
        super(bindingComponent, root, 3, (RecyclerView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // Clearing each tag marks the view as already bound, so it is not mapped a second time.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rvDevices.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 3);
        // Sets the full-rebind bit, so the first executeBindings fills every view and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits, because flag 9 alone is enough for every mask
                // in executeBindings to match.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare. The caller then knows the variable
        // does not belong here.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((FamilyViewModel) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((ClickProxy) variable);
        }
        else if (BR.messageViewModel == variableId) {
            setMessageViewModel((MessageViewModel) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((RecyclerView.LayoutManager) variable);
        }
        else if (BR.itemDecoration == variableId) {
            setItemDecoration((RecyclerView.ItemDecoration) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FamilyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        dirty(0x8L, BR.viewModel);
    }
    public void setClickProxy(@Nullable ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        dirty(0x10L, BR.clickProxy);
    }
    public void setMessageViewModel(@Nullable MessageViewModel MessageViewModel) {
        this.mMessageViewModel = MessageViewModel;
        dirty(0x20L, BR.messageViewModel);
    }
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        dirty(0x40L, BR.layoutManager);
    }
    public void setItemDecoration(@Nullable RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        dirty(0x80L, BR.itemDecoration);
    }
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        dirty(0x100L, BR.adapter);
    }
    /**
     * The flag goes in under the lock before the rebind request, so the next executeBindings is
     * sure to see it.
     */
    private void dirty(long flag, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(fieldId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed LiveData marks its own flag 1 << localFieldId on a whole-value change.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 3) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits together means a change that arrives during binding starts a
        // fresh pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FamilyViewModel viewModel = mViewModel;
        MessageViewModel messageViewModel = mMessageViewModel;
        String familyName = null;
        List<FamilyDeviceBean> deviceList = null;
        int unreadCount = 0;

        // 0x209 is bit 0 (the current family posted), bit 3 (a new viewModel) and bit 9
        // (everything). With a null viewModel the slot is unregistered and the name is set to
        // null.
        if ((dirtyFlags & 0x209L) != 0) {
            MutableLiveData<FamilyBean> curFamily = viewModel != null ? viewModel.getMCurFamily() : null;
            updateLiveDataRegistration(0, curFamily);
            FamilyBean family = curFamily != null ? curFamily.getValue() : null;
            familyName = family != null ? family.getFamilyName() : null;
        }
        // 0x30a adds bit 8, so a new adapter is handed the same device list again. A null
        // viewModel or empty LiveData passes null as the list.
        if ((dirtyFlags & 0x30aL) != 0) {
            MutableLiveData<List<FamilyDeviceBean>> devices = viewModel != null ? viewModel.getMDeviceList() : null;
            updateLiveDataRegistration(1, devices);
            deviceList = devices != null ? devices.getValue() : null;
        }
        if ((dirtyFlags & 0x224L) != 0) {
            MutableLiveData<Integer> unread = messageViewModel != null ? messageViewModel.getUnreadMessageCount() : null;
            updateLiveDataRegistration(2, unread);
            // safeUnbox turns a missing count into 0, so the badge then reads "0" and is hidden.
            unreadCount = androidx.databinding.ViewDataBinding.safeUnbox(unread != null ? unread.getValue() : null);
        }
        // batch finished
        if ((dirtyFlags & 0x209L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, familyName);
        }
        if ((dirtyFlags & 0x224L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, String.valueOf(unreadCount));
            // Example: a count of 3 shows "3"; a count of 0 or below removes the badge from the
            // layout entirely.
            this.mboundView3.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.rvDevices.setLayoutManager(mLayoutManager);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // Runs whenever a new decoration is set. Whether an earlier one is removed first
            // depends on CommonBindAdapter.
            com.transsion.iot.commons.adapter.CommonBindAdapter.addItemDecoration(this.rvDevices, mItemDecoration);
        }
        if ((dirtyFlags & 0x30aL) != 0) {
            com.transsion.iot.commons.adapter.CommonBindAdapter.setAdapter(this.rvDevices, mAdapter, deviceList);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The proxy is read when the click happens. If none is set, all three entries do nothing.
        ClickProxy clickProxy = mClickProxy;
        if (clickProxy == null) {
            return;
        }
        // The source ids 1, 2 and 3 come from the callbacks built in the constructor: family name,
        // message entry and add-device entry.
        switch(sourceId) {
            case 1: {
                clickProxy.onSelectBtnClick(callbackArg_0);
                break;
            }
            case 2: {
                clickProxy.click(callbackArg_0);
                break;
            }
            case 3: {
                clickProxy.onAddBtnClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mCurFamily
        flag 1 (0x2L): viewModel.mDeviceList
        flag 2 (0x4L): messageViewModel.unreadMessageCount
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): clickProxy
        flag 5 (0x20L): messageViewModel
        flag 6 (0x40L): layoutManager
        flag 7 (0x80L): itemDecoration
        flag 8 (0x100L): adapter
        flag 9 (0x200L): null
    flag mapping end*/
}
