/*
 * Implements the default room name row: a RelativeLayout whose background shows whether the room
 * is selected, and a TextView that shows the room name. A click on the row is forwarded to the
 * item click listener together with the current bean. Setters store a value, set a bit in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and updates
 * only the views that depend on them. The click listener is attached once and reads both bound
 * values at click time, so replacing the listener never needs a rebind.
 */
package com.syretro.nebula.family.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.syretro.nebula.family.BR;
import com.syretro.nebula.family.R;
import com.syretro.nebula.family.bean.DefaultRoomBean;
import com.syretro.nebula.family.generated.callback.OnClickListener;
import com.transsion.iot.commons.adapter.BaseDataBindingAdapter;

public class FamilyItemRoomDefaultNameBindingImpl extends FamilyItemRoomDefaultNameBinding implements OnClickListener.Listener {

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
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback29;

    public FamilyItemRoomDefaultNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of bound views, and the bindings array returned by mapBindings holds
        // mboundView0 at index 0 and mboundView1 at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FamilyItemRoomDefaultNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tag is cleared once the view has been mapped into bindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag that attaches the click listener, and executeBindings also
                // treats it as a reason to refresh the background and the text.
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
        // Returns false for any id other than the two variables, which tells the caller this
        // layout does not declare that variable.
        boolean variableSet = true;
        if (BR.defaultRoomBean == variableId) {
            setDefaultRoomBean((DefaultRoomBean) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((BaseDataBindingAdapter.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDefaultRoomBean(@Nullable DefaultRoomBean DefaultRoomBean) {
        this.mDefaultRoomBean = DefaultRoomBean;
        synchronized(this) {
            // Flag 0x1 together with 0x4 makes up the 0x5 mask that refreshes background and text.
            // Example: after construction the flags are 0x4, setting a bean makes them 0x5, and
            // the next executeBindings updates both views and attaches the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.defaultRoomBean);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable BaseDataBindingAdapter.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Flag 0x2 is in neither the 0x5 nor the 0x4 mask, so setting only the listener
            // updates no view. The new listener still takes effect on the next click, because the
            // callback reads mItemClickListener at that moment.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // marks a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean defaultRoomBeanItemClicked = false;
        String defaultRoomBeanRoomName = null;
        DefaultRoomBean defaultRoomBean = mDefaultRoomBean;
        BaseDataBindingAdapter.OnItemClickListener<?> itemClickListener = mItemClickListener;
        Drawable defaultRoomBeanItemClickedMboundView0AndroidDrawableFamilyShapeRoomNameBgSelectMboundView0AndroidDrawableFamilyShapeRoomNameBgUnselect = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null bean leaves itemClicked false and roomName null, so the row shows the
                // unselected background and null text.
                if (defaultRoomBean != null) {
                    // read defaultRoomBean.itemClicked
                    defaultRoomBeanItemClicked = defaultRoomBean.getItemClicked();
                    // read defaultRoomBean.roomName
                    defaultRoomBeanRoomName = defaultRoomBean.getRoomName();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(defaultRoomBeanItemClicked) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read defaultRoomBean.itemClicked ? @drawable/family_shape_room_name_bg_select : @drawable/family_shape_room_name_bg_unselect
                defaultRoomBeanItemClickedMboundView0AndroidDrawableFamilyShapeRoomNameBgSelectMboundView0AndroidDrawableFamilyShapeRoomNameBgUnselect = defaultRoomBeanItemClicked ? AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.family_shape_room_name_bg_select) : AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.family_shape_room_name_bg_unselect);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView0, defaultRoomBeanItemClickedMboundView0AndroidDrawableFamilyShapeRoomNameBgSelectMboundView0AndroidDrawableFamilyShapeRoomNameBgUnselect);
            TextViewBindingAdapter.setText(this.mboundView1, defaultRoomBeanRoomName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full invalidation, as in the constructor, because
            // mCallback29 is final and never changes.
            this.mboundView0.setOnClickListener(mCallback29);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // defaultRoomBean
        DefaultRoomBean defaultRoomBean = mDefaultRoomBean;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // itemClickListener
        BaseDataBindingAdapter.OnItemClickListener itemClickListener = mItemClickListener;



        // With a null listener the click does nothing; a non-null listener still receives the bean
        // even when it is null.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {

            itemClickListener.onClick(callbackArg_0, defaultRoomBean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): defaultRoomBean
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): defaultRoomBean.itemClicked ? @drawable/family_shape_room_name_bg_select : @drawable/family_shape_room_name_bg_unselect
        flag 4 (0x10L): defaultRoomBean.itemClicked ? @drawable/family_shape_room_name_bg_select : @drawable/family_shape_room_name_bg_unselect
    flag mapping end*/
}
