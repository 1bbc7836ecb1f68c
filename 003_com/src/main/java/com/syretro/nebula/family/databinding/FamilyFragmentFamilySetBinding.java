/*
 * Declares the binding type for the family_fragment_family_set layout. It holds the head view, the
 * member list, the status bar, the bottom button and the bottom background view, plus the bindable
 * ClickProxy variable. The static inflate and bind factories use the default binding component
 * when none is given and return an instance whose concrete class supplies setClickProxy.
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

import com.syretro.nebula.family.R;
import com.syretro.nebula.librarybase.base.ClickProxy;
import com.syretro.nebula.librarybase.widget.StatusBarView;
import com.transsion.iot.widget.head.IOTHeadView;

/**
 * Callers hold this abstract type, and the concrete binding for the layout is produced by the
 * inflate and bind factories.
 */
public abstract class FamilyFragmentFamilySetBinding extends ViewDataBinding {
  @NonNull
  public final IOTHeadView headView;

  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView tvBottomBtn;

  @NonNull
  public final View viewBottomBg;

  @Bindable
  protected ClickProxy mClickProxy;

  /**
   * _localFieldCount is the number of observable fields the concrete binding will register. The
   * view arguments come already cast from the mapped layout.
   */
  protected FamilyFragmentFamilySetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IOTHeadView headView, RecyclerView rvMemberList, StatusBarView statusBar, TextView tvBottomBtn,
      View viewBottomBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.rvMemberList = rvMemberList;
    this.statusBar = statusBar;
    this.tvBottomBtn = tvBottomBtn;
    this.viewBottomBg = viewBottomBg;
  }

  public abstract void setClickProxy(@Nullable ClickProxy clickProxy);

  @Nullable
  public ClickProxy getClickProxy() {
    return mClickProxy;
  }

  @NonNull
  public static FamilyFragmentFamilySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument form with the default component. attachToRoot decides
    // whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FamilyFragmentFamilySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FamilyFragmentFamilySetBinding>inflateInternal(inflater, R.layout.family_fragment_family_set, root, attachToRoot, component);
  }

  @NonNull
  public static FamilyFragmentFamilySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FamilyFragmentFamilySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view
    // somewhere itself.
    return ViewDataBinding.<FamilyFragmentFamilySetBinding>inflateInternal(inflater, R.layout.family_fragment_family_set, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout, rather than inflating a new one.
   */
  public static FamilyFragmentFamilySetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FamilyFragmentFamilySetBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the layout-based lookup is cast to this type, so the view must come from
    // family_fragment_family_set.
    return (FamilyFragmentFamilySetBinding)bind(component, view, R.layout.family_fragment_family_set);
  }
}
