/*
 * Binds the device-detail screen to three variables. The selected room of a RoomViewModel feeds
 * the room row text, a RouterDeviceViewModel's version bean decides whether mboundView6 is shown,
 * and a ClickProxy receives the header and tbvView clicks. Bits mark each input: 0x1 for the room
 * LiveData, 0x2 for the room view model, 0x4 for the router view model, 0x8 for the click proxy
 * and 0x10 for a full invalidate. executeBindings runs each group of views under the masks 0x13,
 * 0x14 and 0x10. The router version bean is read directly rather than observed, so a change inside
 * it appears only after routerViewModel is set again or everything is invalidated.
 */
package com.syretro.nebula.family.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.family.BR;
import com.syretro.nebula.family.R;

public class FamilyDeviceDetailBindingImpl extends FamilyDeviceDetailBinding implements com.syretro.nebula.family.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions take slots 8 to 11, and slots 0 to 7 hold the views
        // whose tags are cleared below.
        sViewsWithIds.put(R.id.status_bar, 8);
        sViewsWithIds.put(R.id.rlItem, 9);
        sViewsWithIds.put(R.id.iv_right, 10);
        sViewsWithIds.put(R.id.tvRightText, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    public FamilyDeviceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, one more than the highest index used (11).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FamilyDeviceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: itemViewMac is bindings[4],
        // itemViewName [2], itemViewRoom [3], tbvView [7], tvLeftText [5] and tvRightText [11].
        super(bindingComponent, root, 1
            , (com.transsion.iot.widget.head.IOTHeadView) bindings[1]
            , (com.syretro.nebula.librarybase.widget.ItemView) bindings[4]
            , (com.syretro.nebula.librarybase.widget.ItemView) bindings[2]
            , (com.syretro.nebula.librarybase.widget.ItemView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.syretro.nebula.librarybase.widget.StatusBarView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        this.headView.setTag(null);
        this.itemViewMac.setTag(null);
        this.itemViewName.setTag(null);
        this.itemViewRoom.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView6 is kept only here because it is the one view whose visibility is bound and
        // the superclass does not expose it.
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.tbvView.setTag(null);
        this.tvLeftText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 2);
        mCallback34 = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in all three masks (0x13, 0x14 and 0x10), so a full invalidate
                // refreshes every group.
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
        // Unknown ids return false and change nothing.
        if (BR.roomViewModel == variableId) {
            setRoomViewModel((com.syretro.nebula.family.ui.viewmodel.RoomViewModel) variable);
        }
        else if (BR.routerViewModel == variableId) {
            setRouterViewModel((com.syretro.nebula.family.ui.viewmodel.RouterDeviceViewModel) variable);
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
        this.mRoomViewModel = RoomViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.roomViewModel);
        super.requestRebind();
    }
    @Override
    public void setRouterViewModel(@Nullable com.syretro.nebula.family.ui.viewmodel.RouterDeviceViewModel RouterViewModel) {
        this.mRouterViewModel = RouterViewModel;
        synchronized(this) {
            // 0x4 matches only the 0x14 mask, so setting the router view model re-reads hasNewOta
            // without recomputing the room text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.routerViewModel);
        super.requestRebind();
    }
    @Override
    public void setClickProxy(@Nullable com.syretro.nebula.librarybase.base.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // 0x8 matches no mask; click handlers read mClickProxy when clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRoomViewModelMUserSelectRoomBean((androidx.lifecycle.MutableLiveData<com.syretro.nebula.family.bean.RoomBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRoomViewModelMUserSelectRoomBean(androidx.lifecycle.MutableLiveData<com.syretro.nebula.family.bean.RoomBean> RoomViewModelMUserSelectRoomBean, int fieldId) {
        // Only BR._all marks the room as changed; any other fieldId is ignored.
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
        synchronized(this) {
            // Copied and cleared under the lock, so changes made during this pass trigger another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syretro.nebula.family.ui.viewmodel.RoomViewModel roomViewModel = mRoomViewModel;
        com.syretro.nebula.family.bean.RoomBean roomViewModelMUserSelectRoomBeanGetValue = null;
        com.syretro.nebula.family.ui.viewmodel.RouterDeviceViewModel routerViewModel = mRouterViewModel;
        androidx.lifecycle.MutableLiveData<com.syretro.nebula.family.bean.RoomBean> roomViewModelMUserSelectRoomBean = null;
        java.lang.String familyUserHelperINSTANCEGetRoomNameByFlagRoomViewModelMUserSelectRoomBeanRoomName = null;
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
        java.lang.String roomViewModelMUserSelectRoomBeanRoomName = null;
        int routerViewModelMRouterVersionBeanHasNewOta = 0;
        boolean routerViewModelMRouterVersionBeanHasNewOtaInt1 = false;
        com.syretro.nebula.librarybase.interfaces.router.bean.RouterVersionBean routerViewModelMRouterVersionBean = null;
        int mboundView6AndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;

        // 0x13 is 0x1 | 0x2 | 0x10: the room LiveData, the room view model, or a full invalidate.
        if ((dirtyFlags & 0x13L) != 0) {



                if (roomViewModel != null) {
                    // read roomViewModel.mUserSelectRoomBean
                    roomViewModelMUserSelectRoomBean = roomViewModel.getMUserSelectRoomBean();
                }
                // Re-registers slot 0 on the current LiveData each pass. When the view model is
                // null, null is passed here.
                updateLiveDataRegistration(0, roomViewModelMUserSelectRoomBean);


                if (roomViewModelMUserSelectRoomBean != null) {
                    // read roomViewModel.mUserSelectRoomBean.getValue()
                    roomViewModelMUserSelectRoomBeanGetValue = roomViewModelMUserSelectRoomBean.getValue();
                }


                if (roomViewModelMUserSelectRoomBeanGetValue != null) {
                    // read roomViewModel.mUserSelectRoomBean.getValue().getRoomName()
                    roomViewModelMUserSelectRoomBeanRoomName = roomViewModelMUserSelectRoomBeanGetValue.getRoomName();
                }


                // read com.syretro.nebula.family.utils.FamilyUserHelper.INSTANCE.getRoomNameByFlag(roomViewModel.mUserSelectRoomBean.getValue().getRoomName())
                familyUserHelperINSTANCEGetRoomNameByFlagRoomViewModelMUserSelectRoomBeanRoomName = com.syretro.nebula.family.utils.FamilyUserHelper.INSTANCE.getRoomNameByFlag(roomViewModelMUserSelectRoomBeanRoomName);
        }
        // 0x14 is 0x4 | 0x10: a new router view model or a full invalidate. A room change alone
        // does not re-read hasNewOta.
        if ((dirtyFlags & 0x14L) != 0) {



                if (routerViewModel != null) {
                    // read routerViewModel.mRouterVersionBean
                    routerViewModelMRouterVersionBean = routerViewModel.getMRouterVersionBean();
                }


                // When the view model or the bean is null, hasNewOta stays 0, and the view ends up
                // GONE.
                if (routerViewModelMRouterVersionBean != null) {
                    // read routerViewModelMRouterVersionBean.hasNewOta
                    routerViewModelMRouterVersionBeanHasNewOta = routerViewModelMRouterVersionBean.getHasNewOta();
                }


                // Only exactly 1 counts: hasNewOta 1 gives VISIBLE, while 0, 2 or -1 gives GONE.
                routerViewModelMRouterVersionBeanHasNewOtaInt1 = (routerViewModelMRouterVersionBeanHasNewOta) == (1);
            if((dirtyFlags & 0x14L) != 0) {
                if(routerViewModelMRouterVersionBeanHasNewOtaInt1) {
                        // Records the branch taken in the local copy only: 0x40 when hasNewOta is
                        // 1, 0x20 otherwise.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read routerViewModel.mRouterVersionBean.hasNewOta == 1 ? View.VISIBLE : View.GONE
                mboundView6AndroidVisibilityVISIBLEAndroidVisibilityGONE = ((routerViewModelMRouterVersionBeanHasNewOtaInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only after invalidateAll. The labels, the listeners and the null Drawable for the
        // MAC row's right image are set this one time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.headView.setOnLeftClick(mCallback34);
            com.syretro.nebula.librarybase.widget.ItemView.setRightImgRes(this.itemViewMac, (android.graphics.drawable.Drawable)null);
            com.syretro.nebula.librarybase.widget.ItemView.setLeftText(this.itemViewName, itemViewName.getResources().getString(R.string.module_family_device_name).replace(':',' '));
            this.tbvView.setOnClickListener(mCallback35);
            // As in the name row, each ':' in the title string becomes a space.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeftText, tvLeftText.getResources().getString(R.string.module_device_wifi_router_updata_title).replace(':',' '));
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Uses the text computed under the same 0x13 mask, which may be the result of
            // getRoomNameByFlag(null).
            com.syretro.nebula.librarybase.widget.ItemView.setRightText(this.itemViewRoom, familyUserHelperINSTANCEGetRoomNameByFlagRoomViewModelMUserSelectRoomBeanRoomName);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Uses the visibility computed in the 0x14 block above.
            this.mboundView6.setVisibility(mboundView6AndroidVisibilityVISIBLEAndroidVisibilityGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // 1 calls headViewLeftClick and 2 calls nextStep, each only when mClickProxy is non-null
        // at click time. Other ids do nothing.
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
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): roomViewModel.mUserSelectRoomBean
        flag 1 (0x2L): roomViewModel
        flag 2 (0x4L): routerViewModel
        flag 3 (0x8L): clickProxy
        flag 4 (0x10L): null
        flag 5 (0x20L): routerViewModel.mRouterVersionBean.hasNewOta == 1 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): routerViewModel.mRouterVersionBean.hasNewOta == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
