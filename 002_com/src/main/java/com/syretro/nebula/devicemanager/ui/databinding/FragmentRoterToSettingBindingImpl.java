/*
 * Binds the layout that tells the user to connect to a router's Wi-Fi before opening its settings.
 * Setting the click proxy or invalidating the binding sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the object's lock, and applies
 * only the view updates whose mask matches. Two bits are used. Bit 0x1 follows the click proxy and
 * drives the toolbar's navigation click. Bit 0x2 is set only by invalidateAll and drives the
 * formatted tips text.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import com.syretro.nebula.devicemanager.ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syretro.nebula.devicemanager.ui.R;
import com.syretro.nebula.devicemanager.ui.view.adapter.DeviceMangerBindAdapter;


public class FragmentRoterToSettingBindingImpl extends FragmentRoterToSettingBinding  {

    @Nullable
    public static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions are mapped to fixed slots in the bindings
        // array, so the constructor can cast slot 3, 4 and 5 into the base class fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sb_status, 3);
        sViewsWithIds.put(R.id.ivDevices, 4);
        sViewsWithIds.put(R.id.btToSetting, 5);
    }
    // views
    @NonNull
    public final TextView mboundView2;

    public FragmentRoterToSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root view into six slots. Slots 0 to 2 come from the layout's own
        // tags, and slots 3 to 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentRoterToSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this layout observes no LiveData or observable
        // fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.syretro.nebula.librarybase.widget.TwoButtonView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (com.syretro.nebula.librarybase.widget.StatusBarView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.contentLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones, and it replaces
        // that value with 0x2. The first executeBindings therefore sets the tips text and also the
        // navigation click, because 0x2 & 0x3 is not zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.clickProxy == variableId) {
            setClickProxy((com.syretro.nebula.librarybase.base.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickProxy(@Nullable com.syretro.nebula.librarybase.base.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickProxy);
        // Setting the proxy adds only 0x1. The next pass then skips the tips text (0x1 & 0x2 is 0)
        // and rebinds just the toolbar's navigation click.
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
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared while the lock is held, so a setter that runs during
            // binding marks its bits for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;

        if ((dirtyFlags & 0x2L) != 0) {
            // The quoted sample network name is passed as a format argument to the tips string
            // resource, so the text shows that fixed sample rather than a real network name.
            TextViewBindingAdapter.setText(this.mboundView2,
                    this.mboundView2.getResources().getString(R.string.module_device_wifi_router_connect_wifi_tips,
                            "EXAMPLE-xxxxxx-2.4G/5G"));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The mask 0x3 matches on either a full invalidation or a proxy change, so the
            // listener is rebuilt from whatever clickProxy holds, which may be null.
            DeviceMangerBindAdapter.setNavigationClick(this.toolbar, clickProxy);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickProxy
        flag 1 (0x2L): null
    flag mapping end*/
}
