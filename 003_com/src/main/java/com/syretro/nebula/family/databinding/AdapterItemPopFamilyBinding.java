/*
 * Binds the adapter_item_pop_family row layout to a FamilyBean and an item click listener, and
 * exposes its tvManageFamily text view. Callers get an instance from an inflate or bind factory,
 * then set the family and the listener. The subclass implements both setters and turns them into
 * view updates; the getters here only return the stored fields. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, and uses
 * DataBindingUtil's default component when none is passed.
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

import com.syretro.nebula.family.R;
import com.syretro.nebula.family.bean.FamilyBean;
import com.transsion.iot.commons.adapter.BaseDataBindingAdapter;
import com.transsion.iot.widget.text.IOTDotTextView;

public abstract class AdapterItemPopFamilyBinding extends ViewDataBinding {
  @NonNull
  public final IOTDotTextView tvManageFamily;

  /**
   * Written by setFamily, which also marks it dirty and schedules a rebind; assigning the field
   * directly would leave the views stale.
   */
  @Bindable
  protected FamilyBean mFamily;

  @Bindable
  protected BaseDataBindingAdapter.OnItemClickListener mClickListener;

  protected AdapterItemPopFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IOTDotTextView tvManageFamily) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvManageFamily = tvManageFamily;
  }

  public abstract void setFamily(@Nullable FamilyBean family);

  @Nullable
  public FamilyBean getFamily() {
    return mFamily;
  }

  public abstract void setClickListener(
      @Nullable BaseDataBindingAdapter.OnItemClickListener clickListener);

  @Nullable
  public BaseDataBindingAdapter.OnItemClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static AdapterItemPopFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemPopFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated row is not added
    // to it.
    return ViewDataBinding.<AdapterItemPopFamilyBinding>inflateInternal(inflater, R.layout.adapter_item_pop_family, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterItemPopFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemPopFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no layout params from a container.
    return ViewDataBinding.<AdapterItemPopFamilyBinding>inflateInternal(inflater, R.layout.adapter_item_pop_family, null, false, component);
  }

  public static AdapterItemPopFamilyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemPopFamilyBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding bind call returns the base type, hence the cast; it is keyed on the same
    // layout id as inflate.
    return (AdapterItemPopFamilyBinding)bind(component, view, R.layout.adapter_item_pop_family);
  }
}
