/*
 * Binds the router-configuration dialog, which has no bindable variables. The constructor maps
 * five views, clears the tags, and queues one full pass that writes a formatted tip string into
 * titleText. Bit 0x1 is the only dirty bit and only invalidateAll sets it, so the text is written
 * on the first pass and again after any later invalidateAll.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.devicemanager.ui.R;

public class DialogConfigureRouterBindingImpl extends DialogConfigureRouterBinding  {

    @Nullable
    public static ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdArray;
    static {
        // Untagged views are found by id: the title goes to slot 2, the link to slot 3 and the
        // close icon to slot 4. Slot 0 is the root and slot 1 the tagged content text.
        viewIdArray = new SparseIntArray();
        viewIdArray.put(R.id.tvTitle, 2);
        viewIdArray.put(R.id.tvLink, 3);
        viewIdArray.put(R.id.ivClose, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogConfigureRouterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots match the array indices 0 to 4 used in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdArray));
    }
    public DialogConfigureRouterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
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
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // The string resource is formatted with one argument, an empty string, before it is
            // set on titleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, this.titleText.getResources().getString(R.string.module_device_wifi_router_guide_device_dialog_configure_tip, ""));
        }
    }
    // dirty flags: 0x1 initial binding
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
