/*
 * Binds the add-family screen's views to a FamilyViewModel, a RoomViewModel and a ClickProxy. Each
 * setter and each observed-field callback ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views whose mask
 * matches. Text typed into etFamilyName flows back into mFamilyInputName through an inverse
 * listener, which re-marks that field so the delete and save icons follow the text. Four click
 * listeners share one dispatcher, which forwards each tap by source id to whatever ClickProxy is
 * set at that moment.
 */
package com.syretro.nebula.family.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.syretro.nebula.family.BR;
import com.syretro.nebula.family.R;
import com.syretro.nebula.family.generated.callback.OnClickListener;
import com.syretro.nebula.family.ui.viewmodel.FamilyViewModel;
import com.syretro.nebula.family.ui.viewmodel.RoomViewModel;
import com.syretro.nebula.librarybase.base.ClickProxy;
import com.syretro.nebula.librarybase.utils.ViewExtKt;
import com.transsion.iot.widget.head.IOTHeadView;

public class FamilyFragmentAddFamilyBindingImpl extends FamilyFragmentAddFamilyBinding implements OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 7 and 8 of the bindings array to views that have ids but no binding expressions;
     * slots 0 to 6 are found through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_bar, 7);
        sViewsWithIds.put(R.id.rv_room_list, 8);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    // Inverse Binding Event Handlers
    private InverseBindingListener etFamilyNameTextAttrChanged = new InverseBindingListener() {
        // Runs when etFamilyName's text changes and copies that text into
        // familyViewModel.mFamilyInputName. It does nothing when either the view model or the
        // field is null, so the typed text is then dropped.
        @Override
        public void onChange() {
            // Inverse of familyViewModel.mFamilyInputName.get()
            //         is familyViewModel.mFamilyInputName.set((java.lang.String) callbackArg_0)
            String callbackArg0 = TextViewBindingAdapter.getTextString(etFamilyName);
            // localize variables for thread safety
            // familyViewModel
            FamilyViewModel familyViewModel = mFamilyViewModel;
            // familyViewModel.mFamilyInputName
            ObservableField<String> familyViewModelMFamilyInputName = null;
            // familyViewModel != null
            boolean familyViewModelJavaLangObjectNull = false;
            // familyViewModel.mFamilyInputName != null
            boolean familyViewModelMFamilyInputNameJavaLangObjectNull = false;



            familyViewModelJavaLangObjectNull = (familyViewModel) != (null);
            if (familyViewModelJavaLangObjectNull) {




                familyViewModelMFamilyInputName = familyViewModel.getMFamilyInputName();

                familyViewModelMFamilyInputNameJavaLangObjectNull = (familyViewModelMFamilyInputName) != (null);
                if (familyViewModelMFamilyInputNameJavaLangObjectNull) {




                    // Setting the field notifies its observer, which sets bit 0x1 through
                    // onChangeFamilyViewModelMFamilyInputName and schedules the next
                    // executeBindings.
                    familyViewModelMFamilyInputName.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };

    /**
     * Bit layout: 0x1 input name, 0x2 room-over flag, 0x4 room total, 0x8 roomViewModel, 0x10
     * familyViewModel, 0x20 clickProxy, 0x80 full refresh. The value starts with all bits set
     * until the constructor's invalidateAll replaces it, and every access holds the lock on this.
     */
    private long mDirtyFlags = -1L;

    public FamilyFragmentAddFamilyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 9-slot array, so indices here and in the
        // private constructor must match the layout's tags and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FamilyFragmentAddFamilyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching cases 0 to 2 in onFieldChange.
        // The cast array slots become the base class's public view fields.
        super(bindingComponent, root, 3
                , (android.widget.EditText) bindings[4]
                , (com.transsion.iot.widget.head.IOTHeadView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (com.syretro.nebula.librarybase.widget.StatusBarView) bindings[7]
        );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.etFamilyName.setTag(null);
        this.headView.setTag(null);
        this.ivDeleteText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 4);
        mCallback15 = new OnClickListener(this, 2);
        mCallback16 = new OnClickListener(this, 3);
        mCallback14 = new OnClickListener(this, 1);
        // Called last, after every field is assigned, so the first executeBindings runs every
        // branch and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x80 rather than ORing it, which is enough because every mask tested in
            // executeBindings includes 0x80, so all views refresh. The click listeners, text
            // watcher and label text are set only under this bit.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. There are no included bindings to check, since
            // sIncludes is null.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so the caller can tell
        // that nothing was stored.
        boolean variableSet = true;
        if (BR.roomViewModel == variableId) {
            setRoomViewModel((com.syretro.nebula.family.ui.viewmodel.RoomViewModel) variable);
        }
        else if (BR.familyViewModel == variableId) {
            setFamilyViewModel((com.syretro.nebula.family.ui.viewmodel.FamilyViewModel) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.syretro.nebula.librarybase.base.ClickProxy) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRoomViewModel(@Nullable com.syretro.nebula.family.ui.viewmodel.RoomViewModel RoomViewModel) {
        this.mRoomViewModel = RoomViewModel;
        synchronized(this) {
            // Bit 0x8 falls in both room masks, 0x8a and 0x8c, so a new RoomViewModel refreshes
            // both the counter text and the add button's style.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.roomViewModel);
        super.requestRebind();
    }
    @Override
    public void setFamilyViewModel(@Nullable com.syretro.nebula.family.ui.viewmodel.FamilyViewModel FamilyViewModel) {
        this.mFamilyViewModel = FamilyViewModel;
        synchronized(this) {
            // Bit 0x10 falls in mask 0x91, which rereads the input name and refreshes the
            // EditText, the delete icon and the save icon.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.familyViewModel);
        super.requestRebind();
    }
    @Override
    public void setClickProxy(@Nullable com.syretro.nebula.librarybase.base.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // No mask in executeBindings includes 0x20, so this rebind changes no view. The click
            // handlers read mClickProxy at tap time, so the new proxy is used from the next tap.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        // Sets no dirty bit and requests no rebind, and executeBindings never reads mAdapter.
        this.mAdapter = Adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration.
        // Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFamilyViewModelMFamilyInputName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeRoomViewModelMRoomNumIsOver((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeRoomViewModelMRoomNumInTotal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFamilyViewModelMFamilyInputName(androidx.databinding.ObservableField<java.lang.String> FamilyViewModelMFamilyInputName, int fieldId) {
        // Reacts only to whole-object notifications, which ObservableField.set sends as BR._all.
        // Any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRoomViewModelMRoomNumIsOver(androidx.databinding.ObservableField<java.lang.Boolean> RoomViewModelMRoomNumIsOver, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRoomViewModelMRoomNumInTotal(androidx.lifecycle.MutableLiveData<java.lang.String> RoomViewModelMRoomNumInTotal, int fieldId) {
        // LiveData changes arrive here only once a lifecycle owner has been set on this binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock means a change made during this pass sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String familyViewModelMFamilyInputNameGet = null;
        Drawable headViewJavaLangObjectNullHeadViewGetContextGetDrawableFamilyFamilyIconSaveHeadViewGetContextGetDrawableFamilyIconSaveGray = null;
        String roomViewModelMRoomNumInTotalGet = null;
        boolean javaLangStringFamilyViewModelMFamilyInputNameGetTrim0 = false;
        Drawable mboundView6AndroidGraphicsDrawableDrawableNullBoolean = null;
        Boolean roomViewModelMRoomNumIsOverGet = null;
        RoomViewModel roomViewModel = mRoomViewModel;
        boolean familyViewModelMFamilyInputNameIsEmpty = false;
        FamilyViewModel familyViewModel = mFamilyViewModel;
        ObservableField<String> familyViewModelMFamilyInputName = null;
        ObservableField<Boolean> roomViewModelMRoomNumIsOver = null;
        boolean roomViewModelMRoomNumIsOverBoolean = false;
        int familyViewModelMFamilyInputNameIsEmptyViewGONEViewVISIBLE = 0;
        ClickProxy clickProxy = mClickProxy;
        MutableLiveData<String> roomViewModelMRoomNumInTotal = null;
        boolean javaLangStringFamilyViewModelMFamilyInputNameGetTrim0X = false;
        int roomViewModelMRoomNumIsOverViewColorFromResourcemboundView6GetContextMODULEFAMILYGREY25ViewColorFromResourcemboundView6GetContextPRIMARY39F = 0;

        // Mask 0x8e covers the room-over field, the room total, the RoomViewModel itself and a
        // full refresh.
        if ((dirtyFlags & 0x8eL) != 0) {
            if ((dirtyFlags & 0x8aL) != 0) {

                    if (roomViewModel != null) {
                        // read roomViewModel.mRoomNumIsOver
                        roomViewModelMRoomNumIsOver = roomViewModel.getMRoomNumIsOver();
                    }
                    // Moves slot 1's listener to the current field and drops any earlier one; a
                    // null field just clears the slot. This must run on each pass because
                    // roomViewModel may have been replaced.
                    updateRegistration(1, roomViewModelMRoomNumIsOver);


                    if (roomViewModelMRoomNumIsOver != null) {
                        // read roomViewModel.mRoomNumIsOver.get()
                        roomViewModelMRoomNumIsOverGet = roomViewModelMRoomNumIsOver.get();
                    }


                    // safeUnbox turns a null Boolean into false, so a missing view model or value
                    // gets the normal, non-over style.
                    roomViewModelMRoomNumIsOverBoolean = ViewDataBinding.safeUnbox(roomViewModelMRoomNumIsOverGet);
                if ((dirtyFlags & 0x8aL) != 0) {
                    // Example: if mRoomNumIsOver holds true, mboundView6 gets grey_25 text and
                    // family_icon_add_gray; if it holds false or null, it gets primary_39F and
                    // family_icon_add.
                    if(roomViewModelMRoomNumIsOverBoolean) {
                            // These high bits only record the chosen branch in the local copy;
                            // mDirtyFlags is not touched.
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read roomViewModel.mRoomNumIsOver.get() ? R.color.module_family_grey_25 : R.color.primary_39F
                    roomViewModelMRoomNumIsOverViewColorFromResourcemboundView6GetContextMODULEFAMILYGREY25ViewColorFromResourcemboundView6GetContextPRIMARY39F = roomViewModelMRoomNumIsOverBoolean ? getColorFromResource(mboundView6, R.color.module_family_grey_25)
                            : getColorFromResource(mboundView6, R.color.primary_39F);
                    // read roomViewModel.mRoomNumIsOver.get() ? R.drawable.family_icon_add_gray : R.drawable.family_icon_add
                    mboundView6AndroidGraphicsDrawableDrawableNullBoolean = roomViewModelMRoomNumIsOverBoolean ?

                            AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.family_icon_add_gray)
                            : AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.family_icon_add);
            }
            if ((dirtyFlags & 0x8cL) != 0) {

                    if (roomViewModel != null) {
                        // read roomViewModel.mRoomNumInTotal
                        roomViewModelMRoomNumInTotal = roomViewModel.getMRoomNumInTotal();
                    }
                    // Observes the LiveData in slot 2, replacing any earlier registration in that
                    // slot.
                    updateLiveDataRegistration(2, roomViewModelMRoomNumInTotal);


                    if (roomViewModelMRoomNumInTotal != null) {
                        // read roomViewModel.mRoomNumInTotal.getValue()
                        roomViewModelMRoomNumInTotalGet = roomViewModelMRoomNumInTotal.getValue();
                    }
            }
        }
        // Mask 0x91 covers the input-name field, the FamilyViewModel and a full refresh.
        if ((dirtyFlags & 0x91L) != 0) {

                    if (familyViewModel != null) {
                        // read familyViewModel.mFamilyInputName
                        familyViewModelMFamilyInputName = familyViewModel.getMFamilyInputName();
                    }
                    // Moves slot 0's listener to the current field so that typing or set calls
                    // keep reaching onFieldChange.
                    updateRegistration(0, familyViewModelMFamilyInputName);


                    if (familyViewModelMFamilyInputName != null) {
                        // read familyViewModel.mFamilyInputName.get()
                        familyViewModelMFamilyInputNameGet = familyViewModelMFamilyInputName.get();
                    }


                    // read TextUtils.isEmpty(familyViewModel.mFamilyInputName.get())
                    familyViewModelMFamilyInputNameIsEmpty = TextUtils.isEmpty(familyViewModelMFamilyInputNameGet);
                    // read ViewExtKt.checkTrimIsEmptyOrBlank(familyViewModel.mFamilyInputName.get())
                    javaLangStringFamilyViewModelMFamilyInputNameGetTrim0 = ViewExtKt.checkTrimIsEmptyOrBlank(familyViewModelMFamilyInputNameGet);
            if ((dirtyFlags & 0x91L) != 0) {
                // Example: null or "" gives GONE for ivDeleteText. Any other string, even " ",
                // gives VISIBLE, because TextUtils.isEmpty does not trim.
                if(familyViewModelMFamilyInputNameIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // read TextUtils.isEmpty(...) ? View.GONE : View.VISIBLE
            familyViewModelMFamilyInputNameIsEmptyViewGONEViewVISIBLE = familyViewModelMFamilyInputNameIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            // read !ViewExtKt.checkTrimIsEmptyOrBlank(...)
            javaLangStringFamilyViewModelMFamilyInputNameGetTrim0X = !javaLangStringFamilyViewModelMFamilyInputNameGetTrim0;
            if ((dirtyFlags & 0x91L) != 0) {
                // The save icon uses the separate checkTrimIsEmptyOrBlank result: family_icon_save
                // when it returns false, family_icon_save_gray when it returns true. So this test
                // can disagree with the delete icon's isEmpty test.
                if(javaLangStringFamilyViewModelMFamilyInputNameGetTrim0X) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


            // read !ViewExtKt.checkTrimIsEmptyOrBlank(...) ? R.drawable.family_icon_save : R.drawable.family_icon_save_gray
            headViewJavaLangObjectNullHeadViewGetContextGetDrawableFamilyFamilyIconSaveHeadViewGetContextGetDrawableFamilyIconSaveGray = javaLangStringFamilyViewModelMFamilyInputNameGetTrim0X ?

                    AppCompatResources.getDrawable(headView.getContext(), R.drawable.family_icon_save)
                    : AppCompatResources.getDrawable(headView.getContext(), R.drawable.family_icon_save_gray);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // Pushes the model text into the EditText. The inverse listener later carries user
            // edits back the other way.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFamilyName, familyViewModelMFamilyInputNameGet);
            IOTHeadView.setRightImg(this.headView, headViewJavaLangObjectNullHeadViewGetContextGetDrawableFamilyFamilyIconSaveHeadViewGetContextGetDrawableFamilyIconSaveGray, (java.lang.Boolean) null);
            this.ivDeleteText.setVisibility(familyViewModelMFamilyInputNameIsEmptyViewGONEViewVISIBLE);
        }
        // Runs only on a full refresh, because the listeners and the label never depend on model
        // data.
        if ((dirtyFlags & 0x80L) != 0) {

            // The last argument is the inverse listener, so each edit in etFamilyName is written
            // to mFamilyInputName.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFamilyName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFamilyNameTextAttrChanged);
            this.headView.setOnLeftClick(mCallback14);
            this.headView.setOnRightClick(mCallback15);
            this.ivDeleteText.setOnClickListener(mCallback16);
            // Every ':' in the label string becomes a space; a resource value "Name:" would show
            // as "Name ".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, this.mboundView2.getResources().getString(R.string.module_family_name).replace(':', ' '));
            this.mboundView6.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            // A null LiveData value, or a missing RoomViewModel, sets null text on mboundView5.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, roomViewModelMRoomNumInTotalGet);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            // The drawable and the color are both chosen from the same unboxed flag, so the add
            // button's icon and text always switch together.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView6, mboundView6AndroidGraphicsDrawableDrawableNullBoolean);
            this.mboundView6.setTextColor(roomViewModelMRoomNumIsOverViewColorFromResourcemboundView6GetContextMODULEFAMILYGREY25ViewColorFromResourcemboundView6GetContextPRIMARY39F);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the constructor: 1 is the head's left button, 2 its right button, 3
        // ivDeleteText and 4 mboundView6. Each case reads mClickProxy once and ignores the tap
        // when it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {




                    clickProxy.headViewLeftClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.syretro.nebula.librarybase.base.ClickProxy clickProxy = mClickProxy;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {




                    clickProxy.headViewRightClick();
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




                    // This is the only case that passes the tapped view on to the proxy.
                    clickProxy.onSelectBtnClick(callbackArg_0);
                }
                break;
            }
            case 4: {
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
        }
    }
    // callbacks
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback14;
}
