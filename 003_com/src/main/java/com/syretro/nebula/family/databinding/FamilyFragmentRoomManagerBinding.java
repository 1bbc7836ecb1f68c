/*
 * Declares the binding for the room manager fragment layout. It holds the layout's room list
 * RecyclerView and status bar. It also declares four bindable variables: room view model, family
 * member view model, adapter and click proxy. Their setters are abstract and are implemented by
 * FamilyFragmentRoomManagerBindingImpl, which pushes the values into the views. Every inflate and
 * bind overload ends in the data binding library with R.layout.family_fragment_room_manager. The
 * overloads use DataBindingUtil's default component unless a component is passed in.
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
import com.syretro.nebula.family.ui.viewmodel.FamilyMemberViewModel;
import com.syretro.nebula.family.ui.viewmodel.RoomViewModel;
import com.syretro.nebula.librarybase.base.ClickProxy;
import com.syretro.nebula.librarybase.widget.StatusBarView;

public abstract class FamilyFragmentRoomManagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRoomList;

  @NonNull
  public final StatusBarView statusBar;

  @Bindable
  protected RoomViewModel mRoomViewModel;

  @Bindable
  protected FamilyMemberViewModel mFamilyMemberViewModel;

  @Bindable
  protected RecyclerView.Adapter mAdapter;

  @Bindable
  protected ClickProxy mClickProxy;

  /**
   * Receives views already located in the inflated hierarchy; _localFieldCount tells the base
   * class how many observable fields this layout will track.
   */
  protected FamilyFragmentRoomManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvRoomList, StatusBarView statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRoomList = rvRoomList;
    this.statusBar = statusBar;
  }

  /**
   * Abstract so the subclass can mark the variable dirty and schedule a rebind; the getter below
   * only returns the stored field.
   */
  public abstract void setRoomViewModel(@Nullable RoomViewModel roomViewModel);

  @Nullable
  public RoomViewModel getRoomViewModel() {
    return mRoomViewModel;
  }

  public abstract void setFamilyMemberViewModel(
      @Nullable FamilyMemberViewModel familyMemberViewModel);

  @Nullable
  public FamilyMemberViewModel getFamilyMemberViewModel() {
    return mFamilyMemberViewModel;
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
   * With attachToRoot true the inflated layout is added to root; root may be null only when
   * attachToRoot is false.
   */
  @NonNull
  public static FamilyFragmentRoomManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FamilyFragmentRoomManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FamilyFragmentRoomManagerBinding>inflateInternal(inflater, R.layout.family_fragment_room_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FamilyFragmentRoomManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FamilyFragmentRoomManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's root params are not resolved against any container.
    return ViewDataBinding.<FamilyFragmentRoomManagerBinding>inflateInternal(inflater, R.layout.family_fragment_room_manager, null, false, component);
  }

  public static FamilyFragmentRoomManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FamilyFragmentRoomManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing hierarchy; the cast relies on the view having been inflated from this same
    // layout.
    return (FamilyFragmentRoomManagerBinding)bind(component, view, R.layout.family_fragment_room_manager);
  }
}
