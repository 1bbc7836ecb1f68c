/*
 * Binds the connect-failed screen's views to a ConnectFailedViewModel and a ClickProxy. Setters
 * and LiveData change callbacks only set bits in dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose inputs changed. The view
 * model's isNeedOpenHardware value decides which pair of views is visible, and its getHardwareName
 * value feeds the hardware-close text. Clicks on that text and on both buttons of the
 * TwoButtonView go through listeners that call back into this class, which forwards them to the
 * current ClickProxy.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import com.syretro.nebula.devicemanager.ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.syretro.nebula.devicemanager.ui.R;
import com.syretro.nebula.devicemanager.ui.view.adapter.DeviceMangerBindAdapter;
import com.syretro.nebula.devicemanager.ui.viewmodel.ConnectFailedViewModel;
import com.syretro.nebula.librarybase.base.ClickProxy;
import com.syretro.nebula.librarybase.widget.StatusBarView;
import com.syretro.nebula.librarybase.widget.TwoButtonView;

import unnamed.BottomClickAdapter;
import unnamed.ItemClickListener;
import unnamed.TopClickListener;

public class FragmentConnectFailedBindingLdrtlImpl extends FragmentConnectFailedBinding implements ItemClickListener.ItemClickCallback,
        TopClickListener.TopClickCallback,
        BottomClickAdapter.BottomClickCallback {

    @Nullable
    public static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // These views have no binding expression, so they are found by id. Each value is the
        // view's slot in the bindings array built by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sb_status, 7);
        sViewsWithIds.put(R.id.view2, 8);
        sViewsWithIds.put(R.id.tv_status, 9);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView statusIcon;

    @Nullable
    public final android.view.View.OnClickListener hardwareCloseClickListener;
    @Nullable
    public final TwoButtonView.OnTopBtnClickListener topClickListener;
    @Nullable
    public final TwoButtonView.OnBottomClickListener bottomClickListener;

    /**
     * The pending-change bits are 0x1 for the isNeedOpenHardware LiveData, 0x2 for the hardware
     * name LiveData, 0x4 for clickProxy, 0x8 for viewModel and 0x10 for a full invalidation. The
     * starting -1 is replaced by 0x10 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public FragmentConnectFailedBindingLdrtlImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has ten slots because the layout's views are indexed 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public FragmentConnectFailedBindingLdrtlImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the two LiveData values registered under
        // ids 0 and 1 in executeBindings.
        super(bindingComponent, root, 2
                , (StatusBarView) bindings[7]
                , (Toolbar) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TwoButtonView) bindings[6]
                , (ImageView) bindings[8]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags are cleared once mapBindings has used them to find these views.
        this.rootLayout.setTag(null);
        this.statusIcon = (ImageView) bindings[4];
        this.statusIcon.setTag(null);
        this.toolbar.setTag(null);
        this.hardwareCloseText.setTag(null);
        this.descriptionText.setTag(null);
        this.openHardwareText.setTag(null);
        this.buttons.setTag(null);
        setRootTag(root);
        // listeners
        hardwareCloseClickListener = new ItemClickListener(this, 1);
        topClickListener = new TopClickListener(this, 3);
        bottomClickListener = new BottomClickAdapter(this, 2);
        // This must run last. It sets bit 0x10, so the first executeBindings binds every view and
        // attaches the listeners created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so it replaces any pending bits. 0x10 passes every
            // mask tested in executeBindings, so one pass refreshes everything.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than clickProxy and viewModel return false, so the caller can tell the
        // variable was not handled.
        if (BR.clickProxy == variableId) {
            setClickProxy((ClickProxy) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ConnectFailedViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickProxy(@Nullable ClickProxy clickProxy) {
        // Bit 0x4 only reaches the toolbar navigation click in executeBindings, and other views
        // keep their current binding.
        this.mClickProxy = clickProxy;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    public void setViewModel(@Nullable ConnectFailedViewModel viewModel) {
        // Bit 0x8 is in both the visibility mask 0x19 and the name mask 0x1a, so a new view model
        // re-reads both LiveData values and re-registers them. Example: with only 0x8 set, 0x8 &
        // 0x14 = 0 and 0x8 & 0x10 = 0, so the toolbar click and the click listeners are not
        // rebound.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 for isNeedOpenHardware and
        // 1 for the hardware name. Any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onOpenHardwareChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onHardwareNameChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a fieldId equal to BR._all sets bit 0x1. Any other id returns false and sets no
     * bit.
     */
    public final boolean onOpenHardwareChanged(MutableLiveData<Boolean> openHardware, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * This follows the same rule as onOpenHardwareChanged but marks bit 0x2, which only the name
     * mask 0x1a picks up.
     */
    public final boolean onHardwareNameChanged(MutableLiveData<String> hardwareName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The local copy shadows the field. Taking and zeroing the flags under the lock means a
        // change that arrives while views are being updated sets fresh bits for the next pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MutableLiveData<Boolean> viewModelIsNeedOpenHardware = null;
        int viewGONEViewVISIBLE = 0;
        int viewVISIBLEViewGONE = 0;
        boolean openHardwareBoolean = false;
        Boolean openHardware = null;
        MutableLiveData<String> viewModelHardwareName = null;
        String hardwareName = null;
        ClickProxy clickProxy = this.mClickProxy;
        ConnectFailedViewModel viewModel = this.mViewModel;

        // 0x1b is the union of the two LiveData masks, so the view model is not read when only the
        // click proxy changed.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isNeedOpenHardware
                    viewModelIsNeedOpenHardware = viewModel.isNeedOpenHardware();
                }
                // This runs even when viewModel is null, so id 0 follows the current LiveData or
                // none at all, and onFieldChange case 0 stays in step with the view model.
                updateLiveDataRegistration(0, viewModelIsNeedOpenHardware);

                if (viewModelIsNeedOpenHardware != null) {
                    // read viewModel.isNeedOpenHardware.getValue()
                    openHardware = viewModelIsNeedOpenHardware.getValue();
                }
                // A null view model, LiveData or value unboxes to false. Example: with no view
                // model, the status icon and hardware-close text are GONE, and the description and
                // open-hardware texts are VISIBLE.
                openHardwareBoolean = ViewDataBinding.safeUnbox(openHardware);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (openHardwareBoolean) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }


                // read openHardware ? View.GONE : View.VISIBLE
                viewGONEViewVISIBLE = (openHardwareBoolean) ? View.GONE : View.VISIBLE;
                // read openHardware ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = (openHardwareBoolean) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.getHardwareName
                    viewModelHardwareName = viewModel.getHardwareName();
                }
                // The same registration rule as id 0 applies. hardwareName stays null when there
                // is no view model or no value.
                updateLiveDataRegistration(1, viewModelHardwareName);


                if (viewModelHardwareName != null) {
                    // read viewModel.getHardwareName.getValue()
                    hardwareName = viewModelHardwareName.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Both visibility values come from one boolean, so one pair of views is shown exactly
            // when the other pair is hidden.
            this.statusIcon.setVisibility(viewVISIBLEViewGONE);
            this.hardwareCloseText.setVisibility(viewVISIBLEViewGONE);
            this.descriptionText.setVisibility(viewGONEViewVISIBLE);
            this.openHardwareText.setVisibility(viewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // This runs for a new click proxy (0x4) or a full invalidation. A null proxy is passed
            // to the adapter as is.
            DeviceMangerBindAdapter.setNavigationClick(this.toolbar, clickProxy);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // This runs for a changed hardware name (0x2), a new view model or a full
            // invalidation, and hardwareName may be null.
            DeviceMangerBindAdapter.setHardWareCloseText(this.hardwareCloseText, hardwareName);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only a full invalidation attaches the listeners. They are created once in the
            // constructor and never replaced, so no other change needs to reattach them.
            this.hardwareCloseText.setOnClickListener(hardwareCloseClickListener);
            this.buttons.setOnBottomClick(bottomClickListener);
            this.buttons.setOnTopBtnClick(topClickListener);
        }
    }

    /**
     * A hardware-close click goes to ClickProxy.openHardWare. The field is read once, so the null
     * check and the call use the same reference even if setClickProxy runs in between. With no
     * proxy, the click does nothing.
     */
    @Override
    public final void onItemClick(int position, View clickView) {
        // localize variables for thread safety
        ClickProxy clickProxy = this.mClickProxy;
        boolean clickProxyJavaLangObjectNull = false;


        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {


            clickProxy.openHardWare();
        }
    }

    /**
     * A click on the top button calls retry on the current proxy, with the same single-read null
     * guard as onItemClick.
     */
    @Override
    public final void onTopClick(int position, View clickView) {
        // localize variables for thread safety
        ClickProxy clickProxy = this.mClickProxy;
        boolean clickProxyJavaLangObjectNull = false;


        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {


            clickProxy.retry();
        }
    }

    /**
     * A click on the bottom button calls back2Home on the current proxy, and a null proxy makes
     * the click a no-op.
     */
    @Override
    public final void onBottomClick(int position, View clickView) {
        // localize variables for thread safety
        ClickProxy clickProxy = this.mClickProxy;
        boolean clickProxyJavaLangObjectNull = false;


        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {


            clickProxy.back2Home();
        }
    }
}
