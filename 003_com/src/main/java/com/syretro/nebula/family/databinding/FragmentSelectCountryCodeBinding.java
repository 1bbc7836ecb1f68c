/*
 * Declares the typed handle for the select-country-code layout. It holds public references to five
 * views that carry ids, and three bindable variables: a SearchMemberViewModel, a RecyclerView
 * adapter and a ClickProxy. A subclass writes those variables through the abstract setters.
 * Callers get an instance either by inflating fragment_select_country_code through the static
 * inflate methods or by wrapping an already-inflated view with bind. They then set the variables
 * so the subclass can push data into the views.
 */
package com.syretro.nebula.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syretro.nebula.family.R;
import com.syretro.nebula.family.ui.viewmodel.SearchMemberViewModel;
import com.syretro.nebula.librarybase.base.ClickProxy;
import com.syretro.nebula.librarybase.widget.StatusBarView;

public abstract class FragmentSelectCountryCodeBinding extends ViewDataBinding {
  /**
   * Each view reference is assigned once in the constructor from the objects the subclass passes
   * in, and is never reassigned afterwards.
   */
  @NonNull
  public final ConstraintLayout headView;

  @NonNull
  public final ImageView ivIconSearch;

  @NonNull
  public final ImageView ivLeftImg;

  @NonNull
  public final RecyclerView rvCodeList;

  @NonNull
  public final StatusBarView statusBar;

  /**
   * Bindable variables stay null until set. The getters here only return the stored value, while
   * writing is left to the subclass setters so that each write can also schedule a rebind.
   */
  @Bindable
  protected SearchMemberViewModel mViewModel;

  @Bindable
  protected RecyclerView.Adapter mAdapter;

  @Bindable
  protected ClickProxy mClickProxy;

  /**
   * _localFieldCount tells the base class how many observable fields it must track for this
   * layout. The view arguments are the objects the subclass pulled out of the inflated hierarchy.
   */
  protected FragmentSelectCountryCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headView, ImageView ivIconSearch, ImageView ivLeftImg,
      RecyclerView rvCodeList, StatusBarView statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.ivIconSearch = ivIconSearch;
    this.ivLeftImg = ivLeftImg;
    this.rvCodeList = rvCodeList;
    this.statusBar = statusBar;
  }

  public abstract void setViewModel(@Nullable SearchMemberViewModel viewModel);

  @Nullable
  public SearchMemberViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setClickProxy(@Nullable ClickProxy clickProxy);

  @Nullable
  public ClickProxy getClickProxy() {
    return mClickProxy;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only lends layout parameters
   * and the caller adds the view itself.
   */
  @NonNull
  public static FragmentSelectCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component is handed to inflateInternal together with the layout id, so the base
   * class builds the binding that matches fragment_select_country_code.
   */
  @Deprecated
  @NonNull
  public static FragmentSelectCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectCountryCodeBinding>inflateInternal(inflater, R.layout.fragment_select_country_code, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters until it is
   * added somewhere.
   */
  @NonNull
  public static FragmentSelectCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above but with an explicit component; root is fixed to null and attachToRoot to false.
   */
  @Deprecated
  @NonNull
  public static FragmentSelectCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectCountryCodeBinding>inflateInternal(inflater, R.layout.fragment_select_country_code, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static FragmentSelectCountryCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind call is given the layout id, and its result is cast to this type.
   */
  @Deprecated
  public static FragmentSelectCountryCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSelectCountryCodeBinding)bind(component, view, R.layout.fragment_select_country_code);
  }
}
