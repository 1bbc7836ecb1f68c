/*
 * Holds the views of one room row in the device room selection list: a RelativeLayout root with a
 * selection ImageView and a room name TextView. Both inflate overloads go through bind, which
 * finds the two children by id and throws naming the first one missing.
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

public final class FamilyItemDeviceSelectRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvItemRoomName;

  private FamilyItemDeviceSelectRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView tvItemRoomName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvItemRoomName = tvItemRoomName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyItemDeviceSelectRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyItemDeviceSelectRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.family_item_device_select_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyItemDeviceSelectRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, iv_select then tv_item_room_name, and id keeps the one being
      // tried for the error message.
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_item_room_name;
      TextView tvItemRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRoomName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new FamilyItemDeviceSelectRoomBinding((RelativeLayout) rootView, ivSelect,
          tvItemRoomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
