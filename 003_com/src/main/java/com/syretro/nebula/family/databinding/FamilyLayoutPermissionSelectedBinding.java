/*
 * Declares the data binding for the family_layout_permission_selected layout. It exposes the admin
 * and member rows, their radio buttons and their titles, plus two bindable variables: a
 * MemberInfoViewModel and a ClickProxy. Their setters are abstract, so
 * FamilyLayoutPermissionSelectedBindingImpl supplies the behavior. The static inflate and bind
 * overloads hand off to ViewDataBinding with DataBindingUtil's default component, and the caller
 * then sets the variables so the next binding pass can use them.
 */
package com.syretro.nebula.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.family.R;
import com.syretro.nebula.family.ui.viewmodel.MemberInfoViewModel;
import com.syretro.nebula.librarybase.base.ClickProxy;

public abstract class FamilyLayoutPermissionSelectedBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutAdmin;

  @NonNull
  public final RelativeLayout layoutMember;

  @NonNull
  public final RadioButton rbAdmin;

  @NonNull
  public final RadioButton rbMember;

  @NonNull
  public final TextView tvAdminTitle;

  @NonNull
  public final TextView tvMemberTitle;

  /**
   * Written only by the subclass setter and read during its binding pass. getViewModel returns
   * whatever was set last, or null before any set.
   */
  @Bindable
  protected MemberInfoViewModel mViewModel;

  /**
   * Read when a row is clicked rather than copied anywhere, so replacing it takes effect on the
   * next click.
   */
  @Bindable
  protected ClickProxy mClickProxy;

  /**
   * _localFieldCount tells the base class how many observable slots it may register. The subclass
   * passes 1, for the view model's choiceIndex.
   */
  protected FamilyLayoutPermissionSelectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout layoutAdmin, RelativeLayout layoutMember,
      RadioButton rbAdmin, RadioButton rbMember, TextView tvAdminTitle, TextView tvMemberTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAdmin = layoutAdmin;
    this.layoutMember = layoutMember;
    this.rbAdmin = rbAdmin;
    this.rbMember = rbMember;
    this.tvAdminTitle = tvAdminTitle;
    this.tvMemberTitle = tvMemberTitle;
  }

  /**
   * Implementations must store the value, mark the binding dirty and request a rebind; a bare
   * field write would leave the radio buttons stale.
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
  public static FamilyLayoutPermissionSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component so callers need not pass one; the layout is resolved
    // from R.layout.family_layout_permission_selected.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FamilyLayoutPermissionSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for it; attachToRoot has the same
    // meaning as in LayoutInflater.inflate.
    return ViewDataBinding.<FamilyLayoutPermissionSelectedBinding>inflateInternal(inflater, R.layout.family_layout_permission_selected, root, attachToRoot, component);
  }

  @NonNull
  public static FamilyLayoutPermissionSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the view is created unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FamilyLayoutPermissionSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the caller must add getRoot() to a container itself.
    return ViewDataBinding.<FamilyLayoutPermissionSelectedBinding>inflateInternal(inflater, R.layout.family_layout_permission_selected, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the view must come from this layout, because the lookup
   * is keyed by its layout resource.
   */
  public static FamilyLayoutPermissionSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FamilyLayoutPermissionSelectedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout ID, so the cast to this type
    // is needed.
    return (FamilyLayoutPermissionSelectedBinding)bind(component, view, R.layout.family_layout_permission_selected);
  }
}
