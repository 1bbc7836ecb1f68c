/*
 * Declares the binding base for the fragment_search_family_member layout: public final references
 * to its views, the bindable view model and click proxy, and abstract setters for a subclass. The
 * getters return the stored fields, while setting them is left to the subclass so it can mark its
 * own dirty state. Every inflate and bind factory ends in ViewDataBinding.inflateInternal or bind
 * with this layout id. The shorter overloads pass DataBindingUtil.getDefaultComponent() as the
 * component.
 */
package com.syretro.nebula.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.family.R;
import com.syretro.nebula.family.ui.viewmodel.SearchMemberViewModel;
import com.syretro.nebula.librarybase.base.ClickProxy;
import com.syretro.nebula.librarybase.widget.StatusBarView;
import com.transsion.iot.widget.head.IOTHeadView;

public abstract class FragmentSearchFamilyMemberBinding extends ViewDataBinding {
  @NonNull
  public final IOTHeadView headView;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final RelativeLayout layoutMailInput;

  @NonNull
  public final ConstraintLayout layoutMemberIdentifier;

  @NonNull
  public final RelativeLayout layoutPhoneInput;

  @NonNull
  public final ConstraintLayout layoutTab;

  @NonNull
  public final EditText mailEditText;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView tvMailInputLabel;

  @NonNull
  public final TextView tvMailTab;

  @NonNull
  public final TextView tvMemberId;

  @NonNull
  public final TextView tvPhoneInputLabel;

  @NonNull
  public final TextView tvPhoneTab;

  @NonNull
  public final TextView tvSelectCountryCode;

  /**
   * Bindable state read by the subclass's binding code; only the abstract setters below should
   * change it so a rebind is requested.
   */
  @Bindable
  protected SearchMemberViewModel mViewModel;

  @Bindable
  protected ClickProxy mClickProxy;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * views come from the subclass after it maps the inflated layout.
   */
  protected FragmentSearchFamilyMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IOTHeadView headView, ImageView ivRightIcon,
      RelativeLayout layoutMailInput, ConstraintLayout layoutMemberIdentifier,
      RelativeLayout layoutPhoneInput, ConstraintLayout layoutTab, EditText mailEditText,
      EditText phoneEditText, StatusBarView statusBar, TextView tvMailInputLabel,
      TextView tvMailTab, TextView tvMemberId, TextView tvPhoneInputLabel, TextView tvPhoneTab,
      TextView tvSelectCountryCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.ivRightIcon = ivRightIcon;
    this.layoutMailInput = layoutMailInput;
    this.layoutMemberIdentifier = layoutMemberIdentifier;
    this.layoutPhoneInput = layoutPhoneInput;
    this.layoutTab = layoutTab;
    this.mailEditText = mailEditText;
    this.phoneEditText = phoneEditText;
    this.statusBar = statusBar;
    this.tvMailInputLabel = tvMailInputLabel;
    this.tvMailTab = tvMailTab;
    this.tvMemberId = tvMemberId;
    this.tvPhoneInputLabel = tvPhoneInputLabel;
    this.tvPhoneTab = tvPhoneTab;
    this.tvSelectCountryCode = tvSelectCountryCode;
  }

  /**
   * Implemented by the subclass, which stores the view model, marks it dirty and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable SearchMemberViewModel viewModel);

  @Nullable
  public SearchMemberViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickProxy(@Nullable ClickProxy clickProxy);

  @Nullable
  public ClickProxy getClickProxy() {
    return mClickProxy;
  }

  @NonNull
  public static FragmentSearchFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; attachToRoot decides whether the inflated view
    // is added to root, following the usual LayoutInflater rules.
    return ViewDataBinding.<FragmentSearchFamilyMemberBinding>inflateInternal(inflater, R.layout.fragment_search_family_member, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root view gets no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentSearchFamilyMemberBinding>inflateInternal(inflater, R.layout.fragment_search_family_member, null, false, component);
  }

  @NonNull
  public static FragmentSearchFamilyMemberBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchFamilyMemberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of fragment_search_family_member, so the returned
    // binding is of this type.
    return (FragmentSearchFamilyMemberBinding)bind(component, view, R.layout.fragment_search_family_member);
  }
}
