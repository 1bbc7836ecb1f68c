/*
 * Binds a discovery list row that shows no model data. The setters only store the device model or
 * listener and mark dirty bits, and executeBindings does nothing but attach clickCallback to the
 * root layout on a full refresh. On a click, onItemClick hands the view and the current device
 * model to the current listener, so both variables matter only at click time.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import com.syretro.nebula.devicemanager.ui.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterItemDiscoveryMoreBindingImpl extends AdapterItemDiscoveryMoreBinding implements unnamed.ItemClickListener.ItemClickCallback {

    @Nullable
    public static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // variables
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickCallback;

    public AdapterItemDiscoveryMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is mapped, the root LinearLayout at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public AdapterItemDiscoveryMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new unnamed.ItemClickListener(this, 1);
        // Sets bit 0x4 so that the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit remains, even 0x1 or 0x2, which change no view here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Both known ids are routed to their setters; any other id yields false.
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
            // No check in executeBindings tests 0x1, so this rebind request only clears the flag.
            // The listener is read later by onItemClick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }
    @Override
    public void setDeviceModel(@Nullable com.syretro.nebula.devicemanager.ui.bean.SearchDeviceUIModel DeviceModel) {
        this.mDeviceModel = DeviceModel;
        synchronized(this) {
            // Bit 0x2 is never tested either; the model is stored only so onItemClick can pass it
            // to the listener.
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
        // The flags are copied and zeroed together under the lock, so a bit set during the pass
        // waits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x4, set by invalidateAll, attaches the listener. For example, flags 0x3 from both
        // setters give 0x3 & 0x4 = 0 and skip this block.
        if ((dirtyFlags & 0x4L) != 0) {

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
        // A missing listener drops the click; a null model is passed through unchanged.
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
