/*
 * Binds the invite-family-member screen to a MemberInfoViewModel and a ClickProxy. The view
 * model's member LiveData is observed as local field 0, and its value supplies the member name
 * text and the avatar image, with a default head drawable passed along. Setters and LiveData
 * changes OR bits into mDirtyFlags and request a rebind; executeBindings takes and clears them
 * under the lock before updating views. Two click callbacks, for the header's left action and the
 * button, read the current click proxy only when clicked.
 */
package com.syretro.nebula.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syretro.nebula.family.BR;
import com.syretro.nebula.family.R;
import com.syretro.nebula.family.ui.viewmodel.MemberInfoViewModel;
import com.syretro.nebula.librarybase.base.ClickProxy;

public class FragmentInviteFamilyMemberBindingImpl extends FragmentInviteFamilyMemberBinding implements com.syretro.nebula.family.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 7 hold views that have ids but no binding expressions, after the bound slots
        // 0 to 4.
        sViewsWithIds.put(R.id.status_bar, 5);
        sViewsWithIds.put(R.id.layout_member_info, 6);
        sViewsWithIds.put(R.id.tv_invite_tips, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Button at slot 4 whose clicks are passed to ClickProxy.click.
     */
    @NonNull
    private final android.widget.Button mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    /**
     * Source id 2, set on the button; mCallback56, with id 1, serves the header's left action.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback57;

    public FragmentInviteFamilyMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, one for each index 0 to 7 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentInviteFamilyMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 watched field: the member LiveData in slot 0.
        super(bindingComponent, root, 1
            , (com.transsion.iot.widget.head.IOTHeadView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.syretro.nebula.librarybase.widget.StatusBarView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.headView.setTag(null);
        this.ivMemberIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.tvMemberName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback56 = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 1);
        mCallback57 = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 2);
        // Runs after both callbacks exist, because the first pass, flagged by 0x8, hands them to
        // the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone triggers every branch, since it is part of both masks tested, 0xd and
                // 0x8.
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
        if (BR.clickProxy == variableId) {
            setClickProxy((ClickProxy) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MemberInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickProxy(@Nullable ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x2 is tested nowhere in executeBindings; the callbacks fetch mClickProxy when
            // clicked, so a new proxy needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MemberInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in mask 0xd, so a new model re-reads member and moves the LiveData
            // observation to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the member LiveData, is watched; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMember((androidx.lifecycle.MutableLiveData<com.syretro.nebula.family.bean.FamilyMemberBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMember(androidx.lifecycle.MutableLiveData<com.syretro.nebula.family.bean.FamilyMemberBean> ViewModelMember, int fieldId) {
        // A whole-value change of member sets bit 0x1; returning true asks the base class for a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps changes that arrive mid-pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMemberMemberName = null;
        com.syretro.nebula.family.bean.FamilyMemberBean viewModelMemberGetValue = null;
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
        androidx.lifecycle.MutableLiveData<com.syretro.nebula.family.bean.FamilyMemberBean> viewModelMember = null;
        java.lang.String viewModelMemberMemberIcon = null;
        com.syretro.nebula.family.ui.viewmodel.MemberInfoViewModel viewModel = mViewModel;

        // 0xd is member (0x1) plus viewModel (0x4) plus full invalidation (0x8).
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.member
                    viewModelMember = viewModel.getMember();
                }
                // Renewed on every pass so the observation follows the current LiveData; with no
                // model a null is passed, which drops any old observation.
                updateLiveDataRegistration(0, viewModelMember);


                if (viewModelMember != null) {
                    // read viewModel.member.getValue()
                    viewModelMemberGetValue = viewModelMember.getValue();
                }


                // A missing model, LiveData or value leaves name and icon null, and those nulls
                // are still pushed to the views below.
                if (viewModelMemberGetValue != null) {
                    // read viewModel.member.getValue().memberName
                    viewModelMemberMemberName = viewModelMemberGetValue.getMemberName();
                    // read viewModel.member.getValue().memberIcon
                    viewModelMemberMemberIcon = viewModelMemberGetValue.getMemberIcon();
                }
        }

        // Listeners are handed to the views only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.headView.setOnLeftClick(mCallback56);
            this.mboundView4.setOnClickListener(mCallback57);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the icon URL, a default user-head drawable and 1; the drawable is looked up
            // again on each pass through this branch.
            com.transsion.iot.commons.adapter.CommonBindAdapter.setImgResourceRemote(this.ivMemberIcon, viewModelMemberMemberIcon, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivMemberIcon.getContext(), R.drawable.family_icon_user_head_default), 1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemberName, viewModelMemberMemberName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Header left action: calls onNavigationClick when a proxy is set; with a null proxy
            // the click does nothing.
            case 1: {
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {




                    clickProxy.onNavigationClick();
                }
                break;
            }
            case 2: {
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {




                    // The clicked view, here the button, is handed on to the proxy.
                    clickProxy.click(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.member
        flag 1 (0x2L): clickProxy
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
