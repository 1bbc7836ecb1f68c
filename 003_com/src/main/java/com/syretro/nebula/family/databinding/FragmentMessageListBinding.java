/*
 * Holds typed references to the message-list layout's head view, empty-state animation, list and
 * status bar. It also holds three bindable variables: a MessageViewModel, a ClickProxy and a
 * RecyclerView adapter. The view fields are fixed at construction. The three setters are abstract,
 * so a subclass both stores each value and schedules a rebind, while the getters return what was
 * stored or null before any set. The static inflate and bind methods mirror the detail binding but
 * all target R.layout.fragment_message_list, using DataBindingUtil's default component when no
 * component is given.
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

import com.airbnb.lottie.LottieAnimationView;
import com.syretro.nebula.family.R;
import com.syretro.nebula.family.ui.viewmodel.MessageViewModel;
import com.syretro.nebula.librarybase.base.ClickProxy;
import com.syretro.nebula.librarybase.widget.StatusBarView;
import com.transsion.iot.widget.head.IOTHeadView;

public abstract class FragmentMessageListBinding extends ViewDataBinding {
  @NonNull
  public final IOTHeadView headView;

  @NonNull
  public final LottieAnimationView ivEmpty;

  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final StatusBarView statusBar;

  @Bindable
  protected MessageViewModel mViewModel;

  @Bindable
  protected ClickProxy mClickProxy;

  /**
   * Raw Adapter type, so any adapter can be stored; getAdapter returns null until setAdapter is
   * called.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  /**
   * The local field count from the subclass sizes the superclass's table of observed fields.
   */
  protected FragmentMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IOTHeadView headView, LottieAnimationView ivEmpty, RecyclerView rvMessageList,
      StatusBarView statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.ivEmpty = ivEmpty;
    this.rvMessageList = rvMessageList;
    this.statusBar = statusBar;
  }

  public abstract void setViewModel(@Nullable MessageViewModel viewModel);

  @Nullable
  public MessageViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickProxy(@Nullable ClickProxy clickProxy);

  @Nullable
  public ClickProxy getClickProxy() {
    return mClickProxy;
  }

  /**
   * Abstract like the other setters, so a subclass can both store the adapter and request a
   * rebind.
   */
  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageListBinding>inflateInternal(inflater, R.layout.fragment_message_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentMessageListBinding>inflateInternal(inflater, R.layout.fragment_message_list, null, false, component);
  }

  public static FragmentMessageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view is the root of a fragment_message_list layout.
    return (FragmentMessageListBinding)bind(component, view, R.layout.fragment_message_list);
  }
}
