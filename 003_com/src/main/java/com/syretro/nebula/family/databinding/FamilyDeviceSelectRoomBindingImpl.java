/*
 * Concrete binding for the device-select-room screen. The constructor reads four view slots
 * through mapBindings, installs two click callbacks and calls invalidateAll, so the first
 * executeBindings sets the header title and listeners. Dirty bit 0x1 marks a ClickProxy change and
 * 0x4 marks a full invalidate, but executeBindings acts only on 0x4. Header clicks pass through
 * the OnClickListener wrapper with source ids 1 and 2 into _internalCallbackOnClick, which
 * forwards them to whatever ClickProxy is current at click time.
 */
package com.syretro.nebula.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syretro.nebula.family.BR;
import com.syretro.nebula.family.R;
import com.syretro.nebula.family.ui.viewmodel.RoomViewModel;

public class FamilyDeviceSelectRoomBindingImpl extends FamilyDeviceSelectRoomBinding implements com.syretro.nebula.family.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.rv_room_list, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;

    public FamilyDeviceSelectRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, one slot per view that is referenced.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FamilyDeviceSelectRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.transsion.iot.widget.head.IOTHeadView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.syretro.nebula.librarybase.widget.StatusBarView) bindings[2]
            );
        this.headView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 1);
        mCallback48 = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x4. The field
                // starts as all ones, and this call in the constructor overwrites that value.
                mDirtyFlags = 0x4L;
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
        // Returns false for any id this layout does not declare, so callers can tell the variable
        // was not applied.
        if (BR.clickProxy == variableId) {
            setClickProxy((com.syretro.nebula.librarybase.base.ClickProxy) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((RoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickProxy(@Nullable com.syretro.nebula.librarybase.base.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // executeBindings has no branch for 0x1. The callbacks read mClickProxy on every
            // click, so a new proxy takes effect without re-setting the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable RoomViewModel ViewModel) {
        // Only stores the value: no dirty bit, no notifyPropertyChanged and no rebind, since no
        // binding here reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a setter that runs during
            // binding marks them dirty again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
        if ((dirtyFlags & 0x4L) != 0) {
            // Colons in the string resource become spaces, so "A:B" is shown as "A B".
            com.transsion.iot.widget.head.IOTHeadView.setTitle(this.headView, this.headView.getResources().getString(com.syretro.nebula.family.R.string.module_family_device_location).replace(':', ' '));
            this.headView.setOnLeftClick(mCallback47);
            this.headView.setOnRightClick(mCallback48);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The proxy is read at click time. While it is null, the click is ignored.
                com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
                // clickProxy != null
                boolean clickProxyNotNull = clickProxy != null;
                if (clickProxyNotNull) {
                    clickProxy.headViewLeftClick();
                }
                break;
            }
            case 2: {
                com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
                // clickProxy != null
                boolean clickProxyNotNull = clickProxy != null;
                if (clickProxyNotNull) {
                    clickProxy.headViewRightClick();
                }
                break;
            }
            default: {
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
