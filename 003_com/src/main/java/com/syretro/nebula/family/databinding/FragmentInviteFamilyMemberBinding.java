/*
 * Declares the views and bindable variables of the invite-family-member layout together with the
 * static factories that inflate or bind it; a subclass supplies the setters and the logic that
 * moves values into views. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_invite_family_member, and bind casts the result of the base bind for a view
 * that is already inflated.
 */
package com.syretro.nebula.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.family.R;
import com.syretro.nebula.family.ui.viewmodel.MemberInfoViewModel;
import com.syretro.nebula.librarybase.base.ClickProxy;
import com.syretro.nebula.librarybase.widget.StatusBarView;
import com.transsion.iot.widget.head.IOTHeadView;

/**
 * View fields are final and set once in the constructor from views the subclass has already
 * located in the inflated layout.
 */
public abstract class FragmentInviteFamilyMemberBinding extends ViewDataBinding {
    @NonNull
    public final IOTHeadView headView;
    @NonNull
    public final ImageView ivMemberIcon;
    @NonNull
    public final ConstraintLayout layoutMemberInfo;
    @NonNull
    public final StatusBarView statusBar;
    @NonNull
    public final TextView tvInviteTips;
    @NonNull
    public final TextView tvMemberName;
    /**
     * Read by the subclass when binding; changed through setViewModel so the change is flagged for
     * a rebind.
     */
    @Bindable
    protected MemberInfoViewModel mViewModel;
    @Bindable
    protected ClickProxy mClickProxy;
    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     */
    protected FragmentInviteFamilyMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IOTHeadView headView, ImageView ivMemberIcon, ConstraintLayout layoutMemberInfo,
        StatusBarView statusBar, TextView tvInviteTips, TextView tvMemberName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headView = headView;
        this.ivMemberIcon = ivMemberIcon;
        this.layoutMemberInfo = layoutMemberInfo;
        this.statusBar = statusBar;
        this.tvInviteTips = tvInviteTips;
        this.tvMemberName = tvMemberName;
    }
    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable MemberInfoViewModel viewModel);
    @Nullable
    public MemberInfoViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setClickProxy(@Nullable ClickProxy clickProxy);
    @Nullable
    public ClickProxy getClickProxy() {
        return mClickProxy;
    }
    /**
     * With attachToRoot true the root view is added to root; the binding object is returned either
     * way.
     */
    @NonNull
    public static FragmentInviteFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set for the app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentInviteFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentInviteFamilyMemberBinding>inflateInternal(inflater, R.layout.fragment_invite_family_member, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentInviteFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentInviteFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attachment: the caller must add the returned root view to a hierarchy
        // itself.
        return ViewDataBinding.<FragmentInviteFamilyMemberBinding>inflateInternal(inflater, R.layout.fragment_invite_family_member, null, false, component);
    }
    public static FragmentInviteFamilyMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentInviteFamilyMemberBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentInviteFamilyMemberBinding)bind(component, view, R.layout.fragment_invite_family_member);
    }
}
