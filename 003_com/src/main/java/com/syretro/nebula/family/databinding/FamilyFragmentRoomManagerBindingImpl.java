/*
 * Implements the room manager binding by mapping the layout's four views and watching two Boolean
 * LiveData values from the view models. Those values drive the header view's icons. Each setter or
 * LiveData change ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits under a lock and refreshes only the views whose inputs changed. The header's
 * left and right clicks go through two numbered callbacks to whatever click proxy is set when the
 * click happens.
 */
package com.syretro.nebula.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.family.BR;
import com.syretro.nebula.family.R;
import com.syretro.nebula.family.generated.callback.OnClickListener;

public class FamilyFragmentRoomManagerBindingImpl extends FamilyFragmentRoomManagerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression get fixed slots in the bindings array: status
        // bar at 2, room list at 3; slots 0 and 1 hold the root layout and the header view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.rv_room_list, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Header view whose left and right icons and click listeners are set in executeBindings.
     */
    @NonNull
    private final com.transsion.iot.widget.head.IOTHeadView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback2 serves the header's left click and mCallback3 its right click.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FamilyFragmentRoomManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of view slots mapBindings fills, matching indices 0 to 3 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FamilyFragmentRoomManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields: slot 0 for the edit state LiveData, slot 1 for
        // the ordinary user LiveData.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.syretro.nebula.librarybase.widget.StatusBarView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that was used to find this view while mapping
        // bindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.transsion.iot.widget.head.IOTHeadView) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so later lookups on the same view return it.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
        // Forces the first bind to set listeners and icons, since no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the all bindings bit, which falls inside every mask executeBindings
                // checks; this assignment replaces rather than ORs the flags.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or a LiveData change not yet bound, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type for a matched id throws ClassCastException at the cast.
        if (BR.roomViewModel == variableId) {
            setRoomViewModel((com.syretro.nebula.family.ui.viewmodel.RoomViewModel) variable);
        }
        else if (BR.familyMemberViewModel == variableId) {
            setFamilyMemberViewModel((com.syretro.nebula.family.ui.viewmodel.FamilyMemberViewModel) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.syretro.nebula.librarybase.base.ClickProxy) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            // Unknown ids leave the binding untouched and return false, showing this layout does
            // not use that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoomViewModel(@Nullable com.syretro.nebula.family.ui.viewmodel.RoomViewModel RoomViewModel) {
        this.mRoomViewModel = RoomViewModel;
        synchronized(this) {
            // 0x4 lies in both the 0x4f and 0x45 masks, so a new room model refreshes both header
            // icons.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.roomViewModel);
        super.requestRebind();
    }
    @Override
    public void setFamilyMemberViewModel(@Nullable com.syretro.nebula.family.ui.viewmodel.FamilyMemberViewModel FamilyMemberViewModel) {
        this.mFamilyMemberViewModel = FamilyMemberViewModel;
        synchronized(this) {
            // 0x8 lies only in 0x4f, so a new family member model refreshes the right icon but not
            // the left one.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.familyMemberViewModel);
        super.requestRebind();
    }
    @Override
    public void setClickProxy(@Nullable com.syretro.nebula.librarybase.base.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // 0x10 is in none of the masks executeBindings checks, so a new click proxy updates no
            // view; the click callbacks read mClickProxy each time instead.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        // Only stores the adapter: no dirty bit, no property notification and no rebind, and
        // executeBindings does not read it.
        this.mAdapter = Adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration: 0 is the edit state,
        // 1 is the ordinary user flag; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRoomViewModelMEditState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeFamilyMemberViewModelMCurrentUserIsOrdinary((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRoomViewModelMEditState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RoomViewModelMEditState, int fieldId) {
        // LiveData changes arrive with BR._all; marking 0x1 and returning true makes the base
        // class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFamilyMemberViewModelMCurrentUserIsOrdinary(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FamilyMemberViewModelMCurrentUserIsOrdinary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is covered only by the 0x4f mask, so an ordinary user change recomputes
                    // the right icon alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> RoomViewModelMEditState = null;
        java.lang.Boolean familyMemberViewModelMCurrentUserIsOrdinaryGetValue = null;
        com.syretro.nebula.family.ui.viewmodel.RoomViewModel roomViewModel = mRoomViewModel;
        boolean roomViewModelMEditStateBooleanTrue = false;
        java.lang.Boolean roomViewModelMEditStateGetValue = null;
        android.graphics.drawable.Drawable roomViewModelMEditStateBooleanTrueMboundView1AndroidDrawableFamilyIconBackMboundView1AndroidDrawableFamilyIconRoomEditCancelMboundView1AndroidDrawableFamilyIconBack = null;
        android.graphics.drawable.Drawable roomViewModelMEditStateBooleanTrueMboundView1AndroidDrawableFamilyIconSaveMboundView1AndroidDrawableFamilyIconRoomEdit = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> familyMemberViewModelMCurrentUserIsOrdinary = null;
        com.syretro.nebula.family.ui.viewmodel.FamilyMemberViewModel familyMemberViewModel = mFamilyMemberViewModel;
        boolean familyMemberViewModelMCurrentUserIsOrdinaryGetValueBooleanFalse = false;
        boolean familyMemberViewModelMCurrentUserIsOrdinaryGetValueUnboxed = false;
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;

        // 0x4f combines all bindings, both model bits and both LiveData bits; any of them re-reads
        // the two LiveData values.
        if ((dirtyFlags & 0x4fL) != 0) {

                if (roomViewModel != null) {
                    // read roomViewModel.mEditState
                    RoomViewModelMEditState = roomViewModel.getMEditState();
                }
            // Registers slot 0 on the current edit state LiveData, or drops the observer when the
            // model or its LiveData is null.
            updateLiveDataRegistration(0, RoomViewModelMEditState);

                if (familyMemberViewModel != null) {
                    // read familyMemberViewModel.mCurrentUserIsOrdinary
                    familyMemberViewModelMCurrentUserIsOrdinary = familyMemberViewModel.getMCurrentUserIsOrdinary();
                }
            // Both registrations run on every pass through this block, so a swapped model moves
            // each observer to the new model's LiveData.
            updateLiveDataRegistration(1, familyMemberViewModelMCurrentUserIsOrdinary);


            // A null LiveData or a null value both become false after safeUnbox below, so a
            // missing model counts as not editing and not an ordinary user.
            if (RoomViewModelMEditState != null) {
                // read roomViewModel.mEditState.getValue()
                roomViewModelMEditStateGetValue = RoomViewModelMEditState.getValue();
            }
            if (familyMemberViewModelMCurrentUserIsOrdinary != null) {
                // read familyMemberViewModel.mCurrentUserIsOrdinary.getValue()
                familyMemberViewModelMCurrentUserIsOrdinaryGetValue = familyMemberViewModelMCurrentUserIsOrdinary.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(roomViewModel.mEditState.getValue())
            roomViewModelMEditStateBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(roomViewModelMEditStateGetValue);
            // read androidx.databinding.ViewDataBinding.safeUnbox(familyMemberViewModel.mCurrentUserIsOrdinary.getValue())
            familyMemberViewModelMCurrentUserIsOrdinaryGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(familyMemberViewModelMCurrentUserIsOrdinaryGetValue);
            if((dirtyFlags & 0x45L) != 0) {
                if(roomViewModelMEditStateBooleanTrue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x4fL) != 0) {
                if(roomViewModelMEditStateBooleanTrue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Edit state true picks the edit cancel drawable for the left icon, false picks the
            // back drawable.
            if((dirtyFlags & 0x45L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(roomViewModel.mEditState.getValue()) ? AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.family_icon_room_edit_cancel) : AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.family_icon_back)
                roomViewModelMEditStateBooleanTrueMboundView1AndroidDrawableFamilyIconBackMboundView1AndroidDrawableFamilyIconRoomEditCancelMboundView1AndroidDrawableFamilyIconBack = ((roomViewModelMEditStateBooleanTrue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.family_icon_room_edit_cancel)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.family_icon_back)));
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(roomViewModel.mEditState.getValue()) ? AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.family_icon_save) : AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.family_icon_room_edit)
            roomViewModelMEditStateBooleanTrueMboundView1AndroidDrawableFamilyIconSaveMboundView1AndroidDrawableFamilyIconRoomEdit = ((roomViewModelMEditStateBooleanTrue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.family_icon_save)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.family_icon_room_edit)));
            // read !familyMemberViewModel.mCurrentUserIsOrdinary.getValue()
            familyMemberViewModelMCurrentUserIsOrdinaryGetValueBooleanFalse = !familyMemberViewModelMCurrentUserIsOrdinaryGetValueUnboxed;
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are set only on a full rebind, which the constructor's invalidateAll
            // triggers; both callbacks are final, so they never need resetting.
            this.mboundView1.setOnLeftClick(mCallback2);
            this.mboundView1.setOnRightClick(mCallback3);
        }
        if ((dirtyFlags & 0x4fL) != 0) {

            // Example: editing true and ordinary false passes the save icon with true; editing
            // false and ordinary true passes the room edit icon with false; ordinary null unboxes
            // to false, so it passes true.
            com.transsion.iot.widget.head.IOTHeadView.setRightImg(this.mboundView1, roomViewModelMEditStateBooleanTrueMboundView1AndroidDrawableFamilyIconSaveMboundView1AndroidDrawableFamilyIconRoomEdit, familyMemberViewModelMCurrentUserIsOrdinaryGetValueBooleanFalse);
        }
        // 0x45 leaves out the family member bits, so the left icon updates only on all bindings, a
        // new room model or an edit state change.
        if ((dirtyFlags & 0x45L) != 0) {

            // The second argument is always null here.
            com.transsion.iot.widget.head.IOTHeadView.setLeftImg(this.mboundView1, roomViewModelMEditStateBooleanTrueMboundView1AndroidDrawableFamilyIconBackMboundView1AndroidDrawableFamilyIconRoomEditCancelMboundView1AndroidDrawableFamilyIconBack, (java.lang.Boolean) null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 for the left
        // click, 2 for the right; other ids do nothing.
        switch(sourceId) {
            case 1: {
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;



                // The proxy is read at click time, so it may be set or replaced after binding; a
                // null proxy makes the click do nothing.
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {



                    clickProxy.headViewLeftClick();
                }
                break;
            }
            case 2: {
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {



                    clickProxy.headViewRightClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: roomViewModel.mEditState
        0x2L: familyMemberViewModel.mCurrentUserIsOrdinary
        0x4L: roomViewModel
        0x8L: familyMemberViewModel
        0x10L: clickProxy
        0x40L: all bindings
    */
}
