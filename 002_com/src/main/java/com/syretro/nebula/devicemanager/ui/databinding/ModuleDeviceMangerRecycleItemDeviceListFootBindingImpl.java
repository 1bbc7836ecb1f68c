/*
 * Binds the footer row of the device list. The root FrameLayout is hidden while the view model's
 * delete LiveData holds true and is shown otherwise. A click on the root calls onAddBtnClick on
 * the bound ClickProxy. Setters store a variable, set its dirty bit under the object lock and
 * request a rebind, and onFieldChange sets bit 0x1 when the observed LiveData reports a change.
 * executeBindings takes and clears the bits and updates only the views those bits affect, while
 * the click proxy is read at click time.
 */
package com.syretro.nebula.devicemanager.ui.databinding;

import com.syretro.nebula.devicemanager.ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.syretro.nebula.devicemanager.ui.R;
import com.syretro.nebula.devicemanager.ui.bean.HomeCardUIModel;
import com.syretro.nebula.devicemanager.ui.viewmodel.DeviceViewModel;
import com.syretro.nebula.librarybase.base.ClickProxy;

import unnamed.ItemClickListener;

public class ModuleDeviceMangerRecycleItemDeviceListFootBindingImpl extends ModuleDeviceMangerRecycleItemDeviceListFootBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Never assigned, so mapBindings is told there are no included layouts.
     */
    @Nullable
    public static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views that have no binding expression to slots in the bindings array:
        // the add-device container, icon and description get slots 1 to 3, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_common_add_device, 1);
        sViewsWithIds.put(R.id.iv_manger_add, 2);
        sViewsWithIds.put(R.id.tv_manger_desc, 3);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback2;

    public ModuleDeviceMangerRecycleItemDeviceListFootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ModuleDeviceMangerRecycleItemDeviceListFootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used by the delete LiveData that executeBindings
        // registers at slot 0.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ItemClickListener(this, 1);
        // Starts from the full-rebind bit, so the first executeBindings both sets visibility and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: earlier bits can be dropped because 0x10 alone makes
                // every block in executeBindings run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, that is, until executeBindings has consumed them.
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
        if (BR.bottomButton == variableId) {
            setBottomButton((HomeCardUIModel.HomeCardBottomButton) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((ClickProxy) variable);
        }
        else if (BR.viewModel == variableId) {
            setDeviceViewModel((DeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBottomButton(@Nullable HomeCardUIModel.HomeCardBottomButton bottomButton) {
    }
    /**
     * Bit 0x4 is in no mask of executeBindings, so no view changes; onItemClick reads mClickProxy
     * when the root is clicked.
     */
    public void setClickProxy(@Nullable ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    /**
     * Bit 0x8 falls in the 0x19 mask, so the next executeBindings reads isDelete() from the new
     * model and moves the LiveData registration to it.
     */
    public void setDeviceViewModel(@Nullable DeviceViewModel deviceViewModel) {
        this.mViewModel = deviceViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onDeleteChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onDeleteChanged(MutableLiveData<Boolean> delete, int fieldId) {
        // Only a BR._all notification marks the delete value dirty; returning true reports that a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setter running during binding leaves its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int boolean_safeUnboxViewModelDeleteGetValue = 0;
        boolean viewModelDeleteIsGetValue = false;
        MutableLiveData<Boolean> viewModelDeleteLiveData = null;
        Boolean viewModelDeleteGetValue = null;
        DeviceViewModel viewModel = mViewModel;

        // 0x19 is 0x1 (delete value), 0x8 (view model) or 0x10 (full rebind); after setClickProxy
        // alone the flags are 0x4, 0x4 & 0x19 is 0, and visibility is left as it was.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.delete
                    viewModelDeleteLiveData = viewModel.isDelete();
                }
                // Called even with a null LiveData, so clearing the view model also drops the
                // observation held in slot 0.
                updateLiveDataRegistration(0, viewModelDeleteLiveData);

                if (viewModelDeleteLiveData != null) {
                    // read viewModel.delete.getValue()
                    viewModelDeleteGetValue = viewModelDeleteLiveData.getValue();
                }

                // read ViewModel.Delete.getValue().booleanValue()
                viewModelDeleteIsGetValue = ViewDataBinding.safeUnbox(viewModelDeleteGetValue);
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelDeleteIsGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read ViewModel.Delete.getValue().booleanValue() ? View.GONE : View.VISIBLE
                boolean_safeUnboxViewModelDeleteGetValue = ((viewModelDeleteIsGetValue) ? (View.GONE) : (View.VISIBLE));
        }
        // safeUnbox turns null into false: true gives GONE, while false, an unset value or a null
        // view model gives VISIBLE.
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView0.setVisibility(boolean_safeUnboxViewModelDeleteGetValue);
        }
        // Only invalidateAll sets 0x10, so the listener is attached on the first bind and after
        // each full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback2);
        }
    }
    /**
     * Callback for mCallback2, the root's click listener; with no ClickProxy set the click is
     * ignored.
     */
    @Override
    public final void onItemClick(int position, View callbackArg_0) {
        // clickProxy
        ClickProxy clickProxy = mClickProxy;
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;

        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {

            clickProxy.onAddBtnClick();
        }
    }
    // dirty bits: 0x1 viewModel.isDelete(), 0x4 clickProxy, 0x8 viewModel, 0x10 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
