/*
 * Binds one row of the family-management list. It exposes the row's four views and holds a
 * FamilyBean and an item click listener as bindable variables. Its static factories either inflate
 * adapter_item_family_manage or wrap a view that is already inflated. The setters are abstract, so
 * the concrete binding decides how a new family or listener becomes view updates. Callers get an
 * instance from inflate or bind, then set the variables.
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

import com.syretro.nebula.family.R;
import com.syretro.nebula.family.bean.FamilyBean;
import com.transsion.iot.commons.adapter.BaseDataBindingAdapter;

public abstract class AdapterItemFamilyManageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvFamilyDeviceCount;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvFamilyRoomCount;

  /**
   * Current row data, read by the getter and by the concrete binding when it refreshes the texts;
   * null until setFamily stores a value.
   */
  @Bindable
  protected FamilyBean mFamily;

  /**
   * Receives row clicks together with the current family; when it is null, the concrete binding
   * drops clicks.
   */
  @Bindable
  protected BaseDataBindingAdapter.OnItemClickListener mClickListener;

  /**
   * Only subclasses construct this; each view argument is a view already found in the inflated row
   * hierarchy.
   */
  protected AdapterItemFamilyManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, TextView tvFamilyDeviceCount, TextView tvFamilyName,
      TextView tvFamilyRoomCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvFamilyDeviceCount = tvFamilyDeviceCount;
    this.tvFamilyName = tvFamilyName;
    this.tvFamilyRoomCount = tvFamilyRoomCount;
  }

  public abstract void setFamily(@Nullable FamilyBean Family);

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

  /**
   * attachToRoot follows LayoutInflater rules: when it is false, root only supplies layout
   * parameters and the caller adds the view itself.
   */
  @NonNull
  public static AdapterItemFamilyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemFamilyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemFamilyManageBinding>inflateInternal(inflater, R.layout.adapter_item_family_manage, root, attachToRoot, component);
  }

  /**
   * Inflates without a container, so the new row view gets no layout parameters from a parent.
   */
  @NonNull
  public static AdapterItemFamilyManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemFamilyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterItemFamilyManageBinding>inflateInternal(inflater, R.layout.adapter_item_family_manage, null, false, component);
  }

  /**
   * Wraps a view already inflated from adapter_item_family_manage instead of inflating a new one.
   */
  public static AdapterItemFamilyManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemFamilyManageBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterItemFamilyManageBinding)bind(component, view, R.layout.adapter_item_family_manage);
  }
}
