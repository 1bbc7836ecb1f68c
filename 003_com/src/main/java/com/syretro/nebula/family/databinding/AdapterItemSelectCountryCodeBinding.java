/*
 * Binds the adapter_item_select_country_code row layout, which holds a radio button, a text view
 * and three bindable inputs: the shown text, a nullable checked flag and an item click listener.
 * The subclass implements the setters and pushes the values into rbCountryCode and tvCountryCode;
 * the getters return the stored fields unchanged. The inflate and bind factories all end in
 * ViewDataBinding with this layout id, using DataBindingUtil's default component unless one is
 * given.
 */
package com.syretro.nebula.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.family.R;
import com.transsion.iot.commons.adapter.BaseDataBindingAdapter;

public abstract class AdapterItemSelectCountryCodeBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbCountryCode;

  @NonNull
  public final TextView tvCountryCode;

  @Bindable
  protected String mText;

  /**
   * Boxed, so it can be null; the subclass treats null as unchecked.
   */
  @Bindable
  protected Boolean mIsChecked;

  /**
   * On a tap it receives the row's current text, not a position.
   */
  @Bindable
  protected BaseDataBindingAdapter.OnItemClickListener mClickListener;

  protected AdapterItemSelectCountryCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton rbCountryCode, TextView tvCountryCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbCountryCode = rbCountryCode;
    this.tvCountryCode = tvCountryCode;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setIsChecked(@Nullable Boolean isChecked);

  @Nullable
  public Boolean getIsChecked() {
    return mIsChecked;
  }

  public abstract void setClickListener(
      @Nullable BaseDataBindingAdapter.OnItemClickListener clickListener);

  @Nullable
  public BaseDataBindingAdapter.OnItemClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static AdapterItemSelectCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemSelectCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only lends its layout
    // params.
    return ViewDataBinding.<AdapterItemSelectCountryCodeBinding>inflateInternal(inflater, R.layout.adapter_item_select_country_code, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterItemSelectCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemSelectCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the row is inflated detached and without container layout params.
    return ViewDataBinding.<AdapterItemSelectCountryCodeBinding>inflateInternal(inflater, R.layout.adapter_item_select_country_code, null, false, component);
  }

  public static AdapterItemSelectCountryCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemSelectCountryCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call returns ViewDataBinding, so the result is cast to this type.
    return (AdapterItemSelectCountryCodeBinding)bind(component, view, R.layout.adapter_item_select_country_code);
  }
}
