/*
 * Implements the room device row: a LinearLayout that holds an ImageView for the device icon and a
 * TextView for the device name, both filled from the bound FamilyDeviceBean. setFamilyDeviceBean
 * stores the bean, sets flag 0x1 and requests a rebind, while invalidateAll sets flag 0x2.
 * executeBindings takes and clears the flags, and if either is set it reads the bean. It then
 * passes the icon inputs to FamilyBindAdapter.setImageNetUrl and the name to the text view.
 */
package com.syretro.nebula.family.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syretro.nebula.family.BR;
import com.syretro.nebula.family.R;
import com.syretro.nebula.family.bean.FamilyDeviceBean;
import com.syretro.nebula.family.utils.FamilyBindAdapter;

public class FamilyItemRoomDeviceBindingImpl extends FamilyItemRoomDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public FamilyItemRoomDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of bound views, mboundView0 to mboundView2, in the same order as the
        // bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FamilyItemRoomDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor ends with this call, so the first binding pass runs even if no
                // bean is ever set, because 0x2 alone meets the 0x3 mask.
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
        if (BR.familyDeviceBean == variableId) {
            setFamilyDeviceBean((FamilyDeviceBean) variable);
        }
        else {
            // Any other variable id returns false, which tells the caller this layout does not
            // declare it.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFamilyDeviceBean(@Nullable FamilyDeviceBean FamilyDeviceBean) {
        this.mFamilyDeviceBean = FamilyDeviceBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.familyDeviceBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are tracked, so field changes are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter called during this pass
            // schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String familyDeviceBeanRemoteUrl = null;
        String familyDeviceBeanDeviceName = null;
        Integer familyDeviceBeanLocalRes = null;
        int androidxDatabindingViewDataBindingSafeUnboxFamilyDeviceBeanLocalRes = 0;
        FamilyDeviceBean familyDeviceBean = mFamilyDeviceBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all three values stay null.
                if (familyDeviceBean != null) {
                    // read familyDeviceBean.remoteUrl
                    familyDeviceBeanRemoteUrl = familyDeviceBean.getRemoteUrl();
                    // read familyDeviceBean.deviceName
                    familyDeviceBeanDeviceName = familyDeviceBean.getDeviceName();
                    // read familyDeviceBean.localRes
                    familyDeviceBeanLocalRes = familyDeviceBean.getLocalRes();
                }


                // read ViewDataBinding.safeUnbox(familyDeviceBean.localRes)
                androidxDatabindingViewDataBindingSafeUnboxFamilyDeviceBeanLocalRes = ViewDataBinding.safeUnbox(familyDeviceBeanLocalRes);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The default device drawable is loaded again on every pass and handed over together
            // with the URL and the local resource.
            FamilyBindAdapter.setImageNetUrl(this.mboundView1, familyDeviceBeanRemoteUrl, androidxDatabindingViewDataBindingSafeUnboxFamilyDeviceBeanLocalRes, AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.family_icon_device_default));
            TextViewBindingAdapter.setText(this.mboundView2, familyDeviceBeanDeviceName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): familyDeviceBean
        flag 1 (0x2L): null
    flag mapping end*/
}
