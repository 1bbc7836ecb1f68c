/*
 * Binding contract for one row of the message list. It exposes the row's views, including the
 * red-point badge and the text fields, and holds a MessageBean and an item click listener as
 * bindable variables. Its static factories either inflate adapter_item_message or wrap an existing
 * view. The setters are abstract, and the concrete binding turns a new message or listener into
 * view updates on its next rebind.
 */
package com.syretro.nebula.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syretro.nebula.family.R;
import com.syretro.nebula.family.bean.MessageBean;
import com.transsion.iot.commons.adapter.BaseDataBindingAdapter;
import com.transsion.widgetslib.view.RedPointView;

public abstract class AdapterItemMessageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout ctlItemRoot;

  @NonNull
  public final RelativeLayout flHeadImg;

  @NonNull
  public final ImageView imgHead;

  /**
   * The concrete binding drives this badge's visibility from the message's read state.
   */
  @NonNull
  public final RedPointView sealNum5;

  @NonNull
  public final TextView tvBottomDes;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvNickname;

  /**
   * Row data, null until setMessage stores a value; the concrete binding also reads it when it
   * forwards a click.
   */
  @Bindable
  protected MessageBean mMessage;

  /**
   * Receives row clicks with the current message; when it is null, the concrete binding drops
   * clicks.
   */
  @Bindable
  protected BaseDataBindingAdapter.OnItemClickListener mClickListener;

  /**
   * Only subclasses construct this; each view argument comes from the inflated row hierarchy in
   * the parameter order shown.
   */
  protected AdapterItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout ctlItemRoot, RelativeLayout flHeadImg, ImageView imgHead, RedPointView sealNum5,
      TextView tvBottomDes, TextView tvBottomTitle, TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlItemRoot = ctlItemRoot;
    this.flHeadImg = flHeadImg;
    this.imgHead = imgHead;
    this.sealNum5 = sealNum5;
    this.tvBottomDes = tvBottomDes;
    this.tvBottomTitle = tvBottomTitle;
    this.tvNickname = tvNickname;
  }

  public abstract void setMessage(@Nullable MessageBean Message);

  @Nullable
  public MessageBean getMessage() {
    return mMessage;
  }

  public abstract void setClickListener(
      @Nullable BaseDataBindingAdapter.OnItemClickListener clickListener);

  @Nullable
  public BaseDataBindingAdapter.OnItemClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * attachToRoot follows LayoutInflater rules: when it is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static AdapterItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemMessageBinding>inflateInternal(inflater, R.layout.adapter_item_message, root, attachToRoot, component);
  }

  /**
   * Inflates without a container, so the new row view gets no parent layout parameters.
   */
  @NonNull
  public static AdapterItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterItemMessageBinding>inflateInternal(inflater, R.layout.adapter_item_message, null, false, component);
  }

  /**
   * Wraps a view already inflated from adapter_item_message.
   */
  public static AdapterItemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterItemMessageBinding)bind(component, view, R.layout.adapter_item_message);
  }
}
