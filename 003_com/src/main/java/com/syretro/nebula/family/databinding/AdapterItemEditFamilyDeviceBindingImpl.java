/*
 * Connects a FamilyDeviceBean to the editable device row. Each setter stores its variable, ORs a
 * bit into mDirtyFlags and requests a rebind; executeBindings later copies and clears those flags,
 * then updates only the views whose bits are set. The paired device's connect-state LiveData is
 * observed as local field 0, so each new value sets bit 0x1 and triggers another pass. Row clicks
 * and checkbox changes go through two callback objects that forward to whichever listener is
 * stored when the event happens.
 */
package com.syretro.nebula.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.family.BR;
import com.syretro.nebula.family.R;

public class AdapterItemEditFamilyDeviceBindingImpl extends AdapterItemEditFamilyDeviceBinding implements com.syretro.nebula.family.generated.callback.OnCheckedChangeListener.Listener, com.syretro.nebula.family.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found through this map; the
        // name-and-room container gets slot 8 of the 9 slots that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_name_and_room, 8);
    }

    public AdapterItemEditFamilyDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 9 views indexed by binding slot, and the private constructor casts
        // them into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdapterItemEditFamilyDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single LiveData slot 0 handled
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The tags used to locate bound views are cleared once the views are mapped.
        this.cbDeviceSelect.setTag(null);
        this.ivDeviceImg.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvDeviceConnectState.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvRoomName.setTag(null);
        // Stores this binding on the root so that a later bind on the same view can find it again.
        setRootTag(root);
        // listeners
        mCallback33 = new com.syretro.nebula.family.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback32 = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 1);
        // binding data
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x10. That bit is inside every mask
                // executeBindings tests (0x10, 0x12, 0x13), so the next pass rebinds everything
                // and rewires the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending rebind, including one set by a LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each branch casts without checking, so a value of the wrong type throws
        // ClassCastException; an unknown id returns false and changes nothing.
        if (BR.device == variableId) {
            setDevice((com.syretro.nebula.family.bean.FamilyDeviceBean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((com.transsion.iot.commons.adapter.BaseDataBindingAdapter.OnItemClickListener) variable);
        }
        else if (BR.checkedChangeListener == variableId) {
            setCheckedChangeListener((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDevice(@Nullable com.syretro.nebula.family.bean.FamilyDeviceBean Device) {
        this.mDevice = Device;
        synchronized(this) {
            // Bit 0x2 makes executeBindings reread name, selection, room, icons and connect state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }
    public void setClickListener(@Nullable com.transsion.iot.commons.adapter.BaseDataBindingAdapter.OnItemClickListener ClickListener) {
        // Bit 0x4 is set, but no view update tests it; the click callback reads mClickListener
        // when the click arrives.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setCheckedChangeListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener CheckedChangeListener) {
        // The same holds for bit 0x8, because the checked callback reads this field at event time.
        this.mCheckedChangeListener = CheckedChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.checkedChangeListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the connect-state LiveData registered in executeBindings; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDevicePairedDeviceConnectState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDevicePairedDeviceConnectState(androidx.lifecycle.MutableLiveData<java.lang.Integer> DevicePairedDeviceConnectState, int fieldId) {
        // A LiveData change arrives as BR._all, and returning true makes the base class schedule a
        // rebind with bit 0x1 set.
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
        // Copying and clearing under the lock means a setter that runs during this pass sets bits
        // for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean devicePairedDeviceConnectStateInt0 = false;
        java.lang.String deviceDeviceName = null;
        int devicePairedDeviceConnectStateInt0ViewINVISIBLEViewVISIBLE = 0;
        boolean DevicePairedDeviceConnectStateInt0 = false;
        int textUtilsIsEmptyDeviceDeviceRoomViewGONEViewVISIBLE = 0;
        com.syretro.nebula.family.bean.FamilyDeviceBean device = mDevice;
        boolean deviceSelected = false;
        java.lang.String deviceDeviceRoom = null;
        boolean textUtilsIsEmptyDeviceDeviceRoom = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> devicePairedDeviceConnectState = null;
        int androidxDatabindingViewDataBindingSafeUnboxDevicePairedDeviceConnectStateGetValue = 0;
        java.lang.Integer devicePairedDeviceConnectStateGetValue = null;
        com.transsion.iot.commons.adapter.BaseDataBindingAdapter.OnItemClickListener<?> clickListener = mClickListener;
        int DevicePairedDeviceConnectStateInt0ViewINVISIBLEViewVISIBLE1 = 0;
        com.syretro.nebula.device.base.PairedDevice devicePairedDevice = null;
        com.syretro.nebula.device.base.DeviceTypeIcon devicePairedDeviceIcons = null;
        android.widget.CompoundButton.OnCheckedChangeListener checkedChangeListener = mCheckedChangeListener;

        // 0x13 covers a connect-state change (0x1), a device change (0x2) and full invalidation
        // (0x10). 0x12 leaves out 0x1, so a connect-state change alone refreshes only the
        // connect-state views.
        if ((dirtyFlags & 0x13L) != 0) {


            if((dirtyFlags & 0x12L) != 0) {

                // With a null device, name and room stay null and selected stays false, so the
                // room views are hidden below.
                if (device != null) {
                    // read device.deviceName
                    deviceDeviceName = device.getDeviceName();
                    // read device.selected
                    deviceSelected = device.isSelected();
                    // read device.deviceRoom
                    deviceDeviceRoom = device.getDeviceRoom();
                }
                // read TextUtils.isEmpty(device.deviceRoom)
                textUtilsIsEmptyDeviceDeviceRoom = android.text.TextUtils.isEmpty(deviceDeviceRoom);
            if((dirtyFlags & 0x12L) != 0) {
                // An empty or null room gives GONE for both the room text and the view in slot 3;
                // a room such as "Kitchen" gives VISIBLE.
                if(textUtilsIsEmptyDeviceDeviceRoom) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read TextUtils.isEmpty(device.deviceRoom) ? View.GONE : View.VISIBLE
                textUtilsIsEmptyDeviceDeviceRoomViewGONEViewVISIBLE = ((textUtilsIsEmptyDeviceDeviceRoom) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }



                // The device is read again here because this part also runs on a connect-state
                // change alone, when the 0x12 block above is skipped.
                if (device != null) {
                    // read device.pairedDevice
                    devicePairedDevice = device.getPairedDevice();
                }


                if (devicePairedDevice != null) {
                    // read device.pairedDevice.connectState
                    devicePairedDeviceConnectState = devicePairedDevice.getConnectState();
                }
                // Moves the slot 0 observer onto the current LiveData, or releases it when the
                // chain yields null, so state changes on a previous device stop reaching this row.
                updateLiveDataRegistration(0, devicePairedDeviceConnectState);


                // safeUnbox turns a null value into 0. For example, a value of 2 makes
                // tvDeviceConnectState INVISIBLE and the text in slot 6 VISIBLE, while 0 or null
                // gives the reverse, so exactly one of the two connect-state texts is shown.
                if (devicePairedDeviceConnectState != null) {
                    // read device.pairedDevice.connectState.getValue()
                    devicePairedDeviceConnectStateGetValue = devicePairedDeviceConnectState.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(device.pairedDevice.connectState.getValue())
                androidxDatabindingViewDataBindingSafeUnboxDevicePairedDeviceConnectStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(devicePairedDeviceConnectStateGetValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(device.pairedDevice.connectState.getValue()) != 0
                devicePairedDeviceConnectStateInt0 = androidxDatabindingViewDataBindingSafeUnboxDevicePairedDeviceConnectStateGetValue != 0;
                // read !(androidx.databinding.ViewDataBinding.safeUnbox(device.pairedDevice.connectState.getValue()) != 0)
                DevicePairedDeviceConnectStateInt0 = !(androidxDatabindingViewDataBindingSafeUnboxDevicePairedDeviceConnectStateGetValue != 0);
            // The 0x20/0x40 and 0x200/0x400 bits record the branch taken only in the local copy;
            // mDirtyFlags was already cleared.
            if((dirtyFlags & 0x13L) != 0) {
                if(devicePairedDeviceConnectStateInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x13L) != 0) {
                if(DevicePairedDeviceConnectStateInt0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(device.pairedDevice.connectState.getValue()) != 0 ? View.INVISIBLE : View.VISIBLE
                devicePairedDeviceConnectStateInt0ViewINVISIBLEViewVISIBLE = ((devicePairedDeviceConnectStateInt0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read !(androidx.databinding.ViewDataBinding.safeUnbox(device.pairedDevice.connectState.getValue()) != 0) ? View.INVISIBLE : View.VISIBLE
                DevicePairedDeviceConnectStateInt0ViewINVISIBLEViewVISIBLE1 = ((DevicePairedDeviceConnectStateInt0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));




            // Icons are read only on a device change or full invalidation, not on a connect-state
            // change alone.
            if((dirtyFlags & 0x12L) != 0) {

                        if (devicePairedDevice != null) {
                            // read device.pairedDevice.icons
                            devicePairedDeviceIcons = devicePairedDevice.getIcons();
                        }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // CompoundButtonBindingAdapter.setChecked changes the box only when its state differs;
            // once the listeners are wired, such a change also reaches mCallback33 and the stored
            // checked listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbDeviceSelect, deviceSelected);
            // The icons value is null when the device or its paired device is null, and it is
            // passed on as is.
            com.syretro.nebula.family.ui.adapter.FamilyBindAdapter.setDeviceIcon(this.ivDeviceImg, devicePairedDeviceIcons);
            // The view in slot 3 shares the room text's visibility, so both disappear together
            // when the room is empty.
            this.mboundView3.setVisibility(textUtilsIsEmptyDeviceDeviceRoomViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, deviceDeviceName);
            this.tvRoomName.setVisibility(textUtilsIsEmptyDeviceDeviceRoomViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomName, deviceDeviceRoom);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Wired only under bit 0x10, which invalidateAll sets. The null InverseBindingListener
            // means binding never writes checkbox changes back into the bean.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbDeviceSelect, mCallback33, (androidx.databinding.InverseBindingListener) null);
            // The click target is the whole root RelativeLayout, not a single child view.
            this.mboundView0.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Both texts receive the same state value; only their visibilities are opposite.
            com.syretro.nebula.family.ui.adapter.FamilyBindAdapter.setConnectStateStr(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxDevicePairedDeviceConnectStateGetValue);
            this.mboundView6.setVisibility(DevicePairedDeviceConnectStateInt0ViewINVISIBLEViewVISIBLE1);
            com.syretro.nebula.family.ui.adapter.FamilyBindAdapter.setConnectStateStr(this.tvDeviceConnectState, androidxDatabindingViewDataBindingSafeUnboxDevicePairedDeviceConnectStateGetValue);
            this.tvDeviceConnectState.setVisibility(devicePairedDeviceConnectStateInt0ViewINVISIBLEViewVISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // checkedChangeListener != null
        boolean checkedChangeListenerJavaLangObjectNull = false;
        // checkedChangeListener
        android.widget.CompoundButton.OnCheckedChangeListener checkedChangeListener = mCheckedChangeListener;


        // With no listener stored, the checkbox change is dropped.
        checkedChangeListenerJavaLangObjectNull = (checkedChangeListener) != (null);
        if (checkedChangeListenerJavaLangObjectNull) {




            checkedChangeListener.onCheckedChanged(callbackArg_0, callbackArg_1);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // device
        com.syretro.nebula.family.bean.FamilyDeviceBean device = mDevice;
        // clickListener
        com.transsion.iot.commons.adapter.BaseDataBindingAdapter.OnItemClickListener clickListener = mClickListener;



        // Passes the clicked view and the device stored at this moment, which is null if setDevice
        // was never called or was given null.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onClick(callbackArg_0, device);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
