/*
 * Binds one row of a scanned-device list. The setters store the device model or click listener,
 * set a dirty bit under the instance lock and request a rebind. executeBindings reads the model's
 * icon and its scanned device info, and sends the name and extra strings from that info to the two
 * text views. Bits are 0x1 listener, 0x2 model and 0x4 full refresh. A root layout click reaches
 * onItemClick, which passes the view and current model to the current listener.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import com.syretro.nebula.devicemanager.ui.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterItemScanDeviceListBindingImpl extends AdapterItemScanDeviceListBinding implements unnamed.ItemClickListener.ItemClickCallback {

    @Nullable
    public static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickCallback;

    public AdapterItemScanDeviceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: root at 0, icon at 1, name text at 2 and extra text at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AdapterItemScanDeviceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 is passed before index 2 because the super constructor takes the extra text view
        // ahead of the name view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.extraTextView.setTag(null);
        this.nameTextView.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new unnamed.ItemClickListener(this, 1);
        // Marks the binding for a full first pass, which both fills the views and attaches the
        // root click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, since it meets both the 0x6 view mask and the 0x4 listener
                // check.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the initial -1, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids are reported as not set rather than raising an error.
        if (BR.itemClickListener == variableId) {
            setItemClickListener((com.transsion.iot.commons.adapter.BaseDataBindingAdapter.OnItemClickListener) variable);
        } else if (BR.deviceModel == variableId) {
            setDeviceModel((com.syretro.nebula.devicemanager.ui.bean.SearchDeviceUIModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemClickListener(@Nullable com.transsion.iot.commons.adapter.BaseDataBindingAdapter.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // For a listener change, 0x1 & 0x6 = 0, so no view is rebound. Clicks pick up the new
            // listener because onItemClick reads the field each time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }
    @Override
    public void setDeviceModel(@Nullable com.syretro.nebula.devicemanager.ui.bean.SearchDeviceUIModel DeviceModel) {
        this.mDeviceModel = DeviceModel;
        synchronized(this) {
            // 0x2 & 0x6 = 0x2, so the icon, name and extra text are refreshed on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.deviceModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock keeps a bit set by a concurrent setter
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syretro.nebula.devicemanager.ui.bean.SearchDeviceUIModel deviceModel = mDeviceModel;
        com.syretro.nebula.device.WelifeDevice.IScannedDeviceInfo deviceModelScannedDeviceInfo = null;
        com.syretro.nebula.device.base.DeviceTypeIcon deviceModelDeviceTypeIcon = null;
        java.lang.String deviceModelScannedDeviceInfoDeviceName = null;
        java.lang.String deviceModelScannedDeviceInfoExtraString = null;

        if ((dirtyFlags & 0x6L) != 0) {
                // deviceModel != null
                boolean deviceModelJavaLangObjectNull = false;



                // The null guards work in two stages. A null model leaves the scanned info and
                // icon null, and null scanned info, whether from a null model or a getter
                // returning null, leaves both strings null. The views are then cleared instead of
                // the pass throwing.
                deviceModelJavaLangObjectNull = (deviceModel) != (null);
            if (deviceModelJavaLangObjectNull) {


                    // read deviceModel.scannedDeviceInfo
                    deviceModelScannedDeviceInfo = deviceModel.getScannedDeviceInfo();
                    // read deviceModel.deviceTypeIcon
                    deviceModelDeviceTypeIcon = deviceModel.getDeviceTypeIcon();
            }


                // deviceModel.scannedDeviceInfo != null
                boolean deviceModelScannedDeviceInfoJavaLangObjectNull = false;



                deviceModelScannedDeviceInfoJavaLangObjectNull = (deviceModelScannedDeviceInfo) != (null);
            if (deviceModelScannedDeviceInfoJavaLangObjectNull) {


                    // read deviceModel.scannedDeviceInfo.deviceName
                    deviceModelScannedDeviceInfoDeviceName = deviceModelScannedDeviceInfo.getDeviceName();
                    // read deviceModel.scannedDeviceInfo.extraString
                    deviceModelScannedDeviceInfoExtraString = deviceModelScannedDeviceInfo.getExtraString();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.syretro.nebula.devicemanager.ui.view.adapter.DeviceMangerBindAdapter.setDeviceIcon(this.iconView, deviceModelDeviceTypeIcon);
            // Either string may be null here and is still applied, which clears any earlier text
            // in that view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraTextView, deviceModelScannedDeviceInfoExtraString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, deviceModelScannedDeviceInfoDeviceName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full refresh; setter-only passes keep the listener attached earlier.
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // itemClickListener
        com.transsion.iot.commons.adapter.BaseDataBindingAdapter.OnItemClickListener itemClickListener = mItemClickListener;
        // deviceModel
        com.syretro.nebula.devicemanager.ui.bean.SearchDeviceUIModel deviceModel = mDeviceModel;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        // The click is dropped when no listener is set; otherwise the clicked view and current
        // model, possibly null, are passed on.
        if (itemClickListenerJavaLangObjectNull) {




            itemClickListener.onClick(callbackArg_0, deviceModel);
        }
    }

    /* flag mapping
        flag 0 (0x1L): itemClickListener
        flag 1 (0x2L): deviceModel
        flag 2 (0x4L): null
    flag mapping end*/
}
