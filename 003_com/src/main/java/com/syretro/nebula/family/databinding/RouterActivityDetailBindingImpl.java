/*
 * Builds the concrete binding for router_activity_detail: it finds nine views by slot index, wires
 * two click callbacks once, and sends clicks to whichever ClickProxy is set at the moment of the
 * click. The constructor maps the views, clears their tags, creates callbacks with source ids 2
 * and 1, and calls invalidateAll to set dirty flag 0x2. The next executeBindings sees that flag
 * and attaches the callbacks to btSave's top click and headView's left click. Every access to
 * mDirtyFlags is guarded by synchronized(this).
 */
package com.syretro.nebula.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.family.BR;
import com.syretro.nebula.family.R;
import com.syretro.nebula.family.generated.callback.Function0;
import com.syretro.nebula.family.generated.callback.OnClickListener;

import kotlin.Unit;

public class RouterActivityDetailBindingImpl extends RouterActivityDetailBinding implements Function0.Listener, OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; the constructor's casts show that slots 0,
        // 1 and 2 hold the root LinearLayout, headView and btSave.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlDeviceName, 3);
        sViewsWithIds.put(R.id.tvDeviceName, 4);
        sViewsWithIds.put(R.id.ivArrow, 5);
        sViewsWithIds.put(R.id.rlDeviceRoom, 6);
        sViewsWithIds.put(R.id.tvDeviceRoom, 7);
        sViewsWithIds.put(R.id.ivArrow2, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public RouterActivityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 sizes the bindings array to cover slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RouterActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, which fits onFieldChange always returning false, since no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.syretro.nebula.librarybase.widget.TwoButtonView) bindings[2]
            , (com.transsion.iot.widget.head.IOTHeadView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags once the views are mapped, and setRootTag then marks the root as owned
        // by this binding.
        this.btSave.setTag(null);
        this.headView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.syretro.nebula.family.generated.callback.Function0(this, 2);
        mCallback9 = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so after invalidation only the listener flag
                // 0x2 is set.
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

    @Override
    public void setClickProxy(@Nullable com.syretro.nebula.librarybase.base.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Sets flag 0x1, which executeBindings never tests, so changing the proxy leaves the
            // listeners as they are; they read mClickProxy when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a flag set during this pass stays for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;

        // Example: the constructor leaves 0x2, so the first pass attaches both listeners; a later
        // setClickProxy leaves only 0x1, so the next pass changes nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            com.syretro.nebula.librarybase.widget.TwoButtonView.setOnTopClickListener(this.btSave, mCallback10);
            this.headView.setOnLeftClick(mCallback9);
        }
    }
    // Listener Stub Implementations

    @Override
    public final Unit _internalCallbackInvoke(int sourceId ) {
        // localize variables for thread safety
            // clickProxy != null
            boolean clickProxyJavaLangObjectNull = false;
            // clickProxy
            com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;


            // Uses a local copy of the proxy, and when it is null the top click on btSave is
            // simply ignored.
            clickProxyJavaLangObjectNull = (clickProxy) != (null);
            if (clickProxyJavaLangObjectNull) {




                clickProxy.nextStep();
            }
        // Returns null as the Unit result that Function0 requires.
        return null;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
            // clickProxy != null
            boolean clickProxyJavaLangObjectNull = false;
            // clickProxy
            com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;


            // If no proxy is set, a left click on the header does nothing.
            clickProxyJavaLangObjectNull = (clickProxy) != (null);
            if (clickProxyJavaLangObjectNull) {




                clickProxy.headViewLeftClick();
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickProxy
        flag 1 (0x2L): null
    flag mapping end*/
}
