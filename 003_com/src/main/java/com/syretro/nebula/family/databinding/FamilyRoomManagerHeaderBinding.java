/*
 * Binds the family_room_manager_header layout, a RelativeLayout root holding an add icon and an
 * add label. inflate builds the tree, adds it to a parent only on request and then calls bind.
 * bind looks up both children by ID and throws a NullPointerException naming the first one it
 * cannot find.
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

public final class FamilyRoomManagerHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView tvAdd;

  private FamilyRoomManagerHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyRoomManagerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not applied until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyRoomManagerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its layout params without attaching. attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.family_room_manager_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyRoomManagerHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's ID.
    int id;
    // iv_add is checked before tv_add, so if both are missing only iv_add appears in the exception
    // message.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or the cast throws ClassCastException.
      return new FamilyRoomManagerHeaderBinding((RelativeLayout) rootView, ivAdd, tvAdd);
    }
    // getResourceName gives the "package:type/name" form of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
