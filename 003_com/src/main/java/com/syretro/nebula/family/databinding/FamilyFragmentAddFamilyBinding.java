/*
 * Abstract data binding for the family_fragment_add_family layout. It holds fixed references to
 * five views: the family-name field, the header, the delete-text icon, the room list and the
 * status bar. It also has four bindable variables: a FamilyViewModel, a RoomViewModel, a
 * ClickProxy and a RecyclerView adapter. The setters are abstract, so a concrete subclass decides
 * whether a change marks the binding dirty. The getters return the stored fields directly. Each
 * static inflate and bind method passes the layout id to ViewDataBinding, which returns the
 * concrete binding for that layout.
 */
package com.syretro.nebula.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syretro.nebula.family.R;
import com.syretro.nebula.family.ui.viewmodel.FamilyViewModel;
import com.syretro.nebula.family.ui.viewmodel.RoomViewModel;
import com.syretro.nebula.librarybase.base.ClickProxy;
import com.syretro.nebula.librarybase.widget.StatusBarView;
import com.transsion.iot.widget.head.IOTHeadView;

public abstract class FamilyFragmentAddFamilyBinding extends ViewDataBinding {
  @NonNull
  public final EditText etFamilyName;

  @NonNull
  public final IOTHeadView headView;

  @NonNull
  public final ImageView ivDeleteText;

  @NonNull
  public final RecyclerView rvRoomList;

  @NonNull
  public final StatusBarView statusBar;

  /**
   * Protected so subclass setters can store the value. Each getter returns the last value set, or
   * null before the first set.
   */
  @Bindable
  protected FamilyViewModel mFamilyViewModel;

  @Bindable
  protected RoomViewModel mRoomViewModel;

  @Bindable
  protected ClickProxy mClickProxy;

  /**
   * Declared with the raw Adapter type, so any adapter can be bound to the room list.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  /**
   * The view references are final and assigned only here, so they stay fixed for the binding's
   * lifetime. _localFieldCount is passed through to ViewDataBinding unchanged.
   */
  protected FamilyFragmentAddFamilyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etFamilyName, IOTHeadView headView, ImageView ivDeleteText,
      RecyclerView rvRoomList, StatusBarView statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFamilyName = etFamilyName;
    this.headView = headView;
    this.ivDeleteText = ivDeleteText;
    this.rvRoomList = rvRoomList;
    this.statusBar = statusBar;
  }

  public abstract void setFamilyViewModel(@Nullable FamilyViewModel familyViewModel);

  @Nullable
  public FamilyViewModel getFamilyViewModel() {
    return mFamilyViewModel;
  }

  public abstract void setRoomViewModel(@Nullable RoomViewModel roomViewModel);

  @Nullable
  public RoomViewModel getRoomViewModel() {
    return mRoomViewModel;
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
   * Uses the default binding component. With attachToRoot true the inflated layout is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FamilyFragmentAddFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FamilyFragmentAddFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FamilyFragmentAddFamilyBinding>inflateInternal(inflater, R.layout.family_fragment_add_family, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, as the overload at 464 shows.
   */
  @NonNull
  public static FamilyFragmentAddFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FamilyFragmentAddFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FamilyFragmentAddFamilyBinding>inflateInternal(inflater, R.layout.family_fragment_add_family, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static FamilyFragmentAddFamilyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FamilyFragmentAddFamilyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from family_fragment_add_family.
    return (FamilyFragmentAddFamilyBinding)bind(component, view, R.layout.family_fragment_add_family);
  }
}
