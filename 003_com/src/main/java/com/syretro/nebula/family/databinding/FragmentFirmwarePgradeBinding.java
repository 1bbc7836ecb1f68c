/*
 * Declares the binding for the fragment_firmware_pgrade layout, holding typed references to its
 * views that have ids, along with two bindable variables: a RouterDeviceViewModel and a
 * ClickProxy. A subclass supplies the two setters and the logic that writes them into views. The
 * inflate and bind overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * their component variants, which inflate or bind against R.layout.fragment_firmware_pgrade and
 * cast the result to this type.
 */
package com.syretro.nebula.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.syretro.nebula.family.R;
import com.syretro.nebula.family.ui.viewmodel.RouterDeviceViewModel;
import com.syretro.nebula.librarybase.base.ClickProxy;
import com.syretro.nebula.librarybase.widget.ItemView;
import com.syretro.nebula.librarybase.widget.StatusBarView;
import com.syretro.nebula.librarybase.widget.TwoButtonView;
import com.transsion.iot.widget.head.IOTHeadView;

public abstract class FragmentFirmwarePgradeBinding extends ViewDataBinding {
  @NonNull
  public final TwoButtonView btUpgrade;

  @NonNull
  public final IOTHeadView headView;

  @NonNull
  public final ItemView itemViewCurrentVersion;

  @NonNull
  public final ItemView itemViewNewVersion;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final LottieAnimationView ivFailed;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView tvContent;

  /**
   * Both variables are written only by the subclass setters; the getters here simply return them
   * and may return null.
   */
  @Bindable
  protected RouterDeviceViewModel mViewModel;

  @Bindable
  protected ClickProxy mClickProxy;

  /**
   * _localFieldCount sets how many observable slots the superclass reserves for the subclass's
   * registrations.
   */
  protected FragmentFirmwarePgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TwoButtonView btUpgrade, IOTHeadView headView, ItemView itemViewCurrentVersion,
      ItemView itemViewNewVersion, ImageView ivDevice, LottieAnimationView ivFailed,
      StatusBarView statusBar, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btUpgrade = btUpgrade;
    this.headView = headView;
    this.itemViewCurrentVersion = itemViewCurrentVersion;
    this.itemViewNewVersion = itemViewNewVersion;
    this.ivDevice = ivDevice;
    this.ivFailed = ivFailed;
    this.statusBar = statusBar;
    this.tvContent = tvContent;
  }

  public abstract void setViewModel(@Nullable RouterDeviceViewModel viewModel);

  @Nullable
  public RouterDeviceViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickProxy(@Nullable ClickProxy clickProxy);

  @Nullable
  public ClickProxy getClickProxy() {
    return mClickProxy;
  }

  @NonNull
  public static FragmentFirmwarePgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFirmwarePgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFirmwarePgradeBinding>inflateInternal(inflater, R.layout.fragment_firmware_pgrade, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFirmwarePgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFirmwarePgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentFirmwarePgradeBinding>inflateInternal(inflater, R.layout.fragment_firmware_pgrade, null, false, component);
  }

  public static FragmentFirmwarePgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFirmwarePgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_firmware_pgrade; the layout id lets
    // bind choose the matching binding type.
    return (FragmentFirmwarePgradeBinding)bind(component, view, R.layout.fragment_firmware_pgrade);
  }
}
