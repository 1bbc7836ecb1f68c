/*
 * Keeps the add-router-device screen's views in step with an AddRouterDeviceViewModel and a
 * ClickProxy through a dirty-bit scheme. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * refreshes just the views whose inputs changed. The view model's showPassword LiveData and
 * connectState ObservableInt are watched through local slots 0 and 1, which are registered again
 * on each pass that reads them. Bit 0x1 is showPassword, 0x2 connectState, 0x4 clickProxy, 0x8
 * viewModel and 0x10 a full refresh.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import com.syretro.nebula.devicemanager.ui.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.devicemanager.ui.R;


public class FragmentAddRouterDeviceBindingImpl extends FragmentAddRouterDeviceBinding {

    @Nullable
    public static ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the IDs of views that carry no binding expression to slots 10 to 14 of the bindings
     * array, so mapBindings can place them by ID.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 10);
        sViewsWithIds.put(R.id.icIcon, 11);
        sViewsWithIds.put(R.id.tvPwdErrorTip, 12);
        sViewsWithIds.put(R.id.ivFailed, 13);
        sViewsWithIds.put(R.id.tvFailed, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.TextView connectingText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout failedLayout;

    public FragmentAddRouterDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 is the size of the bindings array, covering slots 0 through 14 as read by the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentAddRouterDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.syretro.nebula.librarybase.widget.TwoButtonView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (com.syretro.nebula.librarybase.widget.StatusBarView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            );
        // Each bound view's tag is reset to null once the view has been taken from the bindings
        // array.
        this.buttons.setTag(null);
        this.containerLayout.setTag(null);
        this.inputEdit.setTag(null);
        this.icon.setTag(null);
        // contentLayout, connectingText and failedLayout are fields of this class rather than the
        // base class, so they can only be assigned after super returns.
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.connectingText = (android.widget.TextView) bindings[3];
        this.connectingText.setTag(null);
        this.failedLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.failedLayout.setTag(null);
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        this.separatorView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every bound view, even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x10 alone meets every mask tested
                // in executeBindings (0x1b, 0x19, 0x1a and 0x14).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable ID other than clickProxy and viewModel; a value of the
        // wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.clickProxy == variableId) {
            setClickProxy((com.syretro.nebula.librarybase.base.ClickProxy) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.syretro.nebula.devicemanager.ui.viewmodel.AddRouterDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickProxy(@Nullable com.syretro.nebula.librarybase.base.ClickProxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized(this) {
            // Only the toolbar navigation step (mask 0x14) depends on this bit, so replacing the
            // proxy does not re-read the view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.syretro.nebula.devicemanager.ui.viewmodel.AddRouterDeviceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both the 0x19 and 0x1a masks, so a new view model makes the next pass
            // re-read showPassword and connectState and move both registrations to the new model's
            // observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration or
        // updateRegistration in executeBindings; the return value reports whether the change
        // dirtied this binding.
        switch (localFieldId) {
            case 0 :
                return onShowPasswordChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onConnectStateChange((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onShowPasswordChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowPassword, int fieldId) {
        // Only whole-object changes (BR._all) are tracked; a change reported for a specific
        // property ID is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onConnectStateChange(androidx.databinding.ObservableInt ConnectState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means a change that arrives while this
            // pass runs sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelConnectStateEqualsDEVICECONNECTFAILED = false;
        boolean viewModelConnectStateNotEqualsDEVICECONNECTING = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowPassword = null;
        java.lang.Boolean viewModelShowPasswordGetValue = null;
        boolean viewModelConnectStateEqualsDEVICECONNECTING = false;
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = this.clickProxy;
        android.graphics.drawable.Drawable viewModelShowPasswordBooleanTrueIconAndroidDrawableIconPasswordHintIconAndroidDrawableIconPasswordShow = null;
        androidx.databinding.ObservableInt viewModelConnectState = null;
        boolean viewModelConnectStateNotEqualsDEVICECONNECTFAILED = false;
        java.lang.String buttonsTopText = null;
        com.syretro.nebula.devicemanager.ui.viewmodel.AddRouterDeviceViewModel viewModel = this.viewModel;
        int viewModelConnectStateInt = 0;

        // 0x1b is the union of the showPassword mask 0x19 and the connectState mask 0x1a; when
        // only 0x4 is set, both reads are skipped.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showPassword
                    viewModelShowPassword = viewModel.getShowPassword();
                }
                // Called even when the LiveData is null, so slot 0 follows the showPassword of
                // whichever view model is current.
                updateLiveDataRegistration(0, viewModelShowPassword);

                if (viewModelShowPassword != null) {
                    // read viewModel.showPassword.getValue()
                    viewModelShowPasswordGetValue = viewModelShowPassword.getValue();
                }
                // safeUnbox turns a null value or a missing view model into false, which selects
                // icon_password_show; true selects icon_password_hint.
                boolean viewModelShowPasswordBooleanTrue = ViewDataBinding.safeUnbox(viewModelShowPasswordGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelShowPasswordBooleanTrue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read viewModel.showPassword.getValue() ? @drawable/icon_password_hint : @drawable/icon_password_show
                viewModelShowPasswordBooleanTrueIconAndroidDrawableIconPasswordHintIconAndroidDrawableIconPasswordShow = viewModelShowPasswordBooleanTrue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), R.drawable.icon_password_hint) : androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), R.drawable.icon_password_show);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.connectState
                    viewModelConnectState = viewModel.getConnectState();
                }
                // Slot 1 is the ObservableInt registration, so updates to connectState reach
                // onConnectStateChange.
                updateRegistration(1, viewModelConnectState);

                if (viewModelConnectState != null) {
                    // read viewModel.connectState.get()
                    viewModelConnectStateInt = viewModelConnectState.get();
                }
                com.syretro.nebula.devicemanager.ui.viewmodel.AddRouterDeviceViewModel.DeviceConnectState viewModelConnectStateDEVICECONNECTFAILED = com.syretro.nebula.devicemanager.ui.viewmodel.AddRouterDeviceViewModel.DeviceConnectState.DEVICE_CONNECT_FAILED;
                // connectState is compared with the ordinals of DeviceConnectState constants, so
                // it must hold an ordinal; with no view model or state it stays 0 and is compared
                // like any other value.
                viewModelConnectStateEqualsDEVICECONNECTFAILED = viewModelConnectStateInt == viewModelConnectStateDEVICECONNECTFAILED.ordinal();
                com.syretro.nebula.devicemanager.ui.viewmodel.AddRouterDeviceViewModel.DeviceConnectState viewModelConnectStateDEVICECONNECTING = com.syretro.nebula.devicemanager.ui.viewmodel.AddRouterDeviceViewModel.DeviceConnectState.DEVICE_CONNECTING;
                viewModelConnectStateNotEqualsDEVICECONNECTING = viewModelConnectStateInt != viewModelConnectStateDEVICECONNECTING.ordinal();
                viewModelConnectStateEqualsDEVICECONNECTING = viewModelConnectStateInt == viewModelConnectStateDEVICECONNECTING.ordinal();
                viewModelConnectStateNotEqualsDEVICECONNECTFAILED = viewModelConnectStateInt != viewModelConnectStateDEVICECONNECTFAILED.ordinal();
                // read (viewModel.connectState.get()) == (2)
                boolean viewModelConnectStateInt2 = (viewModelConnectStateInt) == (2);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelConnectStateInt2) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // The top button text compares the state with the literal 2 rather than an
                // ordinal: a value of 2 picks module_device_watch_retry, and any other value picks
                // module_device_wifi_router_add_device_connection_binding.
                buttonsTopText = (viewModelConnectStateInt2) ? (buttons.getResources().getString(R.string.module_device_watch_retry)) : (buttons.getResources().getString(R.string.module_device_wifi_router_add_device_connection_binding));
            }
        }
        // Every flag used below was computed in the 0x1a branch above, so this block and that
        // branch must keep the same mask.
        if ((dirtyFlags & 0x1aL) != 0) {

            // Example: if the state equals DEVICE_CONNECTING's ordinal, the buttons, input field,
            // icon, title and separator get false, connectingText gets true, contentLayout gets
            // true and failedLayout gets false.
            com.syretro.nebula.librarybase.base.adapter.ViewAdapter.setVisibility(this.buttons, viewModelConnectStateNotEqualsDEVICECONNECTING);
            this.buttons.setTopText(buttonsTopText);
            com.syretro.nebula.librarybase.base.adapter.ViewAdapter.setVisibility(this.inputEdit, viewModelConnectStateNotEqualsDEVICECONNECTING);
            com.syretro.nebula.librarybase.base.adapter.ViewAdapter.setVisibility(this.icon, viewModelConnectStateNotEqualsDEVICECONNECTING);
            com.syretro.nebula.librarybase.base.adapter.ViewAdapter.setVisibility(this.contentLayout, viewModelConnectStateNotEqualsDEVICECONNECTFAILED);
            com.syretro.nebula.librarybase.base.adapter.ViewAdapter.setVisibility(this.connectingText, viewModelConnectStateEqualsDEVICECONNECTING);
            com.syretro.nebula.librarybase.base.adapter.ViewAdapter.setVisibility(this.failedLayout, viewModelConnectStateEqualsDEVICECONNECTFAILED);
            com.syretro.nebula.librarybase.base.adapter.ViewAdapter.setVisibility(this.titleText, viewModelConnectStateNotEqualsDEVICECONNECTING);
            com.syretro.nebula.librarybase.base.adapter.ViewAdapter.setVisibility(this.separatorView, viewModelConnectStateNotEqualsDEVICECONNECTING);
        }
        // The icon drawable is applied again only when showPassword, the view model or a full
        // refresh is dirty.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, viewModelShowPasswordBooleanTrueIconAndroidDrawableIconPasswordHintIconAndroidDrawableIconPasswordShow);
        }
        // The proxy is passed to the toolbar navigation adapter as it is, null included.
        if ((dirtyFlags & 0x14L) != 0) {

            com.syretro.nebula.devicemanager.ui.view.adapter.DeviceMangerBindAdapter.setNavigationClick(this.toolbar, clickProxy);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
