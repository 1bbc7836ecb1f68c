/*
 * Declares the typed handle for the family list popup layout. It holds public references to a
 * divider, the family RecyclerView and the manage-family text, plus bindable FamilyViewModel,
 * ClickProxy and adapter variables that are set through abstract setters. Instances come from the
 * static inflate methods for layout_pop_family_list or from bind on an existing view.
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
import com.syretro.nebula.family.ui.viewmodel.FamilyViewModel;
import com.syretro.nebula.librarybase.base.ClickProxy;

public abstract class LayoutPopFamilyListBinding extends ViewDataBinding {
  /**
   * Each view reference is assigned once in the constructor from the objects the subclass extracts
   * from the hierarchy.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView rvFamilyList;

  @NonNull
  public final TextView tvManageFamily;

  /**
   * Variables stay null until set. The getters return the stored value, while the subclass setters
   * store it and schedule a rebind.
   */
  @Bindable
  protected FamilyViewModel mViewModel;

  @Bindable
  protected ClickProxy mClickProxy;

  @Bindable
  protected RecyclerView.Adapter mAdapter;

  /**
   * _localFieldCount is how many observables the base class tracks for this layout.
   */
  protected LayoutPopFamilyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, RecyclerView rvFamilyList, TextView tvManageFamily) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.rvFamilyList = rvFamilyList;
    this.tvManageFamily = tvManageFamily;
  }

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
   * With attachToRoot false, root only lends layout parameters and is not given the view.
   */
  @NonNull
  public static LayoutPopFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component and layout id go to inflateInternal, which builds the matching binding.
   */
  @Deprecated
  @NonNull
  public static LayoutPopFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPopFamilyListBinding>inflateInternal(inflater, R.layout.layout_pop_family_list, root, attachToRoot, component);
  }

  /**
   * No parent: the layout is inflated with a null root and attachToRoot false.
   */
  @NonNull
  public static LayoutPopFamilyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPopFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPopFamilyListBinding>inflateInternal(inflater, R.layout.layout_pop_family_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_pop_family_list, using the default component.
   */
  public static LayoutPopFamilyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPopFamilyListBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPopFamilyListBinding)bind(component, view, R.layout.layout_pop_family_list);
  }
}
