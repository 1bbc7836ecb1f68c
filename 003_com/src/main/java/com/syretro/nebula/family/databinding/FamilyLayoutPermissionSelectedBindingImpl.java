/*
 * Puts the permission selector into effect through a bit set of dirty flags. The constructor maps
 * seven views, creates two click listeners and invalidates everything. Each setter sets a bit and
 * asks for a rebind. executeBindings copies and clears the flags, observes the view model's
 * choiceIndex and checks rbAdmin for index 0 or rbMember for index 1. Clicks on either row pass
 * through OnClickListener instances with source IDs 1 and 2 into _internalCallbackOnClick, which
 * forwards the clicked view to clickProxy.
 */
package com.syretro.nebula.family.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.family.BR;
import com.syretro.nebula.family.R;

public class FamilyLayoutPermissionSelectedBindingImpl extends FamilyLayoutPermissionSelectedBinding implements com.syretro.nebula.family.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two title views are found by ID. The other five slots are filled from view
        // tags, which is why the constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_admin_title, 5);
        sViewsWithIds.put(R.id.tv_member_title, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Created once in the constructor and attached only when flag 0x8 is set, so listeners are not
     * rebuilt on each binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    public FamilyLayoutPermissionSelectedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: slots 0–4 come from tagged views and slots 5–6 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FamilyLayoutPermissionSelectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local observable slot. Slot indices must match the layout: 1 and 3 are the
        // rows, 2 and 4 are the radio buttons.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[3]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // Clears the tag each mapped view carried for lookup, once that view is held in a field.
        this.layoutAdmin.setTag(null);
        this.layoutMember.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbAdmin.setTag(null);
        this.rbMember.setTag(null);
        // Records this binding on the root view so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 1);
        mCallback28 = new com.syretro.nebula.family.generated.callback.OnClickListener(this, 2);
        // The field starts with every bit set, but this call narrows it to 0x8, which still forces
        // a full first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR on purpose: 0x8 alone is enough, because the
                // radio-button mask 0xd (0x8 + 0x4 + 0x1) contains it. So a full invalidate, a new
                // view model or a choiceIndex change each recompute the checked state.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means work is waiting for the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable ID this layout does not declare, so generic callers can
        // tell it was ignored.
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

    public void setClickProxy(@Nullable com.syretro.nebula.librarybase.base.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x2 is outside both the 0xd and 0x8 masks, so a new proxy changes no views.
            // Clicks read mClickProxy when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.syretro.nebula.family.ui.viewmodel.MemberInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside mask 0xd, so the next pass re-reads choiceIndex from the new
            // model and moves the observer to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one passed to updateRegistration in executeBindings; there are no other
        // slots, so any other ID reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChoiceIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChoiceIndex(androidx.databinding.ObservableField<java.lang.Integer> ViewModelChoiceIndex, int fieldId) {
        // Only BR._all counts as a change, which is the ID ObservableField uses when its value is
        // set. It sets bit 0x1 so the radio buttons refresh.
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
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelChoiceIndex = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelChoiceIndexGet = 0;
        com.syretro.nebula.family.ui.viewmodel.MemberInfoViewModel viewModel = mViewModel;
        java.lang.Integer viewModelChoiceIndexGet = null;
        boolean viewModelChoiceIndexInt1 = false;
        boolean viewModelChoiceIndexInt0 = false;

        // Skips reading the view model when only the clickProxy bit (0x2) changed.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.choiceIndex
                    viewModelChoiceIndex = viewModel.getChoiceIndex();
                }
                // Re-registers slot 0 on each pass. When the model or its field is null, the
                // registration gets null and the old field is no longer observed.
                updateRegistration(0, viewModelChoiceIndex);


                // safeUnbox maps a null value to 0. So a missing model or an unset choiceIndex
                // checks rbAdmin and unchecks rbMember, while a value of 2 unchecks both.
                if (viewModelChoiceIndex != null) {
                    // read viewModel.choiceIndex.get()
                    viewModelChoiceIndexGet = viewModelChoiceIndex.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.choiceIndex.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelChoiceIndexGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChoiceIndexGet);


                // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.choiceIndex.get())) == (1)
                viewModelChoiceIndexInt1 = (androidxDatabindingViewDataBindingSafeUnboxViewModelChoiceIndexGet) == (1);
                // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.choiceIndex.get())) == (0)
                viewModelChoiceIndexInt0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelChoiceIndexGet) == (0);
        }
        // Only invalidateAll sets 0x8, so the row listeners are attached on the first pass and
        // after a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {

            this.layoutAdmin.setOnClickListener(mCallback27);
            this.layoutMember.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The two checks are computed separately, so at most one of the buttons ends up
            // checked. The adapter skips setChecked when the state already matches, which avoids
            // firing change callbacks again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbAdmin, viewModelChoiceIndexInt0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbMember, viewModelChoiceIndexInt1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickProxy
        com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;



        // Both rows call the same click with the view that was clicked, so the proxy tells admin
        // from member by that view. With a null proxy the click is dropped.
        switch(sourceId) {
            case 1: {
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {

                    clickProxy.click(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {

                    clickProxy.click(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.choiceIndex
        flag 1 (0x2L): clickProxy
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
