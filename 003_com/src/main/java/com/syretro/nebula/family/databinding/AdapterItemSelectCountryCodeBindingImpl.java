/*
 * Implements the country-code row: it maps three tagged views, records changed inputs as bits in
 * mDirtyFlags, and applies them in executeBindings. Each setter stores its value, sets its bit
 * (clickListener 0x1, isChecked 0x2, text 0x4) and requests a rebind. invalidateAll sets 0x8,
 * which wires the root click listener and also refreshes the check state and the text. A tap on
 * the row runs _internalCallbackOnClick through mCallback10 and hands the current text to the
 * listener.
 */
package com.syretro.nebula.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syretro.nebula.family.BR;

public class AdapterItemSelectCountryCodeBindingImpl extends AdapterItemSelectCountryCodeBinding implements com.syretro.nebula.family.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public AdapterItemSelectCountryCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // bindings[0] is the root layout, [1] the text view and [2] the radio button; the base
        // constructor takes the radio button first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterItemSelectCountryCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbCountryCode.setTag(null);
        this.tvCountryCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, but the 0xa and 0xc checks in executeBindings both include it,
                // so one bit redraws everything.
                mDirtyFlags = 0x8L;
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
        // An unknown id returns false rather than throwing.
        if (BR.clickListener == variableId) {
            setClickListener((com.transsion.iot.commons.adapter.BaseDataBindingAdapter.OnItemClickListener) variable);
        }
        else if (BR.isChecked == variableId) {
            setIsChecked((java.lang.Boolean) variable);
        }
        else if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.transsion.iot.commons.adapter.BaseDataBindingAdapter.OnItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No check in executeBindings tests 0x1 alone; the listener is read at click time, so
            // this bit only triggers a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setIsChecked(@Nullable java.lang.Boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isChecked);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.text);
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
            // Read and clear under the lock, so a setter call that comes afterwards starts a new
            // pending bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // read clickListener
        com.transsion.iot.commons.adapter.BaseDataBindingAdapter.OnItemClickListener clickListener = mClickListener;
        boolean isCheckedJavaLangObjectNullBooleanFalseIsChecked = false;
        java.lang.Boolean isChecked = mIsChecked;
        java.lang.String text = mText;

        // 0xa is isChecked (0x2) or full invalidation (0x8). Example: setIsChecked(null) leaves
        // the flag false and the radio button unchecked; setIsChecked(Boolean.TRUE) checks it.
        if ((dirtyFlags & 0xaL) != 0) {



                if (isChecked != null) {
                    // read safeUnbox(isChecked)
                    isCheckedJavaLangObjectNullBooleanFalseIsChecked = androidx.databinding.ViewDataBinding.safeUnbox(isChecked);
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Wired only on full invalidation; mCallback10 stays the same for the life of the
            // binding.
            this.mboundView0.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbCountryCode, isCheckedJavaLangObjectNullBooleanFalseIsChecked);
        }
        // 0xc is text (0x4) or full invalidation (0x8), so a text change leaves the radio button
        // alone, and a check change leaves the text alone.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountryCode, text);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        com.transsion.iot.commons.adapter.BaseDataBindingAdapter.OnItemClickListener clickListener = mClickListener;
        // text
        java.lang.String text = mText;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // Without a listener the tap does nothing; otherwise the listener gets the tapped view and
        // the current text, which may be null.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(callbackArg_0, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): isChecked
        flag 2 (0x4L): text
        flag 3 (0x8L): null
    flag mapping end*/
}
