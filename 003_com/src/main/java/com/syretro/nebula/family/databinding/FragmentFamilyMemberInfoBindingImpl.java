/*
 * Connects a member-info screen layout to a MemberInfoViewModel and a ClickProxy. The constructor
 * maps the inflated views, creates three click listeners with source ids 1 to 3 and marks
 * everything dirty. The setters and the observable-change handlers OR bits into mDirtyFlags under
 * a lock and request a rebind. executeBindings takes and clears those bits, reads only the
 * view-model values whose bits are set, re-registers their observers, then writes texts,
 * visibilities, backgrounds and listeners. Clicks come back through _internalCallbackOnClick,
 * which forwards them to whatever ClickProxy is set at that moment.
 */
package com.syretro.nebula.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syretro.nebula.family.BR;
import com.syretro.nebula.family.R;

/**
 * Implementing the Listener interface lets each OnClickListener created below call
 * _internalCallbackOnClick with its own source id, so one method handles all three clickable
 * views.
 */
public class FragmentFamilyMemberInfoBindingImpl extends FragmentFamilyMemberInfoBinding implements com.syretro.nebula.family.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // status_bar has an id but no binding expression; this entry makes mapBindings put it in
        // slot 11, the last of the 12 slots requested in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * The source ids given at construction route each listener in _internalCallbackOnClick: 1 for
     * the head view's left click, 2 for mboundView6 and 3 for btnBottom.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public FragmentFamilyMemberInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count of the bindings array, covering indices 0 to 11 used in the cast
        // list below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentFamilyMemberInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable registration slots, matching localFieldId 0 to 6 in
        // onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[10]
            , (com.transsion.iot.widget.head.IOTHeadView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.syretro.nebula.librarybase.widget.StatusBarView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing each tag after mapping removes the layout markers mapBindings used to find the
        // views, leaving the tags free for other use.
        this.btnBottom.setTag(null);
        this.headView.setTag(null);
        this.ivMemberIcon.setTag(null);
        this.ivRightIcon.setTag(null);
        this.layoutMemberInfo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvMemberId.setTag(null);
        this.tvMemberJoinDate.setTag(null);
        this.tvMemberName.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback13 = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 3);
        mCallback11 = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 2);
        // Every mask tested in executeBindings contains 0x200, so this first pass writes every
        // bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough: 0x200 alone already selects every block, so any
                // other pending bit would add nothing.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is pending; executeBindings resets the field to 0 when it takes
        // the bits.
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
        else if (BR.viewModel == variableId) {
            setViewModel((com.syretro.nebula.family.ui.viewmodel.MemberInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickProxy(@Nullable com.syretro.nebula.librarybase.base.ClickProxy ClickProxy) {
        // Bit 0x80 appears in no mask in executeBindings, because the click handlers read
        // mClickProxy at click time; replacing the proxy therefore changes no view.
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.syretro.nebula.family.ui.viewmodel.MemberInfoViewModel ViewModel) {
        // Bit 0x100 is in every view-model mask, so a new view model refreshes all bound views and
        // moves every observer registration to the new model's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMemberIconBorder((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelLoginMember((androidx.lifecycle.MutableLiveData<com.syretro.nebula.family.bean.FamilyMemberBean>) object, fieldId);
            case 2 :
                return onChangeViewModelMemberInfoBg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeViewModelMemberIdentity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMemberNameFormat((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelMemberJoinedDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelMember((androidx.lifecycle.MutableLiveData<com.syretro.nebula.family.bean.FamilyMemberBean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the bit; a notification for any other field id
     * returns false and causes no rebind. The same rule holds for the six handlers below.
     */
    private boolean onChangeViewModelMemberIconBorder(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelMemberIconBorder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginMember(androidx.lifecycle.MutableLiveData<com.syretro.nebula.family.bean.FamilyMemberBean> ViewModelLoginMember, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMemberInfoBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelMemberInfoBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMemberIdentity(androidx.databinding.ObservableField<java.lang.String> ViewModelMemberIdentity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMemberNameFormat(androidx.databinding.ObservableField<java.lang.String> ViewModelMemberNameFormat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMemberJoinedDate(androidx.databinding.ObservableField<java.lang.String> ViewModelMemberJoinedDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMember(androidx.lifecycle.MutableLiveData<com.syretro.nebula.family.bean.FamilyMemberBean> ViewModelMember, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, 0 or false, so when the view model or an observable is null
        // the views receive these cleared values.
        android.graphics.drawable.Drawable viewModelMemberIconBorderGet = null;
        android.graphics.drawable.Drawable viewModelMemberInfoBgGet = null;
        int ViewModelLoginMemberMemberRule = 0;
        java.lang.String viewModelMemberIdentityGet = null;
        int ViewModelMemberMemberRule = 0;
        java.lang.String viewModelMemberJoinedDateGetResourcesGetStringModuleFamilyUserAddViewModelMemberJoinedDateGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelMemberIconBorder = null;
        java.lang.String viewModelMemberNameFormatGet = null;
        androidx.lifecycle.MutableLiveData<com.syretro.nebula.family.bean.FamilyMemberBean> viewModelLoginMember = null;
        androidx.lifecycle.MutableLiveData<com.syretro.nebula.family.bean.FamilyMemberBean> viewModelMember = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelMemberInfoBg = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMemberIdentity = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMemberNameFormat = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMemberJoinedDate = null;
        boolean viewModelMemberMemberRuleViewModelLoginMemberMemberRule = false;
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
        java.lang.String viewModelMemberJoinedDateGet = null;
        com.syretro.nebula.family.bean.FamilyMemberBean viewModelMemberGetValue = null;
        com.syretro.nebula.family.bean.FamilyMemberBean viewModelLoginMemberGetValue = null;
        java.lang.String btnBottomViewModelMemberToBeGreedResourcesGetStringModuleFamilyCancelInviteBtnBottomResourcesGetStringModuleFamilyDeleteMember = null;
        int btnBottomVisibility = 0;
        boolean viewModelMemberToBeGreed = false;
        int viewModelMemberToBeGreedViewGONEViewVISIBLE = 0;
        java.lang.String viewModelMemberIdentityLabel = null;
        com.syretro.nebula.family.ui.viewmodel.MemberInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelMemberMemberIcon = null;

        // 0x301 is the icon-border bit plus the view-model and invalidate-all bits.
        if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMemberIconBorder()
                    viewModelMemberIconBorder = viewModel.getMemberIconBorder();
                }
                // Re-points slot 0 at the observable the current view model returns, so later
                // changes to it reach onChangeViewModelMemberIconBorder.
                updateRegistration(0, viewModelMemberIconBorder);


                if (viewModelMemberIconBorder != null) {
                    // read viewModel.memberIconBorder.get()
                    viewModelMemberIconBorderGet = viewModelMemberIconBorder.get();
                }
        }
        // The identity label is a plain value, not an observable, so it is re-read only when the
        // view model is replaced or everything is invalidated.
        if ((dirtyFlags & 0x300L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMemberIdentityLabel()
                    viewModelMemberIdentityLabel = viewModel.getMemberIdentityLabel();
                }
        }
        // 0x342 combines the loginMember bit 0x2, the member bit 0x40 and 0x300, because the rule
        // comparison below depends on both members.
        if ((dirtyFlags & 0x342L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLoginMember()
                    viewModelLoginMember = viewModel.getLoginMember();
                    // read viewModel.getMember()
                    viewModelMember = viewModel.getMember();
                }
                updateLiveDataRegistration(1, viewModelLoginMember);
                updateLiveDataRegistration(6, viewModelMember);


                if (viewModelLoginMember != null) {
                    // read ViewModel.getLoginMember().getValue()
                    viewModelLoginMemberGetValue = viewModelLoginMember.getValue();
                }
                if (viewModelMember != null) {
                    // read ViewModel.getMember().getValue()
                    viewModelMemberGetValue = viewModelMember.getValue();
                }


                if (viewModelLoginMemberGetValue != null) {
                    // read ViewModel.getLoginMember().getValue().getMemberRule()
                    ViewModelLoginMemberMemberRule = viewModelLoginMemberGetValue.getMemberRule();
                }
                if (viewModelMemberGetValue != null) {
                    // read ViewModel.getMember().getValue().getMemberRule()
                    ViewModelMemberMemberRule = viewModelMemberGetValue.getMemberRule();
                }


                // read ViewModel.getLoginMember().getValue().getMemberRule() < ViewModel.getMember().getValue().getMemberRule()
                viewModelMemberMemberRuleViewModelLoginMemberMemberRule = (ViewModelLoginMemberMemberRule) < (ViewModelMemberMemberRule);
            if((dirtyFlags & 0x342L) != 0) {
                if(viewModelMemberMemberRuleViewModelLoginMemberMemberRule) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            // read ViewModel.getLoginMember().getValue().getMemberRule() < ViewModel.getMember().getValue().getMemberRule() ? View.VISIBLE : View.GONE
            btnBottomVisibility = ((viewModelMemberMemberRuleViewModelLoginMemberMemberRule) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // 0x340 leaves out the loginMember bit, so a change to the login member alone skips
            // the toBeGreed and icon reads below.
            if ((dirtyFlags & 0x340L) != 0) {

                if (viewModelMemberGetValue != null) {
                    // read ViewModel.getMember().getValue().getToBeGreed()
                    viewModelMemberToBeGreed = viewModelMemberGetValue.getToBeGreed();
                    // read ViewModel.getMember().getValue().getMemberIcon()
                    viewModelMemberMemberIcon = viewModelMemberGetValue.getMemberIcon();
                }
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelMemberToBeGreed) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read ViewModel.getMember().getValue().getToBeGreed() ? View.GONE : View.VISIBLE
                viewModelMemberToBeGreedViewGONEViewVISIBLE = ((viewModelMemberToBeGreed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ViewModel.getMember().getValue().getToBeGreed() ? btnBottom.getResources().getString(R.string.module_family_cancel_invite) : btnBottom.getResources().getString(R.string.module_family_delete_member)
                btnBottomViewModelMemberToBeGreedResourcesGetStringModuleFamilyCancelInviteBtnBottomResourcesGetStringModuleFamilyDeleteMember = ((viewModelMemberToBeGreed) ? (btnBottom.getResources().getString(R.string.module_family_cancel_invite)) : (btnBottom.getResources().getString(R.string.module_family_delete_member)));
            }
        }
        if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMemberInfoBg()
                    viewModelMemberInfoBg = viewModel.getMemberInfoBg();
                }
                // Moves slot 2 to the current background observable, as slot 0 is handled above.
                updateRegistration(2, viewModelMemberInfoBg);


                if (viewModelMemberInfoBg != null) {
                    // read viewModel.memberInfoBg.get()
                    viewModelMemberInfoBgGet = viewModelMemberInfoBg.get();
                }
        }
        if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMemberIdentity()
                    viewModelMemberIdentity = viewModel.getMemberIdentity();
                }
                // Slot 3 follows the identity text observable of the current view model.
                updateRegistration(3, viewModelMemberIdentity);


                if (viewModelMemberIdentity != null) {
                    // read viewModel.memberIdentity.get()
                    viewModelMemberIdentityGet = viewModelMemberIdentity.get();
                }
        }
        if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMemberNameFormat()
                    viewModelMemberNameFormat = viewModel.getMemberNameFormat();
                }
                // Slot 4 follows the formatted-name observable.
                updateRegistration(4, viewModelMemberNameFormat);


                if (viewModelMemberNameFormat != null) {
                    // read viewModel.memberNameFormat.get()
                    viewModelMemberNameFormatGet = viewModelMemberNameFormat.get();
                }
        }
        if ((dirtyFlags & 0x320L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMemberJoinedDate()
                    viewModelMemberJoinedDate = viewModel.getMemberJoinedDate();
                }
                // Slot 5 follows the joined-date observable; the string below is rebuilt from it
                // each time this bit is set.
                updateRegistration(5, viewModelMemberJoinedDate);


                if (viewModelMemberJoinedDate != null) {
                    // read viewModel.memberJoinedDate.get()
                    viewModelMemberJoinedDateGet = viewModelMemberJoinedDate.get();
                }


                // read tvMemberJoinDate.getResources().getString(R.string.module_family_user_add, viewModel.memberJoinedDate.get())
                viewModelMemberJoinedDateGetResourcesGetStringModuleFamilyUserAddViewModelMemberJoinedDateGet = tvMemberJoinDate.getResources().getString(R.string.module_family_user_add, viewModelMemberJoinedDateGet);
        }
        // The member icon is loaded from the value in getMemberIcon(), with the default head
        // drawable passed along as the fallback image.
        if ((dirtyFlags & 0x340L) != 0) {

            com.transsion.iot.commons.adapter.CommonBindAdapter.setImgResourceRemote(this.ivMemberIcon, viewModelMemberMemberIcon, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivMemberIcon.getContext(), R.drawable.family_icon_user_head_default), 1);
            this.tvMemberJoinDate.setVisibility(viewModelMemberToBeGreedViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnBottom, btnBottomViewModelMemberToBeGreedResourcesGetStringModuleFamilyCancelInviteBtnBottomResourcesGetStringModuleFamilyDeleteMember);
        }
        // The two fixed listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x200L) != 0) {

            this.btnBottom.setOnClickListener(mCallback13);
            this.headView.setOnLeftClick(mCallback11);
        }
        // ViewBindingAdapter.setOnClick also sets the row's clickable state, so mboundView6
        // responds to taps only when the rule comparison is true, together with the visible button
        // and ivRightIcon.
        if ((dirtyFlags & 0x342L) != 0) {

            this.btnBottom.setVisibility(btnBottomVisibility);
            this.ivRightIcon.setVisibility(btnBottomVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView6, mCallback12, viewModelMemberMemberRuleViewModelLoginMemberMemberRule);
        }
        // The icon background and the info-panel background below each follow their own observable
        // only.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivMemberIcon, viewModelMemberIconBorderGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutMemberInfo, viewModelMemberInfoBgGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelMemberIdentityGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemberId, viewModelMemberIdentityLabel);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemberJoinDate, viewModelMemberJoinedDateGetResourcesGetStringModuleFamilyUserAddViewModelMemberJoinedDateGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemberName, viewModelMemberNameFormatGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mClickProxy into a local, so the null check and the call use the same
        // reference; with no proxy set, the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickProxy
                com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {



                    // Source id 1, the head view's left click.
                    clickProxy.onNavigationClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickProxy
                com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {



                    // Source id 2, a tap on the mboundView6 row, which is clickable only when the
                    // member's rule is higher than the login member's.
                    clickProxy.nextStep();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickProxy
                com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {




                    // Source id 3, btnBottom; the clicked view is passed through so the proxy can
                    // tell which view fired.
                    clickProxy.click(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.memberIconBorder
        flag 1 (0x2L): viewModel.loginMember
        flag 2 (0x4L): viewModel.memberInfoBg
        flag 3 (0x8L): viewModel.memberIdentity
        flag 4 (0x10L): viewModel.memberNameFormat
        flag 5 (0x20L): viewModel.memberJoinedDate
        flag 6 (0x40L): viewModel.member
        flag 7 (0x80L): clickProxy
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): viewModel.loginMember.memberRule < viewModel.member.memberRule is false
        flag 11 (0x800L): viewModel.loginMember.memberRule < viewModel.member.memberRule is true
        flag 12 (0x1000L): viewModel.member.toBeGreed is false
        flag 13 (0x2000L): viewModel.member.toBeGreed is true
        flag 14 (0x4000L): viewModel.member.toBeGreed is false
        flag 15 (0x8000L): viewModel.member.toBeGreed is true
    flag mapping end*/
}
