/*
 * Holds the views of a room list row, a selection CheckBox and a room name TextView, under a
 * ConstraintLayout root. inflate always builds the row detached and then passes it to bind. bind
 * looks up both children by id and either returns a binding with both set or throws, naming the
 * first id it could not find.
 */
package com.syretro.nebula.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syretro.nebula.family.R;

public final class FamilyItemRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final TextView tvItemRoomName;

  private FamilyItemRoomBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull TextView tvItemRoomName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.tvItemRoomName = tvItemRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyItemRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyItemRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the row view, not the parent, is what bind receives; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.family_item_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyItemRoomBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on break it names whichever view was missing first,
    // checking cb_select before tv_item_room_name.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.tv_item_room_name;
      TextView tvItemRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRoomName == null) {
        break missingId;
      }

      return new FamilyItemRoomBinding((ConstraintLayout) rootView, cbSelect, tvItemRoomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
