/*
 * Binds the views of the family_item_room_manager layout to typed fields. Both inflate overloads
 * build the view tree, add it to a parent only when asked, and then call bind. bind looks up four
 * required children by ID and wraps them together with the RelativeLayout root. If any child is
 * missing, bind throws a NullPointerException that names the missing resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syretro.nebula.family.R;

/**
 * Holds direct references to the row's root and its four children, so callers can read or change
 * them without calling findViewById again.
 */
public final class FamilyItemRoomManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvItemDeviceNum;

  @NonNull
  public final TextView tvItemRoomName;

  private FamilyItemRoomManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivRight, @NonNull TextView tvItemDeviceNum,
      @NonNull TextView tvItemRoomName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivRight = ivRight;
    this.tvItemDeviceNum = tvItemDeviceNum;
    this.tvItemRoomName = tvItemRoomName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyItemRoomManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_* attributes on the root element, so the
    // root gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyItemRoomManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root's layout params come from the
    // parent but the view is not attached yet. attachToParent true needs a non-null parent,
    // because the next step calls addView on it.
    View root = inflater.inflate(R.layout.family_item_room_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs only after the optional addView, so a missing child throws even when the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static FamilyItemRoomManagerBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's ID.
    int id;
    // Each failed lookup leaves the labeled block with id still holding the ID it just tried, so
    // the order of the checks decides what is reported. For example, if both iv_delete and
    // iv_right are missing, only iv_delete is named.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_item_device_num;
      TextView tvItemDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDeviceNum == null) {
        break missingId;
      }

      id = R.id.tv_item_room_name;
      TextView tvItemRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRoomName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new FamilyItemRoomManagerBinding((RelativeLayout) rootView, ivDelete, ivRight,
          tvItemDeviceNum, tvItemRoomName);
    }
    // getResourceName turns the integer ID into its "package:type/name" form, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
