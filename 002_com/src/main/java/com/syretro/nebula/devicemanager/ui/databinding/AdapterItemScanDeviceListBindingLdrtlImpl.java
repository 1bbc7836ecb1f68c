/*
 * Binds one row of the scanned-device list. The constructor maps the row's views, builds a click
 * listener that calls back into onItemClick, and queues a full first pass. The setters store the
 * device model or the item click listener and set dirty bits under a lock. executeBindings later
 * reads and clears those bits to decide what to push into the icon and the two text views. The
 * root layout's click listener is installed only on a full invalidation, and each click reads the
 * listener and model current at that moment.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import com.syretro.nebula.devicemanager.ui.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import unnamed.ItemClickListener;

public class AdapterItemScanDeviceListBindingLdrtlImpl extends AdapterItemScanDeviceListBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static SparseIntArray viewIdArray;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public AdapterItemScanDeviceListBindingLdrtlImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views into an array indexed 0 to 3 by their binding tags,
        // because this class never sets an id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdArray));
    }
    public AdapterItemScanDeviceListBindingLdrtlImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each bound view's tag is cleared after mapBindings has used it to find the view, so the
        // tag does not stay on the view.
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.extraTextView.setTag(null);
        this.nameTextView.setTag(null);
        setRootTag(root);
        // The listener gets this binding as its callback and source id 1. It only reaches a view
        // once executeBindings runs with bit 0x4 set.
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This replaces the flags rather than ORing them, so only the 0x4 pass is pending. Because
        // 0x4 lies inside the 0x6 mask, a full pass also refreshes the icon and both texts.
        synchronized(this) {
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
        // Unknown ids return false so the caller can tell this binding did not take the variable.
        boolean variableSet = true;
        if (BR.itemClickListener == variableId) {
            setItemClickListener((com.transsion.iot.commons.adapter.BaseDataBindingAdapter.OnItemClickListener) variable);
        }
        else if (BR.deviceModel == variableId) {
            setDeviceModel((com.syretro.nebula.devicemanager.ui.bean.SearchDeviceUIModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemClickListener(@Nullable com.transsion.iot.commons.adapter.BaseDataBindingAdapter.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x1 alone makes executeBindings change no view, since onItemClick reads
            // mItemClickListener at click time. For example, with flags 0x1, both 0x1 & 0x6 and
            // 0x1 & 0x4 are zero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }
    @Override
    public void setDeviceModel(@Nullable com.syretro.nebula.devicemanager.ui.bean.SearchDeviceUIModel DeviceModel) {
        this.mDeviceModel = DeviceModel;
        synchronized(this) {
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
        // The flags are snapshotted and cleared under the same lock the setters use, so a bit set
        // during this pass stays in mDirtyFlags for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deviceModelScannedDeviceInfoDeviceName = null;
        com.syretro.nebula.device.WelifeDevice.IScannedDeviceInfo deviceModelScannedDeviceInfo = null;
        com.syretro.nebula.devicemanager.ui.bean.SearchDeviceUIModel deviceModel = this.mDeviceModel;
        java.lang.String deviceModelScannedDeviceInfoExtraString = null;
        com.syretro.nebula.device.base.DeviceTypeIcon deviceModelDeviceTypeIcon = null;

        // Mask 0x6 covers a new device model (0x2) or a full invalidation (0x4). A null model or
        // null scanned info leaves the locals null, and those nulls are passed to the adapters
        // below.
        if ((dirtyFlags & 0x6L) != 0) {
                if (deviceModel != null) {
                    deviceModelScannedDeviceInfo = deviceModel.getScannedDeviceInfo();
                    deviceModelDeviceTypeIcon = deviceModel.getDeviceTypeIcon();
                }
                if (deviceModelScannedDeviceInfo != null) {
                    deviceModelScannedDeviceInfoDeviceName = deviceModelScannedDeviceInfo.getDeviceName();
                    deviceModelScannedDeviceInfoExtraString = deviceModelScannedDeviceInfo.getExtraString();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.syretro.nebula.devicemanager.ui.view.adapter.DeviceMangerBindAdapter.setDeviceIcon(this.iconView, deviceModelDeviceTypeIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraTextView, deviceModelScannedDeviceInfoExtraString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, deviceModelScannedDeviceInfoDeviceName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full invalidation installs the click listener. With dirty bits 0x3, the
            // root's listener stays as it was.
            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        com.transsion.iot.commons.adapter.BaseDataBindingAdapter.OnItemClickListener itemClickListener = this.mItemClickListener;
        com.syretro.nebula.devicemanager.ui.bean.SearchDeviceUIModel deviceModel = this.mDeviceModel;

        boolean itemClickListenerJavaLangObjectNull = false;

        // No call is made while no listener is set, and the model passed along may be null.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {
            itemClickListener.onClick(callbackArg_0, deviceModel);
        }
    }
    // dirty flags: 0x1 item click listener, 0x2 device model, 0x4 click listener setup
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
