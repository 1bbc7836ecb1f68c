/*
 * Fills the message-detail binding: the constructor takes nine views from the layout by index,
 * wires three click listeners, and marks the binding for a first full pass. Variable setters and
 * observed-field callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes a
 * snapshot of the bits under the lock, clears them, and recomputes only the view values whose
 * inputs changed. It shows the description, a title with square and lenticular brackets blanked
 * and trimmed, and the operate text. The operate type picks visibility for the operate row and the
 * operate button, and clicks are forwarded to whatever ClickProxy is current at click time.
 */
package com.syretro.nebula.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.family.BR;
import com.syretro.nebula.family.R;

public class FragmentMessageDetailBindingImpl extends FragmentMessageDetailBinding implements com.syretro.nebula.family.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the status bar is recorded here, under slot 8; mapBindings fills slots 0 to 7 from
        // the layout's other bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout operateLayout;
    @NonNull
    private final android.widget.Button btnOperate;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener navigationClickListener;
    @Nullable
    private final android.view.View.OnClickListener refuseClickListener;
    @Nullable
    private final android.view.View.OnClickListener agreeClickListener;

    /**
     * 9 is the array size, matching the highest index 8 used below.
     */
    public FragmentMessageDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMessageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 observes viewModel.operateText and slot 1 observes
        // viewModel.message, as handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (com.transsion.iot.widget.head.IOTHeadView) bindings[1]
            , (com.syretro.nebula.librarybase.widget.StatusBarView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to find each view, so they do not stay on the views.
        this.btnAgree.setTag(null);
        this.btnRefuse.setTag(null);
        this.headView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.operateLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.operateLayout.setTag(null);
        this.btnOperate = (android.widget.Button) bindings[7];
        this.btnOperate.setTag(null);
        this.tvMessageDetail.setTag(null);
        this.tvMessageTitle.setTag(null);
        // Links the root view to this binding so DataBindingUtil can later find the binding from
        // the view.
        setRootTag(root);
        // listeners
        agreeClickListener = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 3);
        refuseClickListener = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 2);
        navigationClickListener = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with the single init bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x10 alone still drives every branch, because each mask
            // 0x1b, 0x19 and 0x1a includes 0x10.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No nested bindings exist, so pending work is just any set bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not use; a value of the wrong type fails at the
        // cast.
        boolean variableSet = true;
        if (BR.clickProxy == variableId) {
            setClickProxy((com.syretro.nebula.librarybase.base.ClickProxy) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.syretro.nebula.family.ui.viewmodel.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickProxy(@Nullable com.syretro.nebula.librarybase.base.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // No mask in executeBindings contains 0x4, so this rebind changes no views; clicks
            // read mClickProxy when they happen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.syretro.nebula.family.ui.viewmodel.MessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in both 0x19 and 0x1a, so a new view model re-reads both operateText and
            // message and re-registers their observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the first argument of updateRegistration and
        // updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOperateText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<com.syretro.nebula.family.bean.MessageBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOperateText(androidx.databinding.ObservableField<java.lang.String> ViewModelOperateText, int fieldId) {
        // Only a whole-object change marks the field dirty; any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<com.syretro.nebula.family.bean.MessageBean> ViewModelMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits together under the lock means a change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessageDescription = null;
        boolean viewModelOperateTypeNot1AndNot0 = false;
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
        java.lang.String viewModelMessageTitleReplaceOpenBracket = null;
        boolean viewModelOperateTypeNot1 = false;
        com.syretro.nebula.family.ui.viewmodel.MessageViewModel viewModel = mViewModel;
        java.lang.String viewModelOperateTextGet = null;
        androidx.lifecycle.MutableLiveData<com.syretro.nebula.family.bean.MessageBean> viewModelMessage = null;
        com.syretro.nebula.family.bean.MessageBean viewModelMessageGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOperateText = null;
        int viewModelOperateLayoutVisible = 0;
        java.lang.String viewModelMessageTitle = null;
        int viewModelOperateButtonVisible = 0;
        int viewModelMessageOperateType = 0;
        java.lang.String viewModelMessageTitleReplaceCloseBracket = null;
        java.lang.String viewModelMessageTitleReplaceOpenLenticular = null;
        java.lang.String viewModelMessageTitleReplaceCloseLenticular = null;
        java.lang.String viewModelMessageTitleTrim = null;
        boolean viewModelOperateTypeEq1 = false;
        boolean viewModelOperateTypeNot0 = false;

        // 0x1b is operateText 0x1, message 0x2, viewModel 0x8 and init 0x10.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.operateText
                        viewModelOperateText = viewModel.getOperateText();
                    }
                    // Re-points observer slot 0 at the current field, or drops it when the value
                    // is null, so later set calls on it reach onFieldChange case 0.
                    updateRegistration(0, viewModelOperateText);


                    if (viewModelOperateText != null) {
                        // read ViewModel.operateText.get()
                        viewModelOperateTextGet = viewModelOperateText.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                    // Changes to the LiveData reach onFieldChange case 1 only while the binding
                    // has a lifecycle owner set.
                    updateLiveDataRegistration(1, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read ViewModel.message.getValue()
                        viewModelMessageGetValue = viewModelMessage.getValue();
                    }


                    // A null message leaves the title and description null and the operate type 0,
                    // so the operate row hides and the operate button hides.
                    if (viewModelMessageGetValue != null) {
                        // read ViewModel.message.getValue().getDescription()
                        viewModelMessageDescription = viewModelMessageGetValue.getDescription();
                        // read ViewModel.message.getValue().getTitle()
                        viewModelMessageTitle = viewModelMessageGetValue.getTitle();
                        // read ViewModel.message.getValue().getOperateType()
                        viewModelMessageOperateType = viewModelMessageGetValue.getOperateType();
                    }


                    // The title chain blanks each of the four bracket characters and then trims:
                    // "[Invite] Join" becomes " Invite  Join" and then "Invite  Join".
                    if (viewModelMessageTitle != null) {
                        // read ViewModel.message.getValue().getTitle().replace('[', ' ')
                        viewModelMessageTitleReplaceOpenBracket = viewModelMessageTitle.replace('[', ' ');
                    }


                    // read ViewModel.message.getValue().getOperateType() != 1
                    viewModelOperateTypeNot1 = (viewModelMessageOperateType) != (1);
                    // read ViewModel.message.getValue().getOperateType() == 1
                    viewModelOperateTypeEq1 = (viewModelMessageOperateType) == (1);
                // 0x400 and 0x200 are set only in the local copy; they record which branch the
                // operate type took, and 0x400 gates the != 0 test below.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelOperateTypeNot1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelOperateTypeEq1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                if (viewModelMessageTitleReplaceOpenBracket != null) {
                    // read ViewModel.message.getValue().getTitle().replace('[', ' ').replace(']', ' ')
                    viewModelMessageTitleReplaceCloseBracket = viewModelMessageTitleReplaceOpenBracket.replace(']', ' ');
                }

                    // read ViewModel.message.getValue().getOperateType() == 1 ? View.VISIBLE : View.GONE
                    viewModelOperateLayoutVisible = ((viewModelOperateTypeEq1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    if (viewModelMessageTitleReplaceCloseBracket != null) {
                        // read ViewModel.message.getValue().getTitle().replace('[', ' ').replace(']', ' ').replace('【', ' ')
                        viewModelMessageTitleReplaceOpenLenticular = viewModelMessageTitleReplaceCloseBracket.replace('【', ' ');
                    }


                    if (viewModelMessageTitleReplaceOpenLenticular != null) {
                        // read ViewModel.message.getValue().getTitle().replace('[', ' ').replace(']', ' ').replace('【', ' ').replace('】', ' ')
                        viewModelMessageTitleReplaceCloseLenticular = viewModelMessageTitleReplaceOpenLenticular.replace('】', ' ');
                    }


                    if (viewModelMessageTitleReplaceCloseLenticular != null) {
                        // read ViewModel.message.getValue().getTitle().replace('[', ' ').replace(']', ' ').replace('【', ' ').replace('】', ' ').trim()
                        viewModelMessageTitleTrim = viewModelMessageTitleReplaceCloseLenticular.trim();
                    }
            }
        }
        // The != 0 test matters only when the type is not 1, since a type of 1 already makes the
        // combined condition false.
        if ((dirtyFlags & 0x400L) != 0) {
                // read ViewModel.message.getValue().getOperateType() != 0
                viewModelOperateTypeNot0 = (viewModelMessageOperateType) != (0);
        }
        // Operate type 0 gives Not1 true and Not0 false, so the button is GONE; type 2 gives
        // VISIBLE; type 1 gives GONE for the button but VISIBLE for the operate row.
        if ((dirtyFlags & 0x1aL) != 0) {

                // read ViewModel.message.getValue().getOperateType() != 1 ? ViewModel.message.getValue().getOperateType() != 0 : false
                viewModelOperateTypeNot1AndNot0 = (viewModelOperateTypeNot1) ? (viewModelOperateTypeNot0) : false;
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelOperateTypeNot1AndNot0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read ViewModel.message.getValue().getOperateType() != 1 ? ViewModel.message.getValue().getOperateType() != 0 ? View.VISIBLE : View.GONE : View.GONE
                viewModelOperateButtonVisible = ((viewModelOperateTypeNot1AndNot0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The init bit is set only by invalidateAll, so the listeners are attached on the first
        // pass and again only after a later invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnAgree.setOnClickListener(agreeClickListener);
            this.btnRefuse.setOnClickListener(refuseClickListener);
            this.headView.setOnLeftClick(navigationClickListener);
        }
        // Visibility and the two text views depend only on message and view model changes, mask
        // 0x1a.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.operateLayout.setVisibility(viewModelOperateLayoutVisible);
            this.btnOperate.setVisibility(viewModelOperateButtonVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessageDetail, viewModelMessageDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessageTitle, viewModelMessageTitleTrim);
        }
        // The operate button text follows operateText, mask 0x19, independently of its visibility.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnOperate, viewModelOperateTextGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mClickProxy into a local so the null check and the call use the same
        // object; a null proxy makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {

                    clickProxy.onNavigationClick();
                }
                break;
            }
            // Refuse (2) and agree (3) both call onSelectBtnClick with the clicked view, so the
            // proxy must tell them apart by that view.
            case 2: {
                // localize variables for thread safety
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {

                    clickProxy.onSelectBtnClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {

                    clickProxy.onSelectBtnClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.operateText
        flag 1 (0x2L): viewModel.message
        flag 2 (0x4L): clickProxy
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.message.getValue().getOperateType() != 1 ? viewModel.message.getValue().getOperateType() != 0 : false ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.message.getValue().getOperateType() != 1 ? viewModel.message.getValue().getOperateType() != 0 : false ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.message.getValue().getOperateType() == 1 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.message.getValue().getOperateType() == 1 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.message.getValue().getOperateType() != 1 ? viewModel.message.getValue().getOperateType() != 0 : false
        flag 10 (0x400L): viewModel.message.getValue().getOperateType() != 1 ? viewModel.message.getValue().getOperateType() != 0 : false
    flag mapping end*/
}
