/*
 * Declares the views and variables of the home screen binding and the setters its implementation
 * must supply. Each setter stores the value in its protected field and schedules a rebind, which
 * pushes the value into the views. The device grid is the only view exposed to callers.
 */
package com.syretro.nebula.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syretro.nebula.family.ui.viewmodel.FamilyViewModel;
import com.syretro.nebula.family.ui.viewmodel.MessageViewModel;
import com.syretro.nebula.librarybase.base.ClickProxy;

/**
 * Binding for the home screen layout fragment_main: the current family's name, the message entry
 * with its unread count, the add-device entry and the device card grid.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  /**
   * The device grid view, passed in by the subclass from the inflated layout so that screens can
   * reach it directly.
   */
  @NonNull
  public final RecyclerView rvDevices;

  @Bindable
  protected FamilyViewModel mViewModel;

  @Bindable
  protected ClickProxy mClickProxy;

  @Bindable
  protected MessageViewModel mMessageViewModel;

  /**
   * The layout manager, decoration and adapter are variables rather than fixed, so the owning
   * screen decides how the grid is laid out and filled.
   */
  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected RecyclerView.ItemDecoration mItemDecoration;

  @Bindable
  protected RecyclerView.Adapter mAdapter;

  /**
   * _localFieldCount is the number of observable slots the subclass watches;
   * FragmentMainBindingImpl passes 3.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDevices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDevices = rvDevices;
  }

  public abstract void setViewModel(@Nullable FamilyViewModel viewModel);

  public abstract void setClickProxy(@Nullable ClickProxy clickProxy);

  public abstract void setMessageViewModel(@Nullable MessageViewModel messageViewModel);

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  public abstract void setItemDecoration(@Nullable RecyclerView.ItemDecoration itemDecoration);

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);
}
