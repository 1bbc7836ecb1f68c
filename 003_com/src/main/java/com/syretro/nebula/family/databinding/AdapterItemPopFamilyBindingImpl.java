/*
 * Implements the pop-family row: it maps the three tagged views, records changed inputs as bits in
 * mDirtyFlags, and applies them in executeBindings. setFamily sets bit 0x1 and setClickListener
 * sets 0x2, and each then requests a rebind. invalidateAll sets 0x4, which wires the root click
 * listener once and also forces the family-driven views to refresh. A tap on the row goes through
 * mCallback20 to _internalCallbackOnClick, which reads the listener and family at that moment, so
 * changing only the listener needs no view update.
 */
package com.syretro.nebula.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syretro.nebula.family.BR;
import com.syretro.nebula.family.R;

public class AdapterItemPopFamilyBindingImpl extends AdapterItemPopFamilyBinding implements com.syretro.nebula.family.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public AdapterItemPopFamilyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views (indices 0 to 2) from root; with sIncludes and
        // sViewsWithIds null, only tagged views are looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterItemPopFamilyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.transsion.iot.widget.text.IOTDotTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvManageFamily.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial mask with 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x4 alone matches both the 0x4 and 0x5 checks in
                // executeBindings, so every view is refreshed.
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
        boolean variableSet = true;
        // An unknown id returns false instead of throwing; a value of the wrong type fails the
        // cast with ClassCastException.
        if (BR.family == variableId) {
            setFamily((com.syretro.nebula.family.bean.FamilyBean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((com.transsion.iot.commons.adapter.BaseDataBindingAdapter.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFamily(@Nullable com.syretro.nebula.family.bean.FamilyBean Family) {
        this.mFamily = Family;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the mask, so a
            // change that lands during a bind is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.family);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.transsion.iot.commons.adapter.BaseDataBindingAdapter.OnItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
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
            // Snapshot and clear in one locked step; a setter that runs afterwards sets fresh bits
            // and requests another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int familyIsCurrentFamilyTvManageFamilyAndroidColorColor359FFFTvManageFamilyAndroidColorColorText = 0;


        // read family
        com.syretro.nebula.family.bean.FamilyBean family = mFamily;
        // read family.currentFamily
        boolean familyIsCurrentFamily = false;
        // read clickListener
        com.transsion.iot.commons.adapter.BaseDataBindingAdapter.OnItemClickListener clickListener = mClickListener;
        // read family.familyName
        java.lang.String familyFamilyName = null;

        // Mask 0x5 matches a family change (0x1) or a full invalidation (0x4). With a null family,
        // familyIsCurrentFamily stays false and familyFamilyName stays null, so the ImageView
        // becomes GONE, the text is cleared and color_text is used.
        if ((dirtyFlags & 0x5L) != 0) {



                if (family != null) {
                    // read family.currentFamily
                    familyIsCurrentFamily = family.isCurrentFamily();
                    // read family.familyName
                    familyFamilyName = family.getFamilyName();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(familyIsCurrentFamily) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read familyIsCurrentFamily ? @color/color_359FFF : @color/color_text
                familyIsCurrentFamilyTvManageFamilyAndroidColorColor359FFFTvManageFamilyAndroidColorColorText = ((familyIsCurrentFamily) ? (getColorFromResource(tvManageFamily, R.color.color_359FFF)) : (getColorFromResource(tvManageFamily, R.color.color_text)));
        }

        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on full invalidation; one listener is enough because mCallback20
            // forwards to whatever mClickListener holds at click time.
            this.mboundView0.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setVisibility(((familyIsCurrentFamily) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvManageFamily, familyFamilyName);
            this.tvManageFamily.setTextColor(familyIsCurrentFamilyTvManageFamilyAndroidColorColor359FFFTvManageFamilyAndroidColorColorText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // family
        com.syretro.nebula.family.bean.FamilyBean family = mFamily;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        com.transsion.iot.commons.adapter.BaseDataBindingAdapter.OnItemClickListener clickListener = mClickListener;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // With no listener set, the tap is ignored; otherwise the listener gets the tapped view
        // and the family, which may be null.
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(callbackArg_0, family);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): family
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
        flags 3-6 (0x8L-0x40L): branches of family.currentFamily
    flag mapping end*/
}
