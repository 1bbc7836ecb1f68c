/*
 * Copies a MessageBean's title, description and creation-time text into a message row and hides
 * the red-point badge once the message is read. Clicks on the inner item root go to an item
 * listener. Each setter ORs a bit into mDirtyFlags under the object lock and requests a rebind,
 * and executeBindings takes and clears the bits and writes only what they require. The constructor
 * resolves the views with mapBindings, creates the click callback and invalidates everything, so
 * the first pass attaches that callback.
 */
package com.syretro.nebula.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syretro.nebula.family.BR;
import com.syretro.nebula.family.R;

public class AdapterItemMessageBindingImpl extends AdapterItemMessageBinding implements com.syretro.nebula.family.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions are found by id and placed in slots 6, 7 and 8.
        sViewsWithIds.put(R.id.fl_head_img, 6);
        sViewsWithIds.put(R.id.img_head, 7);
        sViewsWithIds.put(R.id.tv_nickname, 8);
    }
    // views
    @NonNull
    private final com.transsion.widgetslib.view.swipmenu.OSSwipeMenuLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public AdapterItemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 5 hold views that carry binding expressions, and 6 to 8 the ids mapped
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdapterItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.transsion.widgetslib.view.RedPointView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.ctlItemRoot.setTag(null);
        // Slot 0 is the swipe-menu layout at the row root and slot 5 is the creation-time text;
        // both stay private to this class.
        this.mboundView0 = (com.transsion.widgetslib.view.swipmenu.OSSwipeMenuLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Clearing the tags removes the markers mapBindings used to locate the bound views.
        this.sealNum5.setTag(null);
        this.tvBottomDes.setTag(null);
        this.tvBottomTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x4, so the first pass sets the texts and
        // attaches the click callback.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a BR id to the typed setter; an unknown id returns false and leaves the state
     * unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.message == variableId) {
            setMessage((com.syretro.nebula.family.bean.MessageBean) variable);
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
    public void setMessage(@Nullable com.syretro.nebula.family.bean.MessageBean Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x1 tells executeBindings to re-read the message; the lock orders this OR
            // against the take-and-clear there.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.transsion.iot.commons.adapter.BaseDataBindingAdapter.OnItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 causes no view writes, because the click path reads mClickListener directly.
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
            // Takes and clears the flags in one locked step, so setters that run during this pass
            // schedule another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int messageReadViewGONEViewVISIBLE = 0;
        java.lang.String messageDescription = null;
        java.lang.String messageCreateTimeStr = null;
        com.syretro.nebula.family.bean.MessageBean message = mMessage;
        boolean messageRead = false;
        com.transsion.iot.commons.adapter.BaseDataBindingAdapter.OnItemClickListener clickListener = mClickListener;
        java.lang.String messageTitle = null;

        if ((dirtyFlags & 0x5L) != 0) {


                // A null message leaves read false and the texts null, so the badge is shown and
                // all three texts are cleared.
                if (message != null) {
                    // read message.description
                    messageDescription = message.getDescription();
                    // read message.createTimeStr
                    messageCreateTimeStr = message.getCreateTimeStr();
                    // read message.read
                    messageRead = message.getRead();
                    // read message.title
                    messageTitle = message.getTitle();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(messageRead) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read message.read ? View.GONE : View.VISIBLE
            messageReadViewGONEViewVISIBLE = ((messageRead) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, messageCreateTimeStr);
            // Example: read true hides the badge with View.GONE, while read false shows it with
            // View.VISIBLE.
            this.sealNum5.setVisibility(messageReadViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBottomDes, messageDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBottomTitle, messageTitle);
        }
        // The click callback goes on ctlItemRoot, the inner row layout, not on the swipe-menu
        // root.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ctlItemRoot.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables
        // ClickListener != null
        boolean ClickListenerJavaLangObjectNull = false;
        // ClickListener
        com.transsion.iot.commons.adapter.BaseDataBindingAdapter.OnItemClickListener clickListener = mClickListener;
        // message
        com.syretro.nebula.family.bean.MessageBean message = mMessage;



        // Sends the message held at click time; with no listener the click is ignored.
        ClickListenerJavaLangObjectNull = (clickListener) != (null);
        if (ClickListenerJavaLangObjectNull) {




            clickListener.onClick(callbackArg_0, message);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): message.read ? View.GONE : View.VISIBLE (false)
        flag 4 (0x10L): message.read ? View.GONE : View.VISIBLE (true)
    flag mapping end*/
}
