/*
 * Implements the room-info binding by keeping a bit mask of dirty inputs and recomputing only the
 * views whose inputs changed. Setters and LiveData change callbacks set bits under a lock and
 * request a rebind. executeBindings later snapshots and clears the mask, reads the view models'
 * LiveData, re-registers observers on them and pushes the values into the room item, the
 * device-count text and the device list. The two click listeners made in the constructor call back
 * into _internalCallbackOnClick, which forwards to the current click proxy. The constructor maps
 * the views, creates the listeners and then calls invalidateAll, so the first pass sets every
 * view.
 */
package com.syretro.nebula.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.family.BR;
import com.syretro.nebula.family.R;

/**
 * 房间信息界面布局
 */
public class FamilyFragmentRoomInfoBindingImpl extends FamilyFragmentRoomInfoBinding implements com.syretro.nebula.family.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; these three ids are views that take no binding expressions, and the
        // numbers are their slots in the array filled by mapBindings, after slots 0 to 4 for the
        // root and the bound views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 5);
        sViewsWithIds.put(R.id.iv_empty, 6);
        sViewsWithIds.put(R.id.tv_empty_tip, 7);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.syretro.nebula.librarybase.widget.ItemView roomItemView;
    @NonNull
    private final android.widget.TextView tvDeviceNum;
    @Nullable
    private final android.view.View.OnClickListener navigationClickCallback;
    @Nullable
    private final android.view.View.OnClickListener itemClickCallback;

    public FamilyFragmentRoomInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root, the four views with bindings and the three id-only views
        // mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FamilyFragmentRoomInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData fields this binding observes, matching local field ids 0
        // to 3 in onFieldChange; the array slots line up with view positions, e.g. slot 1 is the
        // head view and slot 4 the list.
        super(bindingComponent, root, 4
            , (com.transsion.iot.widget.head.IOTHeadView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.syretro.nebula.librarybase.widget.StatusBarView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // mapBindings has already located these views, so their tags are cleared once the
        // references are stored.
        this.headView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.roomItemView = (com.syretro.nebula.librarybase.widget.ItemView) bindings[2];
        this.roomItemView.setTag(null);
        this.tvDeviceNum = (android.widget.TextView) bindings[3];
        this.tvDeviceNum.setTag(null);
        this.rvList.setTag(null);
        setRootTag(root);
        // listeners
        navigationClickCallback = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 1);
        itemClickCallback = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 2);
        // Sets only the 0x200 bit, but every mask tested in executeBindings includes 0x200, so the
        // first pass computes and sets every view.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 device-count LiveData, 0x2 ordinary-user LiveData, 0x4 selected-room
     * LiveData, 0x8 device-list LiveData, 0x10 room view model, 0x40 click proxy, 0x80 member view
     * model, 0x100 adapter, 0x200 full refresh; 0x400/0x800 and 0x1000/0x2000 are set only inside
     * executeBindings, for the false/true result of its two conditions.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; this binding has no child
            // bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a generic BR id to the matching typed setter; an unknown id changes nothing and
        // returns false, so the caller can tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.roomViewModel == variableId) {
            setRoomViewModel((com.syretro.nebula.family.ui.viewmodel.RoomViewModel) variable);
        }
        else if (BR.familyConstants == variableId) {
            setFamilyConstants((com.syretro.nebula.family.constant.FamilyConstants) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.syretro.nebula.librarybase.base.ClickProxy) variable);
        }
        else if (BR.memberViewModel == variableId) {
            setMemberViewModel((com.syretro.nebula.family.ui.viewmodel.FamilyMemberViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoomViewModel(@Nullable com.syretro.nebula.family.ui.viewmodel.RoomViewModel RoomViewModel) {
        // Each setter stores the value and ORs its bit under the same lock that executeBindings
        // uses to read and clear the flags. It then notifies observers of the property and asks
        // for a rebind.
        this.mRoomViewModel = RoomViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.roomViewModel);
        super.requestRebind();
    }
    @Override
    public void setFamilyConstants(@Nullable com.syretro.nebula.family.constant.FamilyConstants FamilyConstants) {
        // Only stored: it sets no dirty bit and requests no rebind, and no expression in
        // executeBindings reads it.
        this.mFamilyConstants = FamilyConstants;
    }
    @Override
    public void setClickProxy(@Nullable com.syretro.nebula.librarybase.base.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    @Override
    public void setMemberViewModel(@Nullable com.syretro.nebula.family.ui.viewmodel.FamilyMemberViewModel MemberViewModel) {
        this.mMemberViewModel = MemberViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.memberViewModel);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids are the ones passed to updateLiveDataRegistration in executeBindings: 0
        // device-count text, 1 ordinary-user flag, 2 selected room, 3 device list; any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeRoomViewModelMRoomDeviceNumInTotal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMemberViewModelMCurrentUserIsOrdinary((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeRoomViewModelMSelectRoom((androidx.lifecycle.MutableLiveData<com.syretro.nebula.family.bean.RoomBean>) object, fieldId);
            case 3 :
                return onChangeRoomViewModelMCurrentRoomDeviceList((androidx.lifecycle.MutableLiveData<java.util.List<com.syretro.nebula.family.bean.FamilyDeviceBean>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRoomViewModelMRoomDeviceNumInTotal(androidx.lifecycle.MutableLiveData<java.lang.String> RoomViewModelMRoomDeviceNumInTotal, int fieldId) {
        // A LiveData change arrives with BR._all; it sets this field's bit, and the true result
        // tells the base class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMemberViewModelMCurrentUserIsOrdinary(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MemberViewModelMCurrentUserIsOrdinary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRoomViewModelMSelectRoom(androidx.lifecycle.MutableLiveData<com.syretro.nebula.family.bean.RoomBean> RoomViewModelMSelectRoom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRoomViewModelMCurrentRoomDeviceList(androidx.lifecycle.MutableLiveData<java.util.List<com.syretro.nebula.family.bean.FamilyDeviceBean>> RoomViewModelMCurrentRoomDeviceList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter or LiveData change that lands
        // during binding sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> roomViewModelMRoomDeviceNumInTotal = null;
        java.util.List<com.syretro.nebula.family.bean.FamilyDeviceBean> roomViewModelMCurrentRoomDeviceListJavaUtilListComSyretroNebulaFamilyBeanFamilyDeviceBean = null;
        com.syretro.nebula.family.ui.viewmodel.RoomViewModel roomViewModel = mRoomViewModel;
        java.lang.String roomViewModelMRoomDeviceNumInTotalJavaLangString = null;
        com.syretro.nebula.family.bean.RoomBean roomViewModelMSelectRoomGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> memberViewModelMCurrentUserIsOrdinary = null;
        androidx.lifecycle.MutableLiveData<com.syretro.nebula.family.bean.RoomBean> roomViewModelMSelectRoom = null;
        boolean memberViewModelMCurrentUserIsOrdinaryOrRoomIsUnassigned = false;
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
        java.lang.String roomViewModelMSelectRoomRoomName = null;
        java.lang.String roomViewModelMSelectRoomGetRoomNameFamilyUserHelperGetRoomNameByFlag = null;
        boolean roomViewModelMSelectRoomGetRoomNameFamilyUserHelperIsRoomUnassigned = false;
        boolean safeUnboxMemberViewModelMCurrentUserIsOrdinary = false;
        com.syretro.nebula.family.ui.viewmodel.FamilyMemberViewModel memberViewModel = mMemberViewModel;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        java.lang.Boolean memberViewModelMCurrentUserIsOrdinaryJavaLangBoolean = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.syretro.nebula.family.bean.FamilyDeviceBean>> roomViewModelMCurrentRoomDeviceList = null;

        // 0x31d groups every bit whose expressions read roomViewModel: its three LiveData, the
        // view model itself, the adapter and a full refresh.
        if ((dirtyFlags & 0x31dL) != 0) {


            // 0x211: device-count LiveData, room view model or full refresh.
            if ((dirtyFlags & 0x211L) != 0) {

                if (roomViewModel != null) {
                    // read roomViewModel.mRoomDeviceNumInTotal
                    roomViewModelMRoomDeviceNumInTotal = roomViewModel.getMRoomDeviceNumInTotal();
                }
                // Re-registering moves the observer onto the current LiveData; with no view model
                // this passes null, and the device-count text is then set to null.
                updateLiveDataRegistration(0, roomViewModelMRoomDeviceNumInTotal);


                if (roomViewModelMRoomDeviceNumInTotal != null) {
                    // read roomViewModel.mRoomDeviceNumInTotal.getValue()
                    roomViewModelMRoomDeviceNumInTotalJavaLangString = roomViewModelMRoomDeviceNumInTotal.getValue();
                }
            }
            // 0x214: selected-room LiveData, room view model or full refresh.
            if ((dirtyFlags & 0x214L) != 0) {

                if (roomViewModel != null) {
                    // read roomViewModel.mSelectRoom
                    roomViewModelMSelectRoom = roomViewModel.getMSelectRoom();
                }
                updateLiveDataRegistration(2, roomViewModelMSelectRoom);


                if (roomViewModelMSelectRoom != null) {
                    // read roomViewModel.mSelectRoom.getValue()
                    roomViewModelMSelectRoomGetValue = roomViewModelMSelectRoom.getValue();
                }


                // A missing room or name leaves the name null, and it is still passed to
                // getRoomNameByFlag below, whose result becomes the item's right-hand text.
                if (roomViewModelMSelectRoomGetValue != null) {
                    // read roomViewModel.mSelectRoom.getValue().getRoomName()
                    roomViewModelMSelectRoomRoomName = roomViewModelMSelectRoomGetValue.getRoomName();
                }

                    // read FamilyUserHelper.getRoomNameByFlag(roomViewModel.mSelectRoom.getValue().getRoomName())
                    roomViewModelMSelectRoomGetRoomNameFamilyUserHelperGetRoomNameByFlag = com.syretro.nebula.family.utils.FamilyUserHelper.INSTANCE.getRoomNameByFlag(roomViewModelMSelectRoomRoomName);
            }
            // 0x318 also includes the adapter bit, since the list binding needs both the adapter
            // and the device list.
            if ((dirtyFlags & 0x318L) != 0) {

                if (roomViewModel != null) {
                    // read roomViewModel.mCurrentRoomDeviceList
                    roomViewModelMCurrentRoomDeviceList = roomViewModel.getMCurrentRoomDeviceList();
                }
                updateLiveDataRegistration(3, roomViewModelMCurrentRoomDeviceList);


                if (roomViewModelMCurrentRoomDeviceList != null) {
                    // read roomViewModel.mCurrentRoomDeviceList.getValue()
                    roomViewModelMCurrentRoomDeviceListJavaUtilListComSyretroNebulaFamilyBeanFamilyDeviceBean = roomViewModelMCurrentRoomDeviceList.getValue();
                }
            }
        }
        // 0x296: ordinary-user LiveData, selected-room LiveData, either view model or full
        // refresh; the selected room is included because the arrow condition below reads it.
        if ((dirtyFlags & 0x296L) != 0) {

            if (memberViewModel != null) {
                // read memberViewModel.mCurrentUserIsOrdinary
                memberViewModelMCurrentUserIsOrdinary = memberViewModel.getMCurrentUserIsOrdinary();
            }
            updateLiveDataRegistration(1, memberViewModelMCurrentUserIsOrdinary);


            if (memberViewModelMCurrentUserIsOrdinary != null) {
                // read memberViewModel.mCurrentUserIsOrdinary.getValue()
                memberViewModelMCurrentUserIsOrdinaryJavaLangBoolean = memberViewModelMCurrentUserIsOrdinary.getValue();
            }

                // read ViewDataBinding.safeUnbox(memberViewModel.mCurrentUserIsOrdinary.getValue())
                safeUnboxMemberViewModelMCurrentUserIsOrdinary = androidx.databinding.ViewDataBinding.safeUnbox(memberViewModelMCurrentUserIsOrdinaryJavaLangBoolean);
            // safeUnbox turns a missing value into false, so a null flag counts as not ordinary;
            // 0x800 records true and 0x400 false for the short-circuit that follows.
            if((dirtyFlags & 0x296L) != 0) {
                if(safeUnboxMemberViewModelMCurrentUserIsOrdinary) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        // the room check is only needed when the current user is not ordinary
        if ((dirtyFlags & 0x400L) != 0) {

            // This read repeats the one under 0x214 because that block is skipped when only the
            // ordinary flag or the member view model changed, yet the OR below still needs the
            // room name.
            if (roomViewModel != null) {
                // read roomViewModel.mSelectRoom
                roomViewModelMSelectRoom = roomViewModel.getMSelectRoom();
            }
            updateLiveDataRegistration(2, roomViewModelMSelectRoom);


            if (roomViewModelMSelectRoom != null) {
                // read roomViewModel.mSelectRoom.getValue()
                roomViewModelMSelectRoomGetValue = roomViewModelMSelectRoom.getValue();
            }


            if (roomViewModelMSelectRoomGetValue != null) {
                // read roomViewModel.mSelectRoom.getValue().getRoomName()
                roomViewModelMSelectRoomRoomName = roomViewModelMSelectRoomGetValue.getRoomName();
            }

                // read FamilyUserHelper.checkRoomIsUnassigned(roomViewModel.mSelectRoom.getValue().getRoomName())
                roomViewModelMSelectRoomGetRoomNameFamilyUserHelperIsRoomUnassigned = com.syretro.nebula.family.utils.FamilyUserHelper.INSTANCE.checkRoomIsUnassigned(roomViewModelMSelectRoomRoomName);
        }
        // Example: an ordinary user gives true || (not evaluated) = true and sets 0x2000; a
        // non-ordinary user whose room checkRoomIsUnassigned returns false for gives false ||
        // false = false and sets 0x1000.
        if ((dirtyFlags & 0x296L) != 0) {

                // read safeUnbox(memberViewModel.mCurrentUserIsOrdinary.getValue()) || FamilyUserHelper.checkRoomIsUnassigned(roomViewModel.mSelectRoom.getValue().getRoomName())
                memberViewModelMCurrentUserIsOrdinaryOrRoomIsUnassigned = safeUnboxMemberViewModelMCurrentUserIsOrdinary || roomViewModelMSelectRoomGetRoomNameFamilyUserHelperIsRoomUnassigned;
            if((dirtyFlags & 0x296L) != 0) {
                if(memberViewModelMCurrentUserIsOrdinaryOrRoomIsUnassigned) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }

        // Fixed bindings, applied only on a full refresh: the head's left click, the item click,
        // and the room-name label with every ':' turned into a space.
        if ((dirtyFlags & 0x200L) != 0) {

            this.headView.setOnLeftClick(navigationClickCallback);
            com.syretro.nebula.librarybase.widget.ItemView.setLeftText(this.roomItemView, this.roomItemView.getResources().getString(R.string.module_family_room_name).replace(':',' '));
            this.roomItemView.setOnClickListener(itemClickCallback);
        }
        if ((dirtyFlags & 0x214L) != 0) {

            com.syretro.nebula.librarybase.widget.ItemView.setRightText(this.roomItemView, roomViewModelMSelectRoomGetRoomNameFamilyUserHelperGetRoomNameByFlag);
        }
        if ((dirtyFlags & 0x296L) != 0) {

            // When the user is ordinary or the room is unassigned, the arrow is removed by passing
            // null; otherwise the shared right-arrow drawable is shown.
            com.syretro.nebula.librarybase.widget.ItemView.setRightImgRes(this.roomItemView, memberViewModelMCurrentUserIsOrdinaryOrRoomIsUnassigned ? null : androidx.appcompat.content.res.AppCompatResources.getDrawable(roomItemView.getContext(), R.drawable.common_icon_right_arrow));
        }
        if ((dirtyFlags & 0x211L) != 0) {

            // Rerun on 0x211, so the text follows the device-count LiveData and is replaced when
            // the room view model is swapped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceNum, roomViewModelMRoomDeviceNumInTotalJavaLangString);
        }
        if ((dirtyFlags & 0x318L) != 0) {

            // Hands both the adapter and the current device list to the shared adapter helper;
            // either may be null when its source is unset.
            com.transsion.iot.commons.adapter.CommonBindAdapter.setAdapter(this.rvList, adapter, roomViewModelMCurrentRoomDeviceListJavaUtilListComSyretroNebulaFamilyBeanFamilyDeviceBean);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;
        // clickProxy
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;



        // mClickProxy is read at click time, so a proxy set after binding still receives clicks,
        // and while none is set the click is dropped.
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {




            // Source 2 is the room item, forwarded with the clicked view; source 1 is the head's
            // left button, forwarded as a navigation click.
            switch(sourceId) {
                case 2: {
                    clickProxy.click(callbackArg_0);
                    break;
                }
                case 1: {
                    clickProxy.onNavigationClick();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
