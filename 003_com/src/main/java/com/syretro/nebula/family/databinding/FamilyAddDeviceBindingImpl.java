/*
 * Binds the add-device screen to a RoomViewModel and a ClickProxy, keeping a bitmask of which
 * inputs changed so that executeBindings rewrites only the views those inputs feed. Setting either
 * variable, or a change in the LiveData that holds the selected room, sets a bit and requests a
 * rebind. The constant row labels and the four listeners are applied only when bit 0x8 is present,
 * which invalidateAll sets. The room row's right text is recomputed from the selected room's name
 * through FamilyUserHelper.getRoomNameByFlag. Every click reads mClickProxy at click time and does
 * nothing when it is null.
 */
package com.syretro.nebula.family.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.family.BR;
import com.syretro.nebula.family.R;

/**
 * Implements both callback listener interfaces: the Function0 listener serves the two-button
 * view's top click, which takes a Kotlin lambda, and the OnClickListener listener serves the other
 * three clickable views.
 */
public class FamilyAddDeviceBindingImpl extends FamilyAddDeviceBinding implements com.syretro.nebula.family.generated.callback.Function0.Listener, com.syretro.nebula.family.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have ids but no binding expressions, with their slots in the bindings
        // array: status_bar goes to 5 and iv_device to 6, while slots 0 to 4 hold the views whose
        // tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 5);
        sViewsWithIds.put(R.id.iv_device, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;

    public FamilyAddDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 7 views, so the size must stay
        // at least one more than the highest slot used (6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FamilyAddDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is the selected-room LiveData. The casts
        // must follow the parameter order of the superclass constructor, so bindings[4] is
        // tbvView, not the fourth view listed.
        super(bindingComponent, root, 1
            , (com.transsion.iot.widget.head.IOTHeadView) bindings[1]
            , (com.syretro.nebula.librarybase.widget.ItemView) bindings[2]
            , (com.syretro.nebula.librarybase.widget.ItemView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.syretro.nebula.librarybase.widget.StatusBarView) bindings[5]
            , (com.syretro.nebula.librarybase.widget.TwoButtonView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views, which leaves the views' own
        // tags free.
        this.headView.setTag(null);
        this.itemviewName.setTag(null);
        this.itemviewRoom.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tbvView.setTag(null);
        // Stores this binding on the root view so that later lookups from that view return this
        // same instance.
        setRootTag(root);
        // listeners
        mCallback39 = new com.syretro.nebula.family.generated.callback.Function0(this, 4);
        mCallback37 = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 2);
        mCallback38 = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 3);
        mCallback36 = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 1);
        // Sets the one-time bit so the first executeBindings installs the labels and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, but 0x8 is also inside the 0xb mask, so a full
                // invalidate recomputes the room text as well. For example, 0x8 & 0xb = 0x8, which
                // is not 0.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. There are no included layouts (sIncludes is null), so
            // nothing else is checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so a caller can tell the
        // variable was not applied.
        boolean variableSet = true;
        if (BR.roomViewModel == variableId) {
            setRoomViewModel((com.syretro.nebula.family.ui.viewmodel.RoomViewModel) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.syretro.nebula.librarybase.base.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoomViewModel(@Nullable com.syretro.nebula.family.ui.viewmodel.RoomViewModel RoomViewModel) {
        // The field is written before the bit is set, so the rebind that requestRebind schedules
        // reads the new view model.
        this.mRoomViewModel = RoomViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.roomViewModel);
        super.requestRebind();
    }
    @Override
    public void setClickProxy(@Nullable com.syretro.nebula.librarybase.base.ClickProxy ClickProxy) {
        // The 0x4 bit alone does not match either mask in executeBindings. Listeners read
        // mClickProxy when clicked, so a new proxy takes effect without any view being rewritten.
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one registered in executeBindings through updateLiveDataRegistration(0,
        // ...). Any other slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeRoomViewModelMUserSelectRoomBean((androidx.lifecycle.MutableLiveData<com.syretro.nebula.family.bean.RoomBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRoomViewModelMUserSelectRoomBean(androidx.lifecycle.MutableLiveData<com.syretro.nebula.family.bean.RoomBean> RoomViewModelMUserSelectRoomBean, int fieldId) {
        // Only BR._all marks the room as changed. Any other fieldId returns false and leaves the
        // flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String familyUserHelperINSTANCEGetRoomNameByFlagRoomViewModelMUserSelectRoomBeanRoomName = null;
        com.syretro.nebula.family.ui.viewmodel.RoomViewModel roomViewModel = mRoomViewModel;
        com.syretro.nebula.family.bean.RoomBean roomViewModelMUserSelectRoomBeanGetValue = null;
        androidx.lifecycle.MutableLiveData<com.syretro.nebula.family.bean.RoomBean> roomViewModelMUserSelectRoomBean = null;
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
        java.lang.String roomViewModelMUserSelectRoomBeanRoomName = null;

        // 0xb is 0x1 | 0x2 | 0x8: the selected-room LiveData, the view model, or a full
        // invalidate. A change to clickProxy alone (0x4) skips this block.
        if ((dirtyFlags & 0xbL) != 0) {



                if (roomViewModel != null) {
                    // read roomViewModel.mUserSelectRoomBean
                    roomViewModelMUserSelectRoomBean = roomViewModel.getMUserSelectRoomBean();
                }
                // Registers slot 0 again on each pass, so replacing the view model moves
                // observation to the new LiveData. When the view model is null, null is passed
                // here.
                updateLiveDataRegistration(0, roomViewModelMUserSelectRoomBean);


                if (roomViewModelMUserSelectRoomBean != null) {
                    // read roomViewModel.mUserSelectRoomBean.getValue()
                    roomViewModelMUserSelectRoomBeanGetValue = roomViewModelMUserSelectRoomBean.getValue();
                }


                // Any null along the chain (view model, LiveData, value) leaves the name null, and
                // getRoomNameByFlag is still called, with null.
                if (roomViewModelMUserSelectRoomBeanGetValue != null) {
                    // read roomViewModel.mUserSelectRoomBean.getValue().getRoomName()
                    roomViewModelMUserSelectRoomBeanRoomName = roomViewModelMUserSelectRoomBeanGetValue.getRoomName();
                }


                // read com.syretro.nebula.family.utils.FamilyUserHelper.INSTANCE.getRoomNameByFlag(roomViewModel.mUserSelectRoomBean.getValue().getRoomName())
                familyUserHelperINSTANCEGetRoomNameByFlagRoomViewModelMUserSelectRoomBeanRoomName = com.syretro.nebula.family.utils.FamilyUserHelper.INSTANCE.getRoomNameByFlag(roomViewModelMUserSelectRoomBeanRoomName);
        }
        // Runs only after invalidateAll. Nothing here depends on the variables, because the
        // listeners look up mClickProxy when clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            this.headView.setOnLeftClick(mCallback36);
            // Each ':' in the resource string becomes a space, so "a:b" would display as "a b".
            com.syretro.nebula.librarybase.widget.ItemView.setLeftText(this.itemviewName, itemviewName.getResources().getString(R.string.module_family_device_name).replace(':',' '));
            this.itemviewName.setOnClickListener(mCallback37);
            com.syretro.nebula.librarybase.widget.ItemView.setLeftText(this.itemviewRoom, itemviewRoom.getResources().getString(R.string.module_family_belong_family).replace(':',' '));
            this.itemviewRoom.setOnClickListener(mCallback38);
            com.syretro.nebula.librarybase.widget.TwoButtonView.setOnTopClickListener(this.tbvView, mCallback39);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Guarded by the same 0xb mask as the block that computes the text, so the value
            // written here comes from this pass.
            com.syretro.nebula.librarybase.widget.ItemView.setRightText(this.itemviewRoom, familyUserHelperINSTANCEGetRoomNameByFlagRoomViewModelMUserSelectRoomBeanRoomName);
        }
    }
    // callback impls
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
        // sourceId is not checked because mCallback39 is the only Function0 created with this
        // listener. The method returns null rather than a Unit value.
        boolean javaLangObjectNull = false;
        // clickProxy != null
        javaLangObjectNull = (clickProxy) != (null);
        if (javaLangObjectNull) {


            clickProxy.onAddBtnClick();
        }
        return null;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // 1 calls headViewLeftClick, 2 (name row) calls nextStep and 3 (room row) calls
        // onNavigationClick. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickProxy
                com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {




                    clickProxy.headViewLeftClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickProxy
                com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {




                    clickProxy.nextStep();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickProxy
                com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {




                    clickProxy.onNavigationClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): roomViewModel.mUserSelectRoomBean
        flag 1 (0x2L): roomViewModel
        flag 2 (0x4L): clickProxy
        flag 3 (0x8L): null
    flag mapping end*/
}
