/*
 * Declares the abstract binding for the room-info layout, which holds the layout's five view
 * references and five bindable variables whose setters a concrete subclass implements. Callers get
 * an instance through the static inflate or bind methods. These pass the room-info layout resource
 * to ViewDataBinding and cast the result, and the overloads without a component use
 * DataBindingUtil's default one. Getters only return the stored fields, so they reflect whatever
 * the subclass's setters last stored.
 */
package com.syretro.nebula.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.syretro.nebula.family.R;
import com.syretro.nebula.family.constant.FamilyConstants;
import com.syretro.nebula.family.ui.viewmodel.FamilyMemberViewModel;
import com.syretro.nebula.family.ui.viewmodel.RoomViewModel;
import com.syretro.nebula.librarybase.base.ClickProxy;
import com.syretro.nebula.librarybase.widget.StatusBarView;
import com.transsion.iot.widget.head.IOTHeadView;

/**
 * 房间信息界面布局
 */
public abstract class FamilyFragmentRoomInfoBinding extends ViewDataBinding {

    /**
     * Views the subclass supplies to the constructor; they are final and non-null, so they stay
     * tied to the one inflated view tree for this binding's whole lifetime.
     */
    @NonNull
    public final IOTHeadView headView;
    @NonNull
    public final LottieAnimationView ivEmpty;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final StatusBarView statusBar;
    @NonNull
    public final TextView tvEmptyTip;

    /**
     * Bindable variables filled in by the subclass's setters; the getters below return them as
     * they are, so each reads null until its setter has been called.
     */
    @Bindable
    protected ClickProxy mClickProxy;
    @Bindable
    protected RoomViewModel mRoomViewModel;
    @Bindable
    protected FamilyMemberViewModel mMemberViewModel;
    @Bindable
    protected RecyclerView.Adapter mAdapter;
    @Bindable
    protected FamilyConstants mFamilyConstants;

    /**
     * The subclass passes the bound root, the number of observed fields it tracks, and the five
     * views pulled out of the mapped layout, in this order.
     */
    protected FamilyFragmentRoomInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IOTHeadView headView, LottieAnimationView ivEmpty, RecyclerView rvList, StatusBarView statusBar,
        TextView tvEmptyTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headView = headView;
        this.ivEmpty = ivEmpty;
        this.rvList = rvList;
        this.statusBar = statusBar;
        this.tvEmptyTip = tvEmptyTip;
    }

    /**
     * Left abstract so the concrete binding decides whether storing a new value marks views dirty
     * and schedules a rebind.
     */
    public abstract void setClickProxy(@Nullable ClickProxy clickProxy);

    @Nullable
    public ClickProxy getClickProxy() {
        return mClickProxy;
    }

    public abstract void setRoomViewModel(@Nullable RoomViewModel roomViewModel);

    @Nullable
    public RoomViewModel getRoomViewModel() {
        return mRoomViewModel;
    }

    public abstract void setMemberViewModel(@Nullable FamilyMemberViewModel memberViewModel);

    @Nullable
    public FamilyMemberViewModel getMemberViewModel() {
        return mMemberViewModel;
    }

    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public abstract void setFamilyConstants(@Nullable FamilyConstants familyConstants);

    @Nullable
    public FamilyConstants getFamilyConstants() {
        return mFamilyConstants;
    }

    @NonNull
    public static FamilyFragmentRoomInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; with attachToRoot true the new tree
        // is added to root, as with plain layout inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FamilyFragmentRoomInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the room-info layout through the data binding machinery and casts the returned
        // binding to this type.
        return (FamilyFragmentRoomInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.family_fragment_room_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FamilyFragmentRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FamilyFragmentRoomInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument form but with no parent and no attaching, so the caller must
        // add the returned root view to a hierarchy itself.
        return (FamilyFragmentRoomInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.family_fragment_room_info, null, false, bindingComponent);
    }

    public static FamilyFragmentRoomInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FamilyFragmentRoomInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that was already inflated from the room-info layout instead of inflating a
        // new one.
        return (FamilyFragmentRoomInfoBinding)bind(bindingComponent, view, R.layout.family_fragment_room_info);
    }
}
