/*
 * Binds a connection-type layout without pushing any data to its views. It locates the root and
 * six views, accepts a TvConnectTypeViewModel variable without storing it, and observes no fields.
 * Its executeBindings only clears the dirty bits that invalidateAll sets.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import com.syretro.nebula.devicemanager.ui.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.devicemanager.ui.R;


public class FragmentTvConnectTypeBindingImpl extends FragmentTvConnectTypeBinding  {

    @Nullable
    public static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        // Slots 1 through 6 are found by these ids; slot 0 is not listed and holds the root
        // layout.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.tv_connect_type_desc, 1);
        sViewIds.put(R.id.cl_type_ap, 2);
        sViewIds.put(R.id.iv_type_ap, 3);
        sViewIds.put(R.id.tv_ap_connect_tips, 4);
        sViewIds.put(R.id.cl_type_wifi, 5);
        sViewIds.put(R.id.iv_type_wifi, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentTvConnectTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots cover index 0 plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewIds));
    }
    public FragmentTvConnectTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever set, and it just keeps hasPendingBindings true until
                // the next executeBindings.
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
        // Returns true for BR.viewModel even though setViewModel keeps nothing; any other id
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.syretro.nebula.devicemanager.ui.viewmodel.TvConnectTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.syretro.nebula.devicemanager.ui.viewmodel.TvConnectTypeViewModel viewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view reads a variable, so a rebind only has to clear the flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * Replaced with 0x2 by invalidateAll in the constructor, since field initializers run before
     * the constructor body.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
