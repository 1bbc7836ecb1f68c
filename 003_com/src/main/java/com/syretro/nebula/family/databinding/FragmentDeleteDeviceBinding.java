/*
 * Declares the data binding for the fragment_delete_device layout. It exposes a head view, a
 * delete icon, the devices RecyclerView and a status bar, plus five bindable variables: a
 * FamilyViewModel, a DeleteDeviceFragment.DeleteClickProxy, and the list's adapter, item
 * decoration and GridLayoutManager. Each variable has an abstract setter, which a subclass
 * implements, and a getter that returns the last value set. The static inflate and bind overloads
 * go through ViewDataBinding with DataBindingUtil's default component.
 */
package com.syretro.nebula.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syretro.nebula.family.R;
import com.syretro.nebula.family.ui.fragment.DeleteDeviceFragment;
import com.syretro.nebula.family.ui.viewmodel.FamilyViewModel;
import com.syretro.nebula.librarybase.widget.StatusBarView;
import com.transsion.iot.widget.head.IOTHeadView;

public abstract class FragmentDeleteDeviceBinding extends ViewDataBinding {
  @NonNull
  public final IOTHeadView headView;

  @NonNull
  public final ImageView ivDeleteDevices;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final StatusBarView statusBar;

  /**
   * Null until setViewModel is called; getViewModel returns it as is.
   */
  @Bindable
  protected FamilyViewModel mViewModel;

  /**
   * Typed to the fragment's own proxy class, so any other ClickProxy cannot be bound here.
   */
  @Bindable
  protected DeleteDeviceFragment.DeleteClickProxy mClickProxy;

  /**
   * Uses a raw Adapter type, so any adapter can be bound without type arguments.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  /**
   * Stored for the binding pass, like the adapter.
   */
  @Bindable
  protected RecyclerView.ItemDecoration mItemDecoration;

  /**
   * Declared as GridLayoutManager rather than the general LayoutManager, so only a grid manager
   * can be bound.
   */
  @Bindable
  protected GridLayoutManager mLayoutManager;

  /**
   * _localFieldCount is the number of observable slots the subclass may register with the base
   * class.
   */
  protected FragmentDeleteDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IOTHeadView headView, ImageView ivDeleteDevices, RecyclerView rvDevices,
      StatusBarView statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.ivDeleteDevices = ivDeleteDevices;
    this.rvDevices = rvDevices;
    this.statusBar = statusBar;
  }

  /**
   * The subclass must store the model and request a rebind so views that read it are refreshed.
   */
  public abstract void setViewModel(@Nullable FamilyViewModel viewModel);

  @Nullable
  public FamilyViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickProxy(@Nullable DeleteDeviceFragment.DeleteClickProxy clickProxy);

  @Nullable
  public DeleteDeviceFragment.DeleteClickProxy getClickProxy() {
    return mClickProxy;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemDecoration(@Nullable RecyclerView.ItemDecoration itemDecoration);

  @Nullable
  public RecyclerView.ItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  /**
   * A RecyclerView cannot share one layout manager with another list, so each binding needs its
   * own instance.
   */
  public abstract void setLayoutManager(@Nullable GridLayoutManager layoutManager);

  @Nullable
  public GridLayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  @NonNull
  public static FragmentDeleteDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need only the inflater, parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentDeleteDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_delete_device and builds the binding for it;
    // attachToRoot behaves as in LayoutInflater.
    return ViewDataBinding.<FragmentDeleteDeviceBinding>inflateInternal(inflater, R.layout.fragment_delete_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentDeleteDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false attach, the caller must add getRoot() to a container.
    return ViewDataBinding.<FragmentDeleteDeviceBinding>inflateInternal(inflater, R.layout.fragment_delete_device, null, false, component);
  }

  /**
   * For a view that is already inflated; it must come from fragment_delete_device, because the
   * lookup is keyed by that layout.
   */
  public static FragmentDeleteDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentDeleteDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast to this type is needed.
    return (FragmentDeleteDeviceBinding)bind(component, view, R.layout.fragment_delete_device);
  }
}
