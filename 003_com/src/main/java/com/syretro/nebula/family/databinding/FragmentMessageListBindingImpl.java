/*
 * Binds a message-list screen to a MessageViewModel, a RecyclerView adapter and a click proxy
 * through Android data binding. Setters and LiveData change callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under a lock and reads the unread
 * count and the message list only when their bits are set. It then updates the header's right
 * icon, the empty-state layout's visibility and the list adapter. Bits are 0x1 unread-count
 * LiveData, 0x2 message-list LiveData, 0x4 clickProxy, 0x8 adapter, 0x10 viewModel and 0x20 full
 * invalidation; only 0x20 installs the header click listeners, which reach the click proxy through
 * _internalCallbackOnClick.
 */
package com.syretro.nebula.family.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.family.BR;
import com.syretro.nebula.family.R;
import com.syretro.nebula.family.generated.callback.OnClickListener;

public class FragmentMessageListBindingImpl extends FragmentMessageListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have no binding expression to their slot in the bindings array,
        // so mapBindings also fills slots 4 (status bar) and 5 (empty image).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 4);
        sViewsWithIds.put(R.id.iv_empty, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public FragmentMessageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the bindings array for slots 0 to 5: tagged views 0 to 3 plus the two
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMessageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: LiveData slot 0 (unread count) and slot 1
        // (message list), matching the ids passed to updateLiveDataRegistration and the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.transsion.iot.widget.head.IOTHeadView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.syretro.nebula.librarybase.widget.StatusBarView) bindings[4]
            );
        this.headView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rvMessageList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 2);
        mCallback18 = new OnClickListener(this, 1);
        // Sets the full-invalidation bit so the first executeBindings does every step, including
        // installing these listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 is part of the masks 0x31, 0x32 and 0x3a, so it
                // alone makes every section of executeBindings run.
                mDirtyFlags = 0x20L;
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
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // value was not taken.
        boolean variableSet = true;
        if (BR.clickProxy == variableId) {
            setClickProxy((com.syretro.nebula.librarybase.base.ClickProxy) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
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
            // No mask in executeBindings contains 0x4, so a new click proxy changes no view; the
            // click callbacks read mClickProxy when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x8 appears only in mask 0x3a, so an adapter change only re-runs the RecyclerView
            // adapter step.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.syretro.nebula.family.ui.viewmodel.MessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every mask, so a new view model re-reads both LiveData values and
            // re-registers both observers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true tells the
        // base class that a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUnreadMessageCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelMessageList((androidx.lifecycle.MutableLiveData<java.util.List<com.syretro.nebula.family.bean.MessageBean>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUnreadMessageCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelUnreadMessageCount, int fieldId) {
        // Only a BR._all notification marks slot 0 dirty; any other field id is ignored and causes
        // no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageList(androidx.lifecycle.MutableLiveData<java.util.List<com.syretro.nebula.family.bean.MessageBean>> ViewModelMessageList, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive while binding runs set
            // fresh bits and get a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int PARAMViewVISIBLEVISGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelUnreadMessageCount = null;
        java.lang.Integer viewModelUnreadMessageCountGet = null;
        int viewModelUnreadMessageCountInt = 0;
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
        androidx.lifecycle.MutableLiveData<java.util.List<com.syretro.nebula.family.bean.MessageBean>> viewModelMessageList = null;
        androidx.recyclerview.widget.RecyclerView.Adapter<? extends androidx.recyclerview.widget.RecyclerView.ViewHolder> adapter = mAdapter;
        java.util.List<com.syretro.nebula.family.bean.MessageBean> viewModelMessageListGet = null;
        android.graphics.drawable.Drawable isUnreadMessageCountZeroHeadViewContextGetDrawableR_drawable_family_ic_clean_upViewModelBindingUtilsGetDrawableLive = null;
        com.syretro.nebula.family.ui.viewmodel.MessageViewModel viewModel = mViewModel;
        boolean isMessageListSizeInt0 = false;
        int messageListSize = 0;
        boolean isUnreadMessageCountZero = false;

        // 0x3b is every bit that needs view-model data (all except 0x4), so a click-proxy-only
        // change skips these reads.
        if ((dirtyFlags & 0x3bL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.unreadMessageCount
                        viewModelUnreadMessageCount = viewModel.getUnreadMessageCount();
                    }
                    // Runs on every pass through this branch, so the observer follows whichever
                    // LiveData the current view model returns, or none when it is null.
                    updateLiveDataRegistration(0, viewModelUnreadMessageCount);


                    if (viewModelUnreadMessageCount != null) {
                        // read viewModel.unreadMessageCount.getValue()
                        viewModelUnreadMessageCountGet = viewModelUnreadMessageCount.getValue();
                    }


                    // read ViewModelUnreadMessageCountgetValueInt
                    viewModelUnreadMessageCountInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUnreadMessageCountGet);
                    // read isUnreadMessageCountZero
                    isUnreadMessageCountZero = (viewModelUnreadMessageCountInt) == (0);
                if((dirtyFlags & 0x31L) != 0) {
                    if(isUnreadMessageCountZero) {
                            // Records which branch was taken in bits 0x100 and 0x200; these bits
                            // are not tested later in this method.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read isUnreadMessageCountZero ? @drawable/family_ic_clean_up_disable : @drawable/family_ic_clean_up
                    isUnreadMessageCountZeroHeadViewContextGetDrawableR_drawable_family_ic_clean_upViewModelBindingUtilsGetDrawableLive = ((isUnreadMessageCountZero) ? (AppCompatResources.getDrawable(this.headView.getContext(), R.drawable.family_ic_clean_up_disable)) : (AppCompatResources.getDrawable(this.headView.getContext(), R.drawable.family_ic_clean_up)));
            }
            if ((dirtyFlags & 0x3aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.messageList
                        viewModelMessageList = viewModel.getMessageList();
                    }
                    updateLiveDataRegistration(1, viewModelMessageList);


                    if (viewModelMessageList != null) {
                        // read viewModel.messageList.getValue()
                        viewModelMessageListGet = viewModelMessageList.getValue();
                    }
                // 0x32 leaves out the adapter bit 0x8, so an adapter-only change skips the size
                // and visibility work.
                if ((dirtyFlags & 0x32L) != 0) {



                        // A null list leaves messageListSize at 0. A null list shows the
                        // empty-state layout (VISIBLE), while a list of 3 items hides it (GONE).
                        if (viewModelMessageListGet != null) {
                            // read viewModel.messageList.getValue().size()
                            messageListSize = viewModelMessageListGet.size();
                        }


                        // read viewModel.messageList.getValue().size() == 0
                        isMessageListSizeInt0 = (messageListSize) == (0);
                    if((dirtyFlags & 0x32L) != 0) {
                        if(isMessageListSizeInt0) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // read isMessageListSizeInt0 ? View.VISIBLE : View.GONE
                    PARAMViewVISIBLEVISGONE = ((isMessageListSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                }
            }
        }
        // Only full invalidation installs the header listeners; the listener objects are created
        // once in the constructor and reused.
        if ((dirtyFlags & 0x20L) != 0) {

            this.headView.setOnLeftClick(mCallback18);
            this.headView.setOnRightClick(mCallback19);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.transsion.iot.widget.head.IOTHeadView.setRightImg(this.headView, isUnreadMessageCountZeroHeadViewContextGetDrawableR_drawable_family_ic_clean_upViewModelBindingUtilsGetDrawableLive, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView3.setVisibility(PARAMViewVISIBLEVISGONE);
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            // Adapter and list are passed together, so this runs whenever either changes (0x8 or
            // 0x2) as well as on 0x10 and 0x20.
            com.transsion.iot.commons.adapter.CommonBindAdapter.setAdapter(this.rvMessageList, adapter, viewModelMessageListGet);
        }
    }
    /**
     * Each OnClickListener calls this with the id it was created with. A null click proxy makes
     * the click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickProxy
                com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {




                    // The header's left click (id 1) goes to the navigation handler.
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




                    // The header's right click (id 2), the button that shows the clean-up icon,
                    // goes to onAddBtnClick.
                    clickProxy.onAddBtnClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
