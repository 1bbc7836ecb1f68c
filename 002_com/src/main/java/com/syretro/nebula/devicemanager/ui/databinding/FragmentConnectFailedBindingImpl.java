/*
 * Binds the connect-failed screen to a ConnectFailedViewModel and a ClickProxy, using the same
 * scheme: setters and observers set dirty bits, and executeBindings consumes them. The view
 * model's needOpenHardware and hardwareName LiveData occupy local slots 0 and 1. The bits are 0x1
 * needOpenHardware, 0x2 hardwareName, 0x4 clickProxy, 0x8 viewModel and 0x10 full refresh. Three
 * click listeners are created once in the constructor and route taps back into this class's
 * callback methods, which forward them to the current ClickProxy.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import com.syretro.nebula.devicemanager.ui.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.devicemanager.ui.R;

import unnamed.BottomClickAdapter;
import unnamed.ItemClickListener;
import unnamed.TopClickListener;

public class FragmentConnectFailedBindingImpl extends FragmentConnectFailedBinding implements ItemClickListener.ItemClickCallback, TopClickListener.TopClickCallback, BottomClickAdapter.BottomClickCallback {

    @Nullable
    public static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // IDs of views with no binding expression, placed in slots 6 to 8 of the bindings array.
        sViewsWithIds.put(R.id.sb_status, 6);
        sViewsWithIds.put(R.id.view2, 7);
        sViewsWithIds.put(R.id.tv_status, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener hardwareCloseClickListener;
    @Nullable
    public final com.syretro.nebula.librarybase.widget.TwoButtonView.OnTopBtnClickListener topBtnClickListener;
    @Nullable
    public final com.syretro.nebula.librarybase.widget.TwoButtonView.OnBottomClickListener bottomClickListener;

    public FragmentConnectFailedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 through 8 are used, so the bindings array has size 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentConnectFailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two LiveData slots handled in onFieldChange.
        super(bindingComponent, root, 2
            , (com.syretro.nebula.librarybase.widget.StatusBarView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.syretro.nebula.librarybase.widget.TwoButtonView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            );
        // rootLayout is slot 0, the layout's root, and belongs to this class rather than the base
        // class.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        this.hardwareCloseText.setTag(null);
        this.descriptionText.setTag(null);
        this.openHardwareText.setTag(null);
        this.buttons.setTag(null);
        setRootTag(root);
        // listeners
        hardwareCloseClickListener = new ItemClickListener(this, 1);
        // Each listener receives this binding as its callback along with a source id (1, 3, 2);
        // the callbacks below ignore the id and act by which method is called. The listeners are
        // built before invalidateAll, so they exist when the first full pass attaches them.
        topBtnClickListener = new TopClickListener(this, 3);
        bottomClickListener = new BottomClickAdapter(this, 2);
        // Sets 0x10, the only bit that attaches the click listeners, so they are attached on the
        // first pass and again after any later invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Unknown variable IDs return false; clickProxy and viewModel values are cast to their
        // declared types.
        boolean variableSet = true;
        if (BR.clickProxy == variableId) {
            setClickProxy((com.syretro.nebula.librarybase.base.ClickProxy) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.syretro.nebula.devicemanager.ui.viewmodel.ConnectFailedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickProxy(@Nullable com.syretro.nebula.librarybase.base.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // A new proxy needs no reattached listeners because the callbacks read mClickProxy at
            // click time; this bit refreshes only the toolbar navigation click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.syretro.nebula.devicemanager.ui.viewmodel.ConnectFailedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model sets 0x8, which drives both LiveData branches and moves slots 0 and
            // 1 to the new model's LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNeedOpenHardwareChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onHardwareNameChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onNeedOpenHardwareChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NeedOpenHardware, int fieldId) {
        // Only BR._all changes mark needOpenHardware dirty; any other field ID returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHardwareNameChange(androidx.lifecycle.MutableLiveData<java.lang.String> HardwareName, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNeedOpenHardware = null;
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
        int viewModelNeedOpenHardwareInt0ViewGONEViewVISIBLE = 0;
        com.syretro.nebula.devicemanager.ui.viewmodel.ConnectFailedViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelNeedOpenHardwareGetValue = null;
        int viewModelNeedOpenHardwareInt0ViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHardwareName = null;
        java.lang.String viewModelHardwareName1 = null;

        // 0x1b covers both LiveData branches; a change to clickProxy alone (0x4) skips them and
        // leaves the visibility and text steps below untouched.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.needOpenHardware
                    viewModelNeedOpenHardware = viewModel.isNeedOpenHardware();
                }
                // isNeedOpenHardware returns the LiveData itself; registering it in slot 0, even
                // when null, keeps change callbacks tied to the current model.
                updateLiveDataRegistration(0, viewModelNeedOpenHardware);

                if (viewModelNeedOpenHardware != null) {
                    // read viewModel.needOpenHardware.getValue()
                    viewModelNeedOpenHardwareGetValue = viewModelNeedOpenHardware.getValue();
                }
                // A null value or a missing view model unboxes to false. Example: true gives
                // VISIBLE to the hardware-close text and GONE to the description and open-hardware
                // texts, and false reverses both.
                boolean viewModelNeedOpenHardwareBooleanTrue = ViewDataBinding.safeUnbox(viewModelNeedOpenHardwareGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelNeedOpenHardwareBooleanTrue) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                // read viewModel.needOpenHardware.getValue() ? View.GONE : View.VISIBLE
                viewModelNeedOpenHardwareInt0ViewGONEViewVISIBLE = ((viewModelNeedOpenHardwareBooleanTrue)? (android.view.View.GONE):(android.view.View.VISIBLE));
                // read viewModel.needOpenHardware.getValue() ? View.VISIBLE : View.GONE
                viewModelNeedOpenHardwareInt0ViewVISIBLEViewGONE = ((viewModelNeedOpenHardwareBooleanTrue)? (android.view.View.VISIBLE):(android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hardwareName
                        viewModelHardwareName = viewModel.getHardwareName();
                    }
                    // Slot 1 watches hardwareName; its current string, which may be null, is
                    // passed to setHardWareCloseText below.
                    updateLiveDataRegistration(1, viewModelHardwareName);


                    if (viewModelHardwareName != null) {
                        // read viewModel.hardwareName.getValue()
                        viewModelHardwareName1 = viewModelHardwareName.getValue();
                    }
            }
        }
        // The toolbar navigation click is refreshed only for a new proxy or a full refresh.
        if ((dirtyFlags & 0x14L) != 0) {

            com.syretro.nebula.devicemanager.ui.view.adapter.DeviceMangerBindAdapter.setNavigationClick(this.toolbar, clickProxy);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.syretro.nebula.devicemanager.ui.view.adapter.DeviceMangerBindAdapter.setHardWareCloseText(this.hardwareCloseText, viewModelHardwareName1);
        }
        // Listeners are attached only on a full refresh; they are the same final objects each
        // time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.hardwareCloseText.setOnClickListener(hardwareCloseClickListener);
            this.buttons.setOnBottomClick(bottomClickListener);
            this.buttons.setOnTopBtnClick(topBtnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The hardware-close text always takes the opposite visibility from the other two
            // texts, so one group is VISIBLE while the other is GONE.
            this.hardwareCloseText.setVisibility(viewModelNeedOpenHardwareInt0ViewVISIBLEViewGONE);
            this.descriptionText.setVisibility(viewModelNeedOpenHardwareInt0ViewGONEViewVISIBLE);
            this.openHardwareText.setVisibility(viewModelNeedOpenHardwareInt0ViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // clickProxy
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;



        // A tap on the hardware-close text calls openHardWare only when a proxy has been set; with
        // no proxy the tap does nothing.
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {




            clickProxy.openHardWare();
        }
    }
    @Override
    public final void onTopClick(int sourceId , android.view.View view) {
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;
        // clickProxy
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;



        // The top button of the TwoButtonView maps to retry; a null proxy drops the tap.
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {




            clickProxy.retry();
        }
    }
    @Override
    public final void onBottomClick(int sourceId , android.view.View view) {
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;
        // clickProxy
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;



        // The bottom button maps to back2Home, with the same null check.
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {




            clickProxy.back2Home();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
