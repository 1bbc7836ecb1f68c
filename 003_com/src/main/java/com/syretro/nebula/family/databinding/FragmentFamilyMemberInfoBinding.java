/*
 * Abstract binding for the member-info layout. It exposes nine views from the layout as final
 * fields, each set once by the constructor, and holds the view model and click proxy variables
 * whose setters the concrete subclass implements. The static inflate and bind helpers either
 * inflate fragment_family_member_info or attach to a view already inflated from it, and they fall
 * back to the default binding component when none is given.
 */
package com.syretro.nebula.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public abstract class FragmentFamilyMemberInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBottom;

  @NonNull
  public final IOTHeadView headView;

  @NonNull
  public final ImageView ivMemberIcon;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final ConstraintLayout layoutMemberInfo;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView tvMemberId;

  @NonNull
  public final TextView tvMemberJoinDate;

  @NonNull
  public final TextView tvMemberName;

  @Bindable
  protected MemberInfoViewModel mViewModel;

  @Bindable
  protected ClickProxy mClickProxy;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for LiveData or
   * observable fields read by the layout's expressions.
   */
  protected FragmentFamilyMemberInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBottom, IOTHeadView headView, ImageView ivMemberIcon, ImageView ivRightIcon,
      ConstraintLayout layoutMemberInfo, StatusBarView statusBar, TextView tvMemberId,
      TextView tvMemberJoinDate, TextView tvMemberName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBottom = btnBottom;
    this.headView = headView;
    this.ivMemberIcon = ivMemberIcon;
    this.ivRightIcon = ivRightIcon;
    this.layoutMemberInfo = layoutMemberInfo;
    this.statusBar = statusBar;
    this.tvMemberId = tvMemberId;
    this.tvMemberJoinDate = tvMemberJoinDate;
    this.tvMemberName = tvMemberName;
  }

  /**
   * The implementation is expected to store the value, mark it dirty and request a rebind; the
   * getter below only returns the stored field.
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

  @NonNull
  public static FragmentFamilyMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root still supplies layout parameters for the inflated view
    // without adding it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFamilyMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for it, cast to this type.
    return ViewDataBinding.<FragmentFamilyMemberInfoBinding>inflateInternal(inflater, R.layout.fragment_family_member_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFamilyMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout parameters from a container until it is added
    // to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFamilyMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFamilyMemberInfoBinding>inflateInternal(inflater, R.layout.fragment_family_member_info, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from fragment_family_member_info, since the
   * lookup uses that layout id.
   */
  public static FragmentFamilyMemberInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFamilyMemberInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this layout's
    // binding type.
    return (FragmentFamilyMemberInfoBinding)bind(component, view, R.layout.fragment_family_member_info);
  }
}
