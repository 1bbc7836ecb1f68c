/*
 * Holds typed references to the message-detail layout's views and two bindable variables, a
 * MessageViewModel and a ClickProxy, for a concrete subclass to push into those views. The six
 * view fields are assigned once in the constructor and never change. The variable setters are
 * abstract, so only a subclass can store a value and schedule a rebind; the getters just read the
 * stored field back. Every static inflate and bind entry point ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_message_detail, using DataBindingUtil's default
 * component when none is given.
 */
package com.syretro.nebula.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.family.R;
import com.syretro.nebula.family.ui.viewmodel.MessageViewModel;
import com.syretro.nebula.librarybase.base.ClickProxy;
import com.syretro.nebula.librarybase.widget.StatusBarView;
import com.transsion.iot.widget.head.IOTHeadView;

public abstract class FragmentMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnRefuse;

  @NonNull
  public final IOTHeadView headView;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView tvMessageDetail;

  @NonNull
  public final TextView tvMessageTitle;

  /**
   * Stays null until the subclass setter assigns it, so getViewModel returns null before
   * setViewModel is called.
   */
  @Bindable
  protected MessageViewModel mViewModel;

  @Bindable
  protected ClickProxy mClickProxy;

  /**
   * The local field count is passed to the superclass to size its table of observed fields; the
   * subclass passes 2 for the two values it watches.
   */
  protected FragmentMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAgree, Button btnRefuse, IOTHeadView headView, StatusBarView statusBar,
      TextView tvMessageDetail, TextView tvMessageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnRefuse = btnRefuse;
    this.headView = headView;
    this.statusBar = statusBar;
    this.tvMessageDetail = tvMessageDetail;
    this.tvMessageTitle = tvMessageTitle;
  }

  /**
   * Left abstract because storing the value must also mark the subclass's dirty state and request
   * a rebind.
   */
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
   * As with LayoutInflater, attachToRoot true adds the inflated tree to root; root may be null
   * when nothing is attached.
   */
  @NonNull
  public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageDetailBinding>inflateInternal(inflater, R.layout.fragment_message_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so layout params that depend on a parent are not
    // applied to the root view.
    return ViewDataBinding.<FragmentMessageDetailBinding>inflateInternal(inflater, R.layout.fragment_message_detail, null, false, component);
  }

  /**
   * The view must be the root of a fragment_message_detail layout for the result to be this
   * binding type.
   */
  public static FragmentMessageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMessageDetailBinding)bind(component, view, R.layout.fragment_message_detail);
  }
}
