/*
 * Declares the views and bindable variables of the add-room layout, and the static factories that
 * inflate R.layout.family_fragment_add_room or bind a view of it. A concrete subclass supplies the
 * setters and the binding logic; this class stores the view references it is given, and its
 * getters return the stored variables.
 */
package com.syretro.nebula.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syretro.nebula.family.R;
import com.syretro.nebula.family.ui.viewmodel.RoomViewModel;
import com.syretro.nebula.librarybase.base.ClickProxy;
import com.syretro.nebula.librarybase.widget.StatusBarView;
import com.transsion.iot.widget.head.IOTHeadView;

public abstract class FamilyFragmentAddRoomBinding extends ViewDataBinding {

    // views
    @NonNull
    public final EditText etRoomName;
    @NonNull
    public final IOTHeadView headView;
    @NonNull
    public final ImageView ivDeleteText;
    @NonNull
    public final RecyclerView rvRoomNameList;
    @NonNull
    public final StatusBarView statusBar;
    // variables
    @Bindable
    protected RoomViewModel mRoomViewModel;
    @Bindable
    protected ClickProxy mClickProxy;
    @Bindable
    protected RecyclerView.Adapter mAdapter;

    /**
     * _localFieldCount is passed straight to ViewDataBinding. The views arrive already resolved by
     * the subclass and are kept in public final fields.
     */
    protected FamilyFragmentAddRoomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etRoomName
        , IOTHeadView headView
        , ImageView ivDeleteText
        , RecyclerView rvRoomNameList
        , StatusBarView statusBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etRoomName = etRoomName;
        this.headView = headView;
        this.ivDeleteText = ivDeleteText;
        this.rvRoomNameList = rvRoomNameList;
        this.statusBar = statusBar;
    }
    /**
     * The setter is left to the subclass. The getter only returns the protected field, which stays
     * null until a setter stores a value.
     */
    public abstract void setRoomViewModel(@Nullable RoomViewModel roomViewModel);
    @Nullable
    public RoomViewModel getRoomViewModel() {
        return mRoomViewModel;
    }
    public abstract void setClickProxy(@Nullable com.syretro.nebula.librarybase.base.ClickProxy clickProxy);
    @Nullable
    public ClickProxy getClickProxy() {
        return mClickProxy;
    }
    public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter);
    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }
    /**
     * Uses the default DataBindingComponent from DataBindingUtil. When attachToRoot is true, the
     * inflated layout is added to root.
     */
    @NonNull
    public static FamilyFragmentAddRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FamilyFragmentAddRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the add-room layout and returns the binding built for it, cast
        // to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.family_fragment_add_room, root, attachToRoot, component);
    }
    @NonNull
    public static FamilyFragmentAddRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is given, so the layout is inflated detached and its root layout params are not
     * resolved against a parent.
     */
    @Deprecated
    @NonNull
    public static FamilyFragmentAddRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FamilyFragmentAddRoomBinding>inflateInternal(inflater, R.layout.family_fragment_add_room, null, false, component);
    }
    /**
     * Builds a binding over a view already inflated from this layout instead of inflating a new
     * one.
     */
    public static FamilyFragmentAddRoomBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FamilyFragmentAddRoomBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the data binding library which binding class to build for the view.
        return (FamilyFragmentAddRoomBinding)bind(component, view, R.layout.family_fragment_add_room);
    }
}
