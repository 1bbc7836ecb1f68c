/*
 * Binds one FamilyDeviceBean to a list row: device name, room, icon, battery level, connection
 * state text and connected count, plus click and long-click on the row root. The setters and the
 * change callbacks from the observed battery, connect-state and connected-count values only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the same lock, recomputes just the values whose inputs changed, and pushes them to the
 * views. Bits 0x1, 0x2 and 0x4 follow the three observed values, 0x8 the device, 0x10 and 0x20 the
 * listeners, and 0x40 a full refresh.
 */
package com.syretro.nebula.family.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.syretro.nebula.device.base.DeviceTypeIcon;
import com.syretro.nebula.device.base.PairedDevice;
import com.syretro.nebula.family.BR;
import com.syretro.nebula.family.R;
import com.syretro.nebula.family.bean.FamilyDeviceBean;
import com.syretro.nebula.family.ui.adapter.FamilyBindAdapter;
import com.syretro.nebula.librarybase.base.adapter.ViewAdapter;
import com.transsion.iot.commons.adapter.BaseDataBindingAdapter;
import com.welife.widgetlib.BatteryView;

public class AdapterItemFamilyDeviceBindingImpl extends AdapterItemFamilyDeviceBinding implements com.syretro.nebula.family.generated.callback.OnClickListener.Listener, com.syretro.nebula.family.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The name-and-room container has no binding expression of its own, so its id is mapped
        // here to slot 10 of the bindings array for mapBindings to find.
        sViewsWithIds.put(R.id.ll_name_and_room, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback31;

    public AdapterItemFamilyDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout under root and fills an 11-slot array (slots 0 to 10) with
        // the views the private constructor casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdapterItemFamilyDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots (local field ids 0, 1 and 2) that onFieldChange
        // and the updateRegistration calls in executeBindings share.
        super(bindingComponent, root, 3
            , (com.welife.widgetlib.BatteryView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags that mapBindings used to locate each view leaves them free for other
        // code once the views are stored in fields.
        this.bvBattery.setTag(null);
        this.ivDeviceConnecting.setTag(null);
        this.ivDeviceImg.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvConnectedCount.setTag(null);
        this.tvDeviceConnectState.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvRoomName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 1);
        mCallback31 = new com.syretro.nebula.family.generated.callback.OnLongClickListener(this, 2);
        // Forces the first executeBindings pass to set every view and attach the row listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone falls inside every mask that updates a view,
                // so the other pending bits add nothing.
                mDirtyFlags = 0x40L;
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
        // Unknown ids give false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        if (BR.device == variableId) {
            setDevice((com.syretro.nebula.family.bean.FamilyDeviceBean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((com.transsion.iot.commons.adapter.BaseDataBindingAdapter.OnItemClickListener) variable);
        }
        else if (BR.longClickListener == variableId) {
            setLongClickListener((com.transsion.iot.commons.adapter.BaseDataBindingAdapter.OnItemLongClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.syretro.nebula.family.bean.FamilyDeviceBean Device) {
        // The field is written before the dirty bit, so the pass that the bit triggers reads the
        // new device.
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.transsion.iot.commons.adapter.BaseDataBindingAdapter.OnItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // The listener fields are read by the click callbacks at click time, so no view needs
            // rebinding when they change.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setLongClickListener(@Nullable com.transsion.iot.commons.adapter.BaseDataBindingAdapter.OnItemLongClickListener LongClickListener) {
        this.mLongClickListener = LongClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.longClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration and updateLiveDataRegistration calls in
        // executeBindings: 0 battery, 1 connect state, 2 connected count.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceBatteryValue((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeDevicePairedDeviceConnectState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeDeviceConnectedCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceBatteryValue(androidx.databinding.ObservableField<java.lang.Integer> DeviceBatteryValue, int fieldId) {
        // Only a whole-value change (BR._all) marks the battery bit; any other field id returns
        // false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDevicePairedDeviceConnectState(androidx.lifecycle.MutableLiveData<java.lang.Integer> DevicePairedDeviceConnectState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceConnectedCount(androidx.databinding.ObservableField<java.lang.Integer> DeviceConnectedCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives while views
            // are being set adds new bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer deviceBatteryValueGet = null;
        String deviceDeviceName = null;
        ObservableField<Integer> deviceBatteryValue = null;
        int isConnectingVisibleInvisible = 0;
        FamilyDeviceBean device = mDevice;
        String stringValueOfConnectedCount = null;
        MutableLiveData<Integer> pairedDeviceConnectState = null;
        int isConnectingInvisibleVisible = 0;
        boolean connectedCountShown = false;
        int connectStateValueUnboxed = 0;
        boolean isConnecting = false;
        BaseDataBindingAdapter.OnItemClickListener clickListener = mClickListener;
        int connectedCountVisibility = 0;
        Integer deviceConnectedCountGet = null;
        int batteryVisibility = 0;
        boolean connectStateIsThree = false;
        int connectedCountUnboxed = 0;
        BaseDataBindingAdapter.OnItemLongClickListener longClickListener = mLongClickListener;
        boolean connectedCountNotZero = false;
        int roomVisibility = 0;
        boolean connectedCountNotZeroAndConnected = false;
        String deviceDeviceRoom = null;
        boolean deviceRoomIsEmpty = false;
        int deviceBatteryValueUnboxed = 0;
        ObservableField<Integer> deviceConnectedCount = null;
        Integer connectStateValue = null;
        boolean batteryNotZeroAndConnected = false;
        boolean deviceBatteryValueNotZero = false;
        PairedDevice devicePairedDevice = null;
        DeviceTypeIcon deviceIcons = null;
        boolean connectStateIsOne = false;
        // 0x4f covers the three observed values, the device and a full refresh; listener-only
        // changes skip all reads.
        if ((dirtyFlags & 0x4fL) != 0) {
            if ((dirtyFlags & 0x48L) != 0) {
                if (device != null) {
                    // read device.deviceName
                    deviceDeviceName = device.getDeviceName();
                    // read device.deviceRoom
                    deviceDeviceRoom = device.getDeviceRoom();
                }
                // read TextUtils.isEmpty(device.deviceRoom)
                deviceRoomIsEmpty = TextUtils.isEmpty(deviceDeviceRoom);
                if ((dirtyFlags & 0x48L) != 0) {
                    if (deviceRoomIsEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // read TextUtils.isEmpty(device.deviceRoom) ? View.GONE : View.VISIBLE
                roomVisibility = (deviceRoomIsEmpty) ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x4bL) != 0) {
                if (device != null) {
                    // read device.batteryValue
                    deviceBatteryValue = device.getBatteryValue();
                }
                // Re-registers slot 0 on the current ObservableField, so a new device instance
                // moves the observer to its own battery field; a null field leaves nothing
                // observed in that slot.
                updateRegistration(0, deviceBatteryValue);
                if (deviceBatteryValue != null) {
                    // read device.batteryValue.get()
                    deviceBatteryValueGet = deviceBatteryValue.get();
                }
                // read safeUnbox(device.batteryValue.get())
                deviceBatteryValueUnboxed = ViewDataBinding.safeUnbox(deviceBatteryValueGet);
                deviceBatteryValueNotZero = deviceBatteryValueUnboxed != 0;
                if ((dirtyFlags & 0x4bL) != 0) {
                    if (deviceBatteryValueNotZero) {
                            // 0x400000 (battery non-zero) is one of the two bits that trigger the
                            // connect-state == 1 read in the 0x500000 block below.
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            if ((dirtyFlags & 0x4eL) != 0) {
                if (device != null) {
                    // read device.connectedCount
                    deviceConnectedCount = device.getConnectedCount();
                }
                updateRegistration(2, deviceConnectedCount);
                if (deviceConnectedCount != null) {
                    // read device.connectedCount.get()
                    deviceConnectedCountGet = deviceConnectedCount.get();
                }
                // read safeUnbox(device.connectedCount.get())
                connectedCountUnboxed = ViewDataBinding.safeUnbox(deviceConnectedCountGet);
                // The count text is recomputed only when the count itself, the device or
                // everything changed, not on a connect-state change alone.
                if ((dirtyFlags & 0x4cL) != 0) {
                    stringValueOfConnectedCount = String.valueOf(connectedCountUnboxed);
                }
                connectedCountNotZero = connectedCountUnboxed != 0;
                if ((dirtyFlags & 0x4eL) != 0) {
                    if (connectedCountNotZero) {
                            // 0x100000 (count non-zero) is the other bit checked by the 0x500000
                            // block.
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                if (device != null) {
                    // read device.pairedDevice
                    devicePairedDevice = device.getPairedDevice();
                }
                if (devicePairedDevice != null) {
                    // read device.pairedDevice.connectState
                    pairedDeviceConnectState = devicePairedDevice.getConnectState();
                }
                // Slot 1 observes a LiveData rather than an ObservableField, hence the separate
                // registration call.
                updateLiveDataRegistration(1, pairedDeviceConnectState);
                if (pairedDeviceConnectState != null) {
                    // read device.pairedDevice.connectState.getValue()
                    connectStateValue = pairedDeviceConnectState.getValue();
                }
                // A missing paired device or null value unboxes to 0, the same as the connecting
                // state.
                connectStateValueUnboxed = ViewDataBinding.safeUnbox(connectStateValue);
                // connect state 0 means the device is connecting
                isConnecting = connectStateValueUnboxed == 0;
                if ((dirtyFlags & 0x4aL) != 0) {
                    if (isConnecting) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                // The connecting image and the two state texts always take opposite visibilities;
                // INVISIBLE keeps their space in the layout.
                isConnectingVisibleInvisible = (isConnecting) ? View.VISIBLE : View.INVISIBLE;
                isConnectingInvisibleVisible = (isConnecting) ? View.INVISIBLE : View.VISIBLE;
                // Icons are reread only for a device change or full refresh, not for a
                // connect-state change alone.
                if ((dirtyFlags & 0x48L) != 0 && devicePairedDevice != null) {
                    // read device.pairedDevice.icons
                    deviceIcons = devicePairedDevice.getIcons();
                }
            }
        }
        // The connect state is read again here because the 0x4a block may have been skipped: if
        // only the battery changed (flags 0x1), that block never ran, yet battery 80 sets 0x400000
        // and this block must still decide whether state == 1.
        if ((dirtyFlags & 0x500000L) != 0) {
            if (device != null) {
                devicePairedDevice = device.getPairedDevice();
            }
            if (devicePairedDevice != null) {
                pairedDeviceConnectState = devicePairedDevice.getConnectState();
            }
            updateLiveDataRegistration(1, pairedDeviceConnectState);
            if (pairedDeviceConnectState != null) {
                connectStateValue = pairedDeviceConnectState.getValue();
            }
            connectStateValueUnboxed = ViewDataBinding.safeUnbox(connectStateValue);
            connectStateIsOne = connectStateValueUnboxed == 1;
        }
        if ((dirtyFlags & 0x4eL) != 0) {
            // The count is shown this way only when it is non-zero and the state is exactly 1.
            connectedCountNotZeroAndConnected = (connectedCountNotZero) ? connectStateIsOne : false;
            if ((dirtyFlags & 0x4eL) != 0) {
                if (connectedCountNotZeroAndConnected) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        // 0x800 marks that the first condition failed, so the state == 3 check
                        // below is needed.
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x4bL) != 0) {
            // Battery shows only when its value is non-zero and the state is 1: battery 80 with
            // state 1 gives VISIBLE, battery 80 with state 3 or battery 0 with state 1 gives GONE.
            batteryNotZeroAndConnected = (deviceBatteryValueNotZero) ? connectStateIsOne : false;
            if ((dirtyFlags & 0x4bL) != 0) {
                if (batteryNotZeroAndConnected) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            batteryVisibility = (batteryNotZeroAndConnected) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x800L) != 0) {
            if (device != null) {
                devicePairedDevice = device.getPairedDevice();
            }
            if (devicePairedDevice != null) {
                pairedDeviceConnectState = devicePairedDevice.getConnectState();
            }
            // Same slot 1 registration as above; the repeated call keeps the observer on the
            // current LiveData.
            updateLiveDataRegistration(1, pairedDeviceConnectState);
            if (pairedDeviceConnectState != null) {
                connectStateValue = pairedDeviceConnectState.getValue();
            }
            connectStateValueUnboxed = ViewDataBinding.safeUnbox(connectStateValue);
            connectStateIsThree = connectStateValueUnboxed == 3;
        }
        if ((dirtyFlags & 0x4eL) != 0) {
            // The count is visible if it is non-zero with state 1, or whenever the state is 3:
            // count 0 with state 3 shows the text "0", count 5 with state 0 hides it.
            connectedCountShown = (connectedCountNotZeroAndConnected) ? true : connectStateIsThree;
            if ((dirtyFlags & 0x4eL) != 0) {
                if (connectedCountShown) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            connectedCountVisibility = (connectedCountShown) ? View.VISIBLE : View.GONE;
        }

        // 0x49 is battery value, device or full refresh; the level is set even when the view ends
        // up hidden.
        if ((dirtyFlags & 0x49L) != 0) {
            BatteryView.setPower(this.bvBattery, deviceBatteryValueUnboxed);
        }
        if ((dirtyFlags & 0x4bL) != 0) {
            // 0x4b also includes the connect-state bit, since visibility depends on state == 1.
            this.bvBattery.setVisibility(batteryVisibility);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            ViewAdapter.connectState(this.ivDeviceConnecting, isConnecting);
            this.ivDeviceConnecting.setVisibility(isConnectingVisibleInvisible);
            // Both state text views get the same text and visibility from the unboxed state.
            FamilyBindAdapter.setConnectStateStr(this.mboundView6, connectStateValueUnboxed);
            this.mboundView6.setVisibility(isConnectingInvisibleVisible);
            FamilyBindAdapter.setConnectStateStr(this.tvDeviceConnectState, connectStateValueUnboxed);
            this.tvDeviceConnectState.setVisibility(isConnectingInvisibleVisible);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            FamilyBindAdapter.setDeviceIcon(this.ivDeviceImg, deviceIcons);
            // This view shares the room name's visibility, so both hide together when the room is
            // empty.
            this.mboundView3.setVisibility(roomVisibility);
            TextViewBindingAdapter.setText(this.tvDeviceName, deviceDeviceName);
            this.tvRoomName.setVisibility(roomVisibility);
            TextViewBindingAdapter.setText(this.tvRoomName, deviceDeviceRoom);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The callback objects never change, so they are attached only on a full refresh; the
            // current listeners and device are read at click time.
            this.mboundView0.setOnClickListener(mCallback30);
            this.mboundView0.setOnLongClickListener(mCallback31);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // For a null device or count this shows "0", from the unboxed value.
            TextViewBindingAdapter.setText(this.tvConnectedCount, stringValueOfConnectedCount);
        }
        if ((dirtyFlags & 0x4eL) != 0) {
            // Uses the broader 0x4e mask because visibility also depends on the connect state.
            this.tvConnectedCount.setVisibility(connectedCountVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        com.transsion.iot.commons.adapter.BaseDataBindingAdapter.OnItemClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // device
        com.syretro.nebula.family.bean.FamilyDeviceBean device = mDevice;



        // With no click listener set, a click does nothing.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            // Passes the device held at click time, which may be null if none was set.
            clickListener.onClick(callbackArg_0, device);
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // longClickListener
        com.transsion.iot.commons.adapter.BaseDataBindingAdapter.OnItemLongClickListener longClickListener = mLongClickListener;
        // device
        com.syretro.nebula.family.bean.FamilyDeviceBean device = mDevice;
        // longClickListener != null
        boolean longClickListenerJavaLangObjectNull = false;
        // longClickListener != null? longClickListener.onLongClick(v, device) : false
        boolean longClickListenerJavaLangObjectNullLongClickListenerOnLongClickDevice = false;



        longClickListenerJavaLangObjectNull = (longClickListener) != (null);
        if (longClickListenerJavaLangObjectNull) {


            longClickListenerJavaLangObjectNullLongClickListenerOnLongClickDevice = longClickListener.onLongClick(callbackArg_0, device);
        }
        // Returns false when no long-click listener is set, so the long press is not consumed.
        return longClickListenerJavaLangObjectNullLongClickListenerOnLongClickDevice;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
