/*
 * Binds the add-room screen's views to a RoomViewModel, a ClickProxy and a RecyclerView adapter.
 * Each setter, and each change reported by the view model's two observed LiveData fields through
 * onFieldChange, sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears
 * those bits in one locked step and then refreshes only the view groups whose masks match. The
 * room-name value drives the text field, the head view's clickability and right icon, and the
 * delete icon's visibility, while the recommended-room list feeds the recycler. Clicks on the head
 * view's left and right sides and on the delete icon come back through _internalCallbackOnClick
 * and go to whatever ClickProxy is current at click time.
 */
package com.syretro.nebula.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syretro.nebula.family.BR;
import com.syretro.nebula.family.R;

/**
 * Implements the Listener interface so the three OnClickListener wrappers built in the constructor
 * can route clicks back here, tagged with their source id.
 */
public class FamilyFragmentAddRoomBindingImpl extends FamilyFragmentAddRoomBinding implements com.syretro.nebula.family.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the status bar is located by its id, and it lands in slot 6 of the bindings array,
        // which the private constructor casts to StatusBarView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView roomNameTitle;
    // listeners
    private final android.view.View.OnClickListener deleteClickListener;
    private final android.view.View.OnClickListener rightClickListener;
    private final android.view.View.OnClickListener leftClickListener;

    public FamilyFragmentAddRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array (indices 0 to 6) from the inflated root, and the
        // private constructor then picks views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FamilyFragmentAddRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: id 0 is the recommended-room list and id 1
        // is the room name, the same ids used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[4]
            , (com.transsion.iot.widget.head.IOTHeadView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.syretro.nebula.librarybase.widget.StatusBarView) bindings[6]
            );
        // Each mapped view has its tag cleared once it has been found, so no view keeps the tag
        // that was used to locate it.
        this.etRoomName.setTag(null);
        this.headView.setTag(null);
        this.ivDeleteText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.roomNameTitle = (android.widget.TextView) bindings[2];
        this.roomNameTitle.setTag(null);
        this.rvRoomNameList.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        leftClickListener = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 1);
        // Source ids 1 (head left), 2 (head right) and 3 (delete icon) pick the matching case in
        // _internalCallbackOnClick.
        rightClickListener = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 2);
        deleteClickListener = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 3);
        // Called last so that the first executeBindings pass sets every view and wires every
        // listener, after all fields have been assigned.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x20 instead of OR-ing them in. That is enough because every mask
     * tested in executeBindings (0x37, 0x35, 0x26 and 0x20) contains 0x20, so this single bit
     * refreshes every group.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including the all-ones value the field starts with, counts as pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for a variable id this layout does not declare. A value of the wrong type
     * fails at the cast with a ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.roomViewModel == variableId) {
            setRoomViewModel((com.syretro.nebula.family.ui.viewmodel.RoomViewModel) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.syretro.nebula.librarybase.base.ClickProxy) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter<? extends androidx.recyclerview.widget.RecyclerView.ViewHolder>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 belongs to both the 0x35 and 0x26 masks, so swapping the view model re-reads both
     * LiveData fields and re-registers their observers against the new model.
     */
    public void setRoomViewModel(@Nullable com.syretro.nebula.family.ui.viewmodel.RoomViewModel RoomViewModel) {
        this.mRoomViewModel = RoomViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.roomViewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in no mask tested by executeBindings, so a new proxy changes no views. The click
     * handlers read mClickProxy when a click happens.
     */
    public void setClickProxy(@Nullable com.syretro.nebula.librarybase.base.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in the 0x35 mask, so the recycler receives the new adapter together with the
     * current list value.
     */
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    /**
     * Returns true only when the change should cause a rebind. Any id other than 0 or 1 is
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRoomViewModelMRecommendRoomBeanList((androidx.lifecycle.MutableLiveData<java.util.List<com.syretro.nebula.family.bean.DefaultRoomBean>>) object, fieldId);
            case 1 :
                return onChangeRoomViewModelMAddRoomName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRoomViewModelMRecommendRoomBeanList(androidx.lifecycle.MutableLiveData<java.util.List<com.syretro.nebula.family.bean.DefaultRoomBean>> RoomViewModelMRecommendRoomBeanList, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1. Any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRoomViewModelMAddRoomName(androidx.lifecycle.MutableLiveData<java.lang.String> RoomViewModelMAddRoomName, int fieldId) {
        // Same rule as for the list, but for the room name, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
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
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<com.syretro.nebula.family.bean.DefaultRoomBean>> roomViewModelMRecommendRoomBeanList = null;
        java.util.List<com.syretro.nebula.family.bean.DefaultRoomBean> roomViewModelMRecommendRoomBeanListGetValue = null;
        com.syretro.nebula.family.ui.viewmodel.RoomViewModel roomViewModel = mRoomViewModel;
        boolean roomViewModelMAddRoomNameTrimIsEmptyOrBlankRoomViewModelMAddRoomNameIsEmptyInIotHeadViewBooleanTypeTrueIotHeadViewBooleanTypeFalse = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> roomViewModelMAddRoomName = null;
        androidx.recyclerview.widget.RecyclerView.Adapter<? extends androidx.recyclerview.widget.RecyclerView.ViewHolder> adapter = mAdapter;
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
        boolean roomViewModelMAddRoomNameIsEmptyInIotHeadViewBooleanTypeTrueIotHeadViewBooleanTypeFalse = false;
        java.lang.String roomViewModelMAddRoomNameGetValue = null;
        android.graphics.drawable.Drawable headViewBooleanTypeTrueIotHeadViewBooleanTypeFalse = null;

        // 0x37 is the union of the list mask 0x35 and the name mask 0x26, so this skips every read
        // when only the click proxy changed.
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x35 is list (0x1), view model (0x4), adapter (0x10) and full refresh (0x20). The
            // adapter is included because the list and the adapter are passed together to the
            // recycler.
            if ((dirtyFlags & 0x35L) != 0) {

                if (roomViewModel != null) {
                    // read roomViewModel.mRecommendRoomBeanList
                    roomViewModelMRecommendRoomBeanList = roomViewModel.getMRecommendRoomBeanList();
                }
                // Registers slot 0 against the current LiveData, which is null when there is no
                // view model, so later changes come back through onFieldChange with id 0.
                updateLiveDataRegistration(0, roomViewModelMRecommendRoomBeanList);


                if (roomViewModelMRecommendRoomBeanList != null) {
                    // read roomViewModel.mRecommendRoomBeanList.getValue()
                    roomViewModelMRecommendRoomBeanListGetValue = roomViewModelMRecommendRoomBeanList.getValue();
                }
            }
            // 0x26 is room name (0x2), view model (0x4) and full refresh (0x20).
            if ((dirtyFlags & 0x26L) != 0) {

                if (roomViewModel != null) {
                    // read roomViewModel.mAddRoomName
                    roomViewModelMAddRoomName = roomViewModel.getMAddRoomName();
                }
                // Registers slot 1 against the room-name LiveData, the counterpart of case 1 in
                // onFieldChange.
                updateLiveDataRegistration(1, roomViewModelMAddRoomName);


                if (roomViewModelMAddRoomName != null) {
                    // read roomViewModel.mAddRoomName.getValue()
                    roomViewModelMAddRoomNameGetValue = roomViewModelMAddRoomName.getValue();
                }


                // read ViewExtKt.checkTrimIsEmptyOrBlank(roomViewModel.mAddRoomName.getValue())
                roomViewModelMAddRoomNameTrimIsEmptyOrBlankRoomViewModelMAddRoomNameIsEmptyInIotHeadViewBooleanTypeTrueIotHeadViewBooleanTypeFalse = com.syretro.nebula.librarybase.utils.ViewExtKt.checkTrimIsEmptyOrBlank(roomViewModelMAddRoomNameGetValue);
                // read TextUtils.isEmpty(roomViewModel.mAddRoomName.getValue())
                roomViewModelMAddRoomNameIsEmptyInIotHeadViewBooleanTypeTrueIotHeadViewBooleanTypeFalse = android.text.TextUtils.isEmpty(roomViewModelMAddRoomNameGetValue);
                if((dirtyFlags & 0x26L) != 0) {
                    if(roomViewModelMAddRoomNameIsEmptyInIotHeadViewBooleanTypeTrueIotHeadViewBooleanTypeFalse) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x26L) != 0) {
                    if(!roomViewModelMAddRoomNameTrimIsEmptyOrBlankRoomViewModelMAddRoomNameIsEmptyInIotHeadViewBooleanTypeTrueIotHeadViewBooleanTypeFalse) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // save icon is active only for a non-blank name
                headViewBooleanTypeTrueIotHeadViewBooleanTypeFalse = !roomViewModelMAddRoomNameTrimIsEmptyOrBlankRoomViewModelMAddRoomNameIsEmptyInIotHeadViewBooleanTypeTrueIotHeadViewBooleanTypeFalse ? androidx.appcompat.content.res.AppCompatResources.getDrawable(headView.getContext(), R.drawable.family_icon_save) : androidx.appcompat.content.res.AppCompatResources.getDrawable(headView.getContext(), R.drawable.family_icon_save_gray);
            }
        }
        // Worked example: a null or "" name makes TextUtils.isEmpty true, so the head view is not
        // clickable and the delete icon is GONE; "a" makes it clickable and shows the icon. A name
        // of spaces is not empty by TextUtils.isEmpty, so the icon still shows, while the save
        // icon follows checkTrimIsEmptyOrBlank.
        if ((dirtyFlags & 0x26L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRoomName, roomViewModelMAddRoomNameGetValue);
            this.headView.setClickable(!roomViewModelMAddRoomNameIsEmptyInIotHeadViewBooleanTypeTrueIotHeadViewBooleanTypeFalse);
            com.transsion.iot.widget.head.IOTHeadView.setRightImg(headView, headViewBooleanTypeTrueIotHeadViewBooleanTypeFalse, (java.lang.Boolean) null);
            this.ivDeleteText.setVisibility(roomViewModelMAddRoomNameIsEmptyInIotHeadViewBooleanTypeTrueIotHeadViewBooleanTypeFalse ? View.GONE : View.VISIBLE);
        }
        // Runs only when a full refresh was requested, so the listeners and the title are set once
        // per invalidateAll, not on every name change. The replace call swaps every colon in the
        // string, not only a trailing one.
        if ((dirtyFlags & 0x20L) != 0) {

            this.headView.setOnLeftClick(this.leftClickListener);
            this.headView.setOnRightClick(this.rightClickListener);
            this.ivDeleteText.setOnClickListener(this.deleteClickListener);
            // label text is shown with its colon replaced by a space
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomNameTitle, (this.roomNameTitle.getResources().getString(R.string.module_family_room_name)).replace(':', ' '));
        }
        // If there is no view model or no list LiveData, a null list is passed along with the
        // adapter.
        if ((dirtyFlags & 0x35L) != 0) {

            com.transsion.iot.commons.adapter.CommonBindAdapter.setAdapter(this.rvRoomNameList, adapter, roomViewModelMRecommendRoomBeanListGetValue);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An id with no matching case does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;


                // The proxy was read once into a local, so the null check and the call use the
                // same reference, and a missing proxy simply drops the click.
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {

                    clickProxy.headViewLeftClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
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
            case 3: {
                // localize variables for thread safety
                // clickProxy
                com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;


                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    // Only the delete case passes the clicked view on to the proxy.
                    clickProxy.click(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): roomViewModel.mRecommendRoomBeanList
        flag 1 (0x2L): roomViewModel.mAddRoomName
        flag 2 (0x4L): roomViewModel
        flag 3 (0x8L): clickProxy
        flag 4 (0x10L): adapter
        flag 5 (0x20L): null
        flag 6 (0x40L): !ViewExtKt.checkTrimIsEmptyOrBlank(roomViewModel.mAddRoomName.getValue()) ? family_icon_save : family_icon_save_gray
        flag 7 (0x80L): !ViewExtKt.checkTrimIsEmptyOrBlank(roomViewModel.mAddRoomName.getValue()) ? family_icon_save : family_icon_save_gray
        flag 8 (0x100L): TextUtils.isEmpty(roomViewModel.mAddRoomName.getValue()) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): TextUtils.isEmpty(roomViewModel.mAddRoomName.getValue()) ? View.GONE : View.VISIBLE
    flag mapping end*/
    //end
}
