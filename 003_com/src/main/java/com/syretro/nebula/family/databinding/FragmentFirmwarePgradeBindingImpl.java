/*
 * Binds a firmware upgrade screen to a RouterDeviceViewModel and a ClickProxy. Setters and
 * observable-field change callbacks OR bits into mDirtyFlags and then request a rebind.
 * executeBindings takes and clears those bits under the instance lock, recomputes only the values
 * whose bits are set, and pushes them into the views. The upgrade state picks the button text and
 * which of two containers is visible; the version bean fills the two version rows and the
 * description; the icon field feeds the device image. Header and button clicks pass through two
 * callback objects that read the current click proxy only when a click happens.
 */
package com.syretro.nebula.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syretro.nebula.family.BR;
import com.syretro.nebula.family.R;
import com.syretro.nebula.family.ui.viewmodel.RouterDeviceViewModel;
import com.syretro.nebula.librarybase.base.ClickProxy;

/**
 * Implements both callback listener interfaces so the two callback objects built in the
 * constructor can route their events back here by source id.
 */
public class FragmentFirmwarePgradeBindingImpl extends FragmentFirmwarePgradeBinding implements com.syretro.nebula.family.generated.callback.Function0.Listener, com.syretro.nebula.family.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression; the numbers are their slots in the array
        // that mapBindings fills, placed after the bound slots 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 9);
        sViewsWithIds.put(R.id.ivFailed, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container whose visibility follows the upgrade state: it is passed true when the state is
     * true.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Container passed the inverse of the upgrade state, so it gets true when the state is false
     * or null.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    // listeners
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback52;
    /**
     * Header left-click callback; mCallback52, the Function0 above, serves the upgrade button's
     * top click.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public FragmentFirmwarePgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, one for each index 0 to 10 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentFirmwarePgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields this binding watches: mIcon as local field 0 and
        // upgradeState as local field 1.
        super(bindingComponent, root, 2
            , (com.syretro.nebula.librarybase.widget.TwoButtonView) bindings[8]
            , (com.transsion.iot.widget.head.IOTHeadView) bindings[1]
            , (com.syretro.nebula.librarybase.widget.ItemView) bindings[4]
            , (com.syretro.nebula.librarybase.widget.ItemView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (com.syretro.nebula.librarybase.widget.StatusBarView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags removes the binding markers the layout put on these views, so they are
        // not left behind as ordinary view tags.
        this.btUpgrade.setTag(null);
        this.headView.setTag(null);
        this.itemViewCurrentVersion.setTag(null);
        this.itemViewNewVersion.setTag(null);
        this.ivDevice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.syretro.nebula.family.generated.callback.Function0(this, 2);
        mCallback51 = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view; it has to run
        // after the callbacks exist because the full-invalidation branch hands them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is enough, since every mask tested in
                // executeBindings (0x1b, 0x19, 0x18, 0x1a, 0x10) contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag waits for executeBindings, including a clickProxy-only 0x4
            // change that updates no view.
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
            setViewModel((RouterDeviceViewModel) variable);
        }
        else {
            // Unknown variable ids are left alone and reported with false, so the caller can tell
            // the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickProxy(@Nullable ClickProxy ClickProxy) {
        // Bit 0x4 is in no mask executeBindings tests, because the click callbacks read
        // mClickProxy when fired; a new proxy takes effect without any view update.
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable RouterDeviceViewModel ViewModel) {
        // Bit 0x8 is in every view-model mask, so swapping the model re-reads the icon, the
        // version bean and the upgrade state and moves both field registrations to the new model's
        // fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for mIcon, 1 for upgradeState;
        // any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMIcon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUpgradeState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMIcon(androidx.databinding.ObservableField<java.lang.String> ViewModelMIcon, int fieldId) {
        // Only a whole-value change notification (BR._all), which ObservableField.set sends,
        // counts; returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpgradeState(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelUpgradeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 reruns only the upgrade-state branch and the button text and
                    // container visibility it drives.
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
            // Copying and then zeroing under the lock means a change arriving during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelMIcon = null;
        java.lang.String javaLangStringViewModelMRouterVersionBeanCurVer = null;
        java.lang.String viewModelMRouterVersionBeanDes = null;
        java.lang.String viewModelMIconGet = null;
        com.syretro.nebula.librarybase.interfaces.router.bean.RouterVersionBean viewModelMRouterVersionBean = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelUpgradeState = null;
        java.lang.String javaLangStringViewModelMRouterVersionBeanLatestVer = null;
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
        com.syretro.nebula.family.ui.viewmodel.RouterDeviceViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelUpgradeStateGet = null;
        java.lang.String viewModelUpgradeStateViewModelUpgradeStateGetBtUpgradeAndroidStringModuleDeviceWifiRouterUpdataButtonBtUpgradeAndroidStringModuleDeviceWatchRetry = null;
        boolean viewModelUpgradeStateGetSafeUnbox = false;
        boolean viewModelUpgradeStateGetSafeUnboxNot = false;
        boolean viewModelUpgradeStateGetSafeUnboxNotSafeUnbox = false;
        java.lang.String javaLangStringBuilderVViewModelMRouterVersionBeanCurVer = null;
        java.lang.String javaLangStringBuilderVViewModelMRouterVersionBeanLatestVer = null;

        // 0x1b is the union of the three value branches below (icon, version bean, upgrade state);
        // a clickProxy-only change skips all of them.
        if ((dirtyFlags & 0x1bL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mIcon
                        viewModelMIcon = viewModel.getMIcon();
                    }
                    // Registration is renewed on every pass so the listener follows the current
                    // field; with no view model a null is passed, which drops the old
                    // registration.
                    updateRegistration(0, viewModelMIcon);
            
                    if (viewModelMIcon != null) {
                        // read viewModel.mIcon.get()
                        viewModelMIconGet = viewModelMIcon.get();
                    }
                }
                // The version bean is read through a plain getter, not an observable, so it is
                // re-read only when the view model is replaced or everything is invalidated (mask
                // 0x18).
                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mRouterVersionBean
                        viewModelMRouterVersionBean = viewModel.getMRouterVersionBean();
                    }


                    // With no bean, des and both versions stay null.
                    if (viewModelMRouterVersionBean != null) {
                        // read viewModel.mRouterVersionBean.des
                        viewModelMRouterVersionBeanDes = viewModelMRouterVersionBean.getDes();
                        // read viewModel.mRouterVersionBean.curVer
                        javaLangStringViewModelMRouterVersionBeanCurVer = viewModelMRouterVersionBean.getCurVer();
                        // read viewModel.mRouterVersionBean.latestVer
                        javaLangStringViewModelMRouterVersionBeanLatestVer = viewModelMRouterVersionBean.getLatestVer();
                    }


                    // Prefixes each version with "v": a curVer of "1.2" is shown as "v1.2".
                    javaLangStringBuilderVViewModelMRouterVersionBeanCurVer = new StringBuilder().append("v")
                            .append(javaLangStringViewModelMRouterVersionBeanCurVer).toString();
                    javaLangStringBuilderVViewModelMRouterVersionBeanLatestVer = new StringBuilder().append("v")
                            .append(javaLangStringViewModelMRouterVersionBeanLatestVer).toString();
                }
                // Mask 0x1a: a change to upgradeState, a new view model, or a full invalidation.
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.upgradeState
                        viewModelUpgradeState = viewModel.getUpgradeState();
                    }
                    updateRegistration(1, viewModelUpgradeState);
            
                    // safeUnbox turns a null Boolean into false, so a missing view model, field or
                    // value is treated as false: retry text on the button, false for mboundView2
                    // and true for mboundView7.
                    if (viewModelUpgradeState != null) {
                        // read viewModel.upgradeState.get()
                        viewModelUpgradeStateGet = viewModelUpgradeState.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.upgradeState.get())
                    viewModelUpgradeStateGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUpgradeStateGet);
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelUpgradeStateGetSafeUnbox) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                    // read !(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.upgradeState.get()))
                    viewModelUpgradeStateGetSafeUnboxNot = !viewModelUpgradeStateGetSafeUnbox;
                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.upgradeState.get())) ? (com.syretro.nebula.family.R.string.module_device_wifi_router_updata_button) : (com.syretro.nebula.family.R.string.module_device_watch_retry)
                    viewModelUpgradeStateViewModelUpgradeStateGetBtUpgradeAndroidStringModuleDeviceWifiRouterUpdataButtonBtUpgradeAndroidStringModuleDeviceWatchRetry = ((viewModelUpgradeStateGetSafeUnbox) ? (btUpgrade.getResources().getString(R.string.module_device_wifi_router_updata_button)) : (btUpgrade.getResources().getString(R.string.module_device_watch_retry)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.upgradeState.get())))
                    viewModelUpgradeStateGetSafeUnboxNotSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(viewModelUpgradeStateGetSafeUnboxNot));
                }
        }

        // Bit 0x10 is set only by invalidateAll, so the listeners and the fixed row labels are
        // applied once per full invalidation, not on every data change.
        if ((dirtyFlags & 0x10L) != 0) {

            com.syretro.nebula.librarybase.widget.TwoButtonView.setOnTopClickListener(this.btUpgrade, mCallback52);
            this.headView.setOnLeftClick(mCallback51);
            // The label resource is formatted with a single space as its argument, then every
            // colon in the result becomes a space, so the label shows with no colon.
            com.syretro.nebula.librarybase.widget.ItemView.setLeftText(this.itemViewCurrentVersion, itemViewCurrentVersion.getResources().getString(R.string.module_device_wifi_router_updata_current_version, new Object[]{' '}).replace(':', ' '));
            com.syretro.nebula.librarybase.widget.ItemView.setLeftText(this.itemViewNewVersion, itemViewNewVersion.getResources().getString(R.string.module_device_wifi_router_updata_has_new_version, new Object[]{' '}).replace(':', ' '));
        }

        if ((dirtyFlags & 0x1aL) != 0) {

            this.btUpgrade.setTopText(viewModelUpgradeStateViewModelUpgradeStateGetBtUpgradeAndroidStringModuleDeviceWifiRouterUpdataButtonBtUpgradeAndroidStringModuleDeviceWatchRetry);
            // The two containers always receive opposite booleans computed from the same upgrade
            // state.
            com.syretro.nebula.librarybase.base.adapter.ViewAdapter.setVisibility(this.mboundView2, viewModelUpgradeStateGetSafeUnbox);
            com.syretro.nebula.librarybase.base.adapter.ViewAdapter.setVisibility(this.mboundView7, viewModelUpgradeStateGetSafeUnboxNotSafeUnbox);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Uses mask 0x18, the same as the branch that computed these strings; with no bean the
            // description is set to null.
            com.syretro.nebula.librarybase.widget.ItemView.setRightText(this.itemViewCurrentVersion, javaLangStringBuilderVViewModelMRouterVersionBeanCurVer);
            com.syretro.nebula.librarybase.widget.ItemView.setRightText(this.itemViewNewVersion, javaLangStringBuilderVViewModelMRouterVersionBeanLatestVer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelMRouterVersionBeanDes);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Passes the icon URL with 0 and a null drawable as the extra arguments; with no icon
            // value the URL passed is null.
            com.syretro.nebula.family.utils.FamilyBindAdapter.setImageNetUrl(this.ivDevice, viewModelMIconGet, 0, (android.graphics.drawable.Drawable) null);
        }
    }
    // callback impls
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
            // clickProxy
            com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
            // clickProxy != null
            boolean clickProxyJavaLangObjectNull = false;
            // clickProxy.onAddBtnClick()
            clickProxyJavaLangObjectNull = (clickProxy) != (null);
            // The proxy is copied into a local when clicked, so a proxy set after binding is used,
            // and a null proxy makes the click do nothing.
            if (clickProxyJavaLangObjectNull) {




                clickProxy.onAddBtnClick();
            }
            // Returns null for the Kotlin Unit result, so the caller gets no value back.
            return null;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
            // clickProxy != null
            boolean clickProxyJavaLangObjectNull = false;
            // clickProxy
            com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
            // clickProxy != null
            clickProxyJavaLangObjectNull = (clickProxy) != (null);
            if (clickProxyJavaLangObjectNull) {




                // sourceId is ignored because only the header's left click uses this click
                // interface here.
                clickProxy.headViewLeftClick();
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mIcon
        flag 1 (0x2L): viewModel.upgradeState
        flag 2 (0x4L): clickProxy
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(viewModel.upgradeState.get()) is false
        flag 6 (0x40L): safeUnbox(viewModel.upgradeState.get()) is true
    flag mapping end*/
}
