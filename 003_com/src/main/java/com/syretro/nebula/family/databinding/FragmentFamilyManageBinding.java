/*
 * Declares the binding type for the family management layout. It holds the header view, family
 * list and status bar taken from the inflated view, plus three bindable variables that a concrete
 * subclass stores and applies. The static inflate and bind methods create a binding or attach one
 * to an existing view through ViewDataBinding and DataBindingUtil, using the default binding
 * component unless one is passed.
 */
package com.syretro.nebula.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syretro.nebula.family.R;
import com.syretro.nebula.family.ui.viewmodel.FamilyViewModel;
import com.syretro.nebula.librarybase.base.ClickProxy;
import com.syretro.nebula.librarybase.widget.StatusBarView;
import com.transsion.iot.widget.head.IOTHeadView;

public abstract class FragmentFamilyManageBinding extends ViewDataBinding {
  @NonNull
  public final IOTHeadView headView;

  @NonNull
  public final RecyclerView rvFamilyList;

  @NonNull
  public final StatusBarView statusBar;

  @Bindable
  protected FamilyViewModel mViewModel;

  @Bindable
  protected ClickProxy mClickProxy;

  @Bindable
  protected RecyclerView.Adapter mAdapter;

  /**
   * _localFieldCount is the number of observable fields the subclass may register; the view
   * arguments come from the subclass's mapped bindings array.
   */
  protected FragmentFamilyManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IOTHeadView headView, RecyclerView rvFamilyList, StatusBarView statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.rvFamilyList = rvFamilyList;
    this.statusBar = statusBar;
  }

  /**
   * The setters are abstract because the subclass must also mark its dirty bits and request a
   * rebind; the getters only return the stored field, which is null until set.
   */
  public abstract void setViewModel(@Nullable FamilyViewModel viewModel);

  @Nullable
  public FamilyViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickProxy(@Nullable ClickProxy clickProxy);

  @Nullable
  public ClickProxy getClickProxy() {
    return mClickProxy;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  /**
   * Both overloads inflate R.layout.fragment_family_manage; attachToRoot true adds the result to
   * root.
   */
  @NonNull
  public static FragmentFamilyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFamilyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFamilyManageBinding>inflateInternal(inflater, R.layout.fragment_family_manage, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentFamilyManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFamilyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFamilyManageBinding>inflateInternal(inflater, R.layout.fragment_family_manage, null, false, component);
  }

  /**
   * Attaches to a view already inflated from fragment_family_manage.
   */
  public static FragmentFamilyManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFamilyManageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFamilyManageBinding)bind(component, view, R.layout.fragment_family_manage);
  }
}
