/*
 * Binds the family member search screen's views to a SearchMemberViewModel and a ClickProxy.
 * executeBindings reads the view model's observable fields and pushes into the views a role label,
 * an identity label, country code text, phone and e-mail text, tab colors and input visibility. A
 * single long of dirty bits, guarded by the instance lock, records what changed: setters and
 * onFieldChange set bits, requestRebind schedules a pass, and executeBindings takes and clears the
 * bits, then updates only the views whose mask matches. Typed phone and e-mail text flows back
 * into the view model through two InverseBindingListeners, and six click listeners route by source
 * id to ClickProxy methods.
 */
package com.syretro.nebula.family.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syretro.nebula.family.BR;
import com.syretro.nebula.family.R;
import com.syretro.nebula.family.generated.callback.OnClickListener;
import com.syretro.nebula.family.ui.viewmodel.SearchMemberViewModel;
import com.syretro.nebula.librarybase.base.ClickProxy;

/**
 * Implements OnClickListener.Listener so that each OnClickListener built in the constructor calls
 * _internalCallbackOnClick with its fixed source id.
 */
public class FragmentSearchFamilyMemberBindingImpl extends FragmentSearchFamilyMemberBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no bound expressions, mapped to slots 13 to 17 of the bindings
        // array so mapBindings can place them for the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 13);
        sViewsWithIds.put(R.id.layout_tab, 14);
        sViewsWithIds.put(R.id.iv_right_icon, 15);
        sViewsWithIds.put(R.id.tv_phone_input_label, 16);
        sViewsWithIds.put(R.id.tv_mail_input_label, 17);
    }

    /**
     * The root, the confirm button and the role text come from bindings slots 0, 12 and 6 and are
     * held here rather than passed to the base constructor.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final Button confirmButton;
    @NonNull
    private final TextView roleTextView;
    /**
     * Each click listener wraps this binding with a fixed source id. All are created once in the
     * constructor and attached only on a full rebind (bit 0x80).
     */
    @Nullable
    private final View.OnClickListener callbackNextStep;
    @Nullable
    private final View.OnClickListener callbackMailTab;
    @Nullable
    private final View.OnClickListener callbackCountryCode;
    @Nullable
    private final View.OnClickListener callbackConfirm;
    @Nullable
    private final View.OnClickListener callbackNavigation;
    @Nullable
    private final View.OnClickListener callbackPhoneTab;

    /**
     * Reverse path for the mail field: runs on every text change once executeBindings attaches it,
     * and writes the text into viewModel.getEmail(). It does nothing if the view model or its
     * email field is null. The set notifies the field's listener, so onFieldChange adds bit 0x8
     * and a later pass writes the same text back to the field.
     */
    private InverseBindingListener mailEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String mailEditTextValue = TextViewBindingAdapter.getTextString(mailEditText);
            // Reads mViewModel once, so the null check and the later use see the same object.
            SearchMemberViewModel viewModel = mViewModel;
            boolean dataBindingTrue = false;
            if ((viewModel != null)) {
                dataBindingTrue = true;
            }
            if (dataBindingTrue) {
                ObservableField<String> email = null;
                boolean viewModelEmailNotNull = false;
                String viewModelEmailGet = null;

                email = viewModel.getEmail();
                viewModelEmailNotNull = (email != null);
                if (viewModelEmailNotNull) {
                    email.set(((String) (mailEditTextValue)));
                }
            }
        }
    };
    /**
     * Same reverse path as the mail field, but for the phone field and viewModel.getPhoneNumber(),
     * which leads to bit 0x2.
     */
    private InverseBindingListener phoneEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneEditTextValue = TextViewBindingAdapter.getTextString(phoneEditText);
            SearchMemberViewModel viewModel = mViewModel;
            boolean dataBindingTrue = false;
            if ((viewModel != null)) {
                dataBindingTrue = true;
            }
            if (dataBindingTrue) {
                ObservableField<String> phoneNumber = null;
                boolean viewModelPhoneNumberNotNull = false;
                String viewModelPhoneNumberGet = null;

                phoneNumber = viewModel.getPhoneNumber();
                viewModelPhoneNumberNotNull = (phoneNumber != null);
                if (viewModelPhoneNumberNotNull) {
                    phoneNumber.set(((String) (phoneEditTextValue)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 identifier, 0x2 phone number, 0x4 country code, 0x8 email, 0x10 index, 0x20 click
     * proxy, 0x40 view model, 0x80 full rebind. Starts at -1 (all bits set) until the
     * constructor's invalidateAll replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    public FragmentSearchFamilyMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the number of view slots, indices 0 through 17, that mapBindings fills from the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentSearchFamilyMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observable fields this binding can register, matching ids 0 to 4 in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5, (com.transsion.iot.widget.head.IOTHeadView) bindings[1], (android.widget.ImageView) bindings[15],
                (android.widget.RelativeLayout) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (android.widget.RelativeLayout) bindings[7],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[14], (android.widget.EditText) bindings[11], (android.widget.EditText) bindings[9],
                (com.syretro.nebula.librarybase.widget.StatusBarView) bindings[13], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[8]);
        // Clearing the tags removes the layout's binding markers from the views once they have
        // been mapped.
        this.headView.setTag(null);
        this.layoutMailInput.setTag(null);
        this.layoutMemberIdentifier.setTag(null);
        this.layoutPhoneInput.setTag(null);
        this.mailEditText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton = (android.widget.Button) bindings[12];
        this.confirmButton.setTag(null);
        this.roleTextView = (android.widget.TextView) bindings[6];
        this.roleTextView.setTag(null);
        this.phoneEditText.setTag(null);
        this.tvMailTab.setTag(null);
        this.tvMemberId.setTag(null);
        this.tvPhoneTab.setTag(null);
        this.tvSelectCountryCode.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // listeners
        callbackNextStep = new OnClickListener(this, 4);
        callbackMailTab = new OnClickListener(this, 3);
        callbackCountryCode = new OnClickListener(this, 5);
        callbackConfirm = new OnClickListener(this, 6);
        callbackNavigation = new OnClickListener(this, 1);
        callbackPhoneTab = new OnClickListener(this, 2);
        // Schedules the first full pass that fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every mask in executeBindings except 0x20 contains 0x80, so
            // this bit alone updates every view, and any pending partial bits are covered by it.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including 0x20, which on its own updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids other than clickProxy and viewModel, so the caller knows the
        // variable is not used by this layout.
        boolean variableSet = true;
        if (BR.clickProxy == variableId) {
            setClickProxy((com.syretro.nebula.librarybase.base.ClickProxy) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.syretro.nebula.family.ui.viewmodel.SearchMemberViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickProxy(@Nullable com.syretro.nebula.librarybase.base.ClickProxy ClickProxy) {
        // Bit 0x20 is outside every mask in executeBindings, so a new proxy changes no view. The
        // click listeners read mClickProxy at click time instead.
        this.mClickProxy = ClickProxy;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.syretro.nebula.family.ui.viewmodel.SearchMemberViewModel ViewModel) {
        // Bit 0x40 is in every view-model mask, so a new view model rereads and re-registers all
        // five fields. Example: 0x40 & 0xc8 = 0x40, which is nonzero, so the email is read again.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration. Returning true tells the base class
        // to schedule a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIdentifier((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeViewModelPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelCountryCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIdentifier(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIdentifier, int fieldId) {
        // ObservableField.set notifies with BR._all, which adds the bit here. Any other property
        // id is ignored and adds no bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as the identifier handler, with bit 0x2, which drives the phone text update.
     */
    private boolean onChangeViewModelPhoneNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, with bit 0x4, which drives the country code text.
     */
    private boolean onChangeViewModelCountryCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCountryCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, with bit 0x8, which drives the mail text.
     */
    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, with bit 0x10, which drives both tab colors and both input visibilities.
     */
    private boolean onChangeViewModelIndex(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means changes that arrive during this
            // pass set fresh bits for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelMemberIdentityLabel = null;
        ClickProxy clickProxy = mClickProxy;
        ObservableField<Integer> viewModelIdentifier = null;
        Integer viewModelIdentifierGet = null;
        int viewModelIdentifierUnbox = 0;
        boolean viewModelIdentifierOrdinary = false;
        String roleText = null;
        ObservableField<String> countryCode = null;
        String viewModelCountryCodeGet = null;
        String countryCodeText = null;
        ObservableField<String> phoneNumber = null;
        String viewModelPhoneNumberGet = null;
        ObservableField<String> email = null;
        String viewModelEmailGet = null;
        ObservableField<Integer> index = null;
        Integer viewModelIndexGet = null;
        int viewModelIndexUnbox = 0;
        boolean viewModelIndexEmail = false;
        boolean viewModelIndexPhone = false;
        int mailTabTextColor = 0;
        int mailInputVisibility = 0;
        int phoneTabTextColor = 0;
        int phoneInputVisibility = 0;
        SearchMemberViewModel viewModel = mViewModel;

        // 0xdf is every low bit except 0x20, so a pass caused only by a new click proxy skips all
        // view-model reads.
        if ((dirtyFlags & 0xdfL) != 0) {
            // memberIdentityLabel is a plain String, not an observable. It is not registered, so
            // it refreshes only when the view model is set or on a full rebind.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.memberIdentityLabel
                    viewModelMemberIdentityLabel = viewModel.getMemberIdentityLabel();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.identifier
                    viewModelIdentifier = viewModel.getIdentifier();
                }
                // Called even with null, which drops any listener on the previous field in slot 0.
                // Registering the new field routes its later changes to onFieldChange id 0.
                updateRegistration(0, viewModelIdentifier);

                if (viewModelIdentifier != null) {
                    // read viewModel.identifier.get()
                    viewModelIdentifierGet = viewModelIdentifier.get();
                }

                // safeUnbox turns null into 0. A missing view model, field or value therefore
                // gives 0, which is not 3, and the manager label is shown.
                viewModelIdentifierUnbox = ViewDataBinding.safeUnbox(viewModelIdentifierGet);
                // identifier 3 marks an ordinary member, anything else a manager
                viewModelIdentifierOrdinary = viewModelIdentifierUnbox == 3;
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModelIdentifierOrdinary) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // The label text comes from roleTextView's resources, so it follows the view's
                // current configuration.
                roleText = viewModelIdentifierOrdinary
                        ? roleTextView.getResources().getString(R.string.module_family_ordinary_member)
                        : roleTextView.getResources().getString(R.string.module_family_manager);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    phoneNumber = viewModel.getPhoneNumber();
                }
                // Registers the phone field in slot 1, so typing (through
                // phoneEditTextAttrChanged) and view-model writes both bring the flow back here.
                updateRegistration(1, phoneNumber);

                if (phoneNumber != null) {
                    // read viewModel.phoneNumber.get()
                    viewModelPhoneNumberGet = phoneNumber.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.countryCode
                    countryCode = viewModel.getCountryCode();
                }
                updateRegistration(2, countryCode);

                if (countryCode != null) {
                    // read viewModel.countryCode.get()
                    viewModelCountryCodeGet = countryCode.get();
                }

                // The format string receives the raw code value. It is recomputed whenever bit
                // 0x4, 0x40 or 0x80 is set.
                countryCodeText = tvSelectCountryCode.getResources().getString(R.string.module_family_country_code, viewModelCountryCodeGet);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.email
                    email = viewModel.getEmail();
                }
                updateRegistration(3, email);

                if (email != null) {
                    // read viewModel.email.get()
                    viewModelEmailGet = email.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.index
                    index = viewModel.getIndex();
                }
                updateRegistration(4, index);

                if (index != null) {
                    // read viewModel.index.get()
                    viewModelIndexGet = index.get();
                }

                // A null index becomes 0, which matches neither 1 nor 2, so both tabs get the
                // cancel color and both input layouts are GONE. Example: index 2 highlights the
                // mail tab, shows the mail input and hides the phone input.
                viewModelIndexUnbox = ViewDataBinding.safeUnbox(viewModelIndexGet);
                // tab index 2 is the e-mail tab, 1 the phone tab
                viewModelIndexEmail = viewModelIndexUnbox == 2;
                viewModelIndexPhone = viewModelIndexUnbox == 1;
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModelIndexEmail) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModelIndexPhone) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                    }
                }

                // The selected tab uses the color_359FFF resource and the other tab uses
                // module_family_dialog_cancel, both resolved against that tab's view.
                mailTabTextColor = viewModelIndexEmail
                        ? getColorFromResource(tvMailTab, R.color.color_359FFF)
                        : getColorFromResource(tvMailTab, R.color.module_family_dialog_cancel);
                mailInputVisibility = viewModelIndexEmail ? View.VISIBLE : View.GONE;
                phoneTabTextColor = viewModelIndexPhone
                        ? getColorFromResource(tvPhoneTab, R.color.color_359FFF)
                        : getColorFromResource(tvPhoneTab, R.color.module_family_dialog_cancel);
                phoneInputVisibility = viewModelIndexPhone ? View.VISIBLE : View.GONE;
            }
        }
        // Listeners and text watchers are attached only on a full rebind, meaning the first pass
        // or invalidateAll, because the listener objects never change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.headView.setOnLeftClick(callbackNavigation);
            this.layoutMemberIdentifier.setOnClickListener(callbackNextStep);
            // Only the after-change inverse listener is passed, so every edit of the mail field
            // runs mailEditTextAttrChanged.
            TextViewBindingAdapter.setTextWatcher(this.mailEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mailEditTextAttrChanged);
            this.confirmButton.setOnClickListener(callbackConfirm);
            TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneEditTextAttrChanged);
            this.tvMailTab.setOnClickListener(callbackMailTab);
            this.tvPhoneTab.setOnClickListener(callbackPhoneTab);
            this.tvSelectCountryCode.setOnClickListener(callbackCountryCode);
        }
        // Each view update uses the same mask as the read above it, so the locals are always
        // computed before they are applied.
        if ((dirtyFlags & 0xd0L) != 0) {
            this.layoutMailInput.setVisibility(mailInputVisibility);
            this.layoutPhoneInput.setVisibility(phoneInputVisibility);
            this.tvMailTab.setTextColor(mailTabTextColor);
            this.tvPhoneTab.setTextColor(phoneTabTextColor);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // When the change came from typing, this writes back the text the field already holds.
            TextViewBindingAdapter.setText(this.mailEditText, viewModelEmailGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.roleTextView, roleText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEditText, viewModelPhoneNumberGet);
        }
        // Uses only the view-model and full-rebind bits, because the identity label is not
        // observed.
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.tvMemberId, viewModelMemberIdentityLabel);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.tvSelectCountryCode, countryCodeText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
                boolean clickProxyJavaLangObjectNull = false;

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    // Id 1 is the head view's left click, and no view is passed on.
                    clickProxy.onNavigationClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean clickProxyJavaLangObjectNull = false;
                com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    // Id 2 is the phone tab.
                    clickProxy.onSelectBtnClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;
                boolean clickProxyJavaLangObjectNull = false;

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    // Id 3 is the mail tab.
                    clickProxy.onSelectBtnClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                boolean clickProxyJavaLangObjectNull = false;
                com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    // Id 4 is a click on the member identifier layout.
                    clickProxy.nextStep();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                boolean clickProxyJavaLangObjectNull = false;
                com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    // Id 5 is the country code text.
                    clickProxy.onSelectBtnClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                boolean clickProxyJavaLangObjectNull = false;
                com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    // Id 6 is the confirm button, whose view is passed to click.
                    clickProxy.click(callbackArg_0);
                }
                break;
            }
        }
    }
}
