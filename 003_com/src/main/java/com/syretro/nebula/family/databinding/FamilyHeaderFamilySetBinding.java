/*
 * Holds direct references to the views of the family settings header layout: a LinearLayout root
 * with three ItemView rows and two TextViews. inflate creates the layout and hands its root to
 * bind. bind looks up each child by id and builds the holder only if all five are present;
 * otherwise it throws with the resource name of the first missing id.
 */
package com.syretro.nebula.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syretro.nebula.family.R;
import com.syretro.nebula.librarybase.widget.ItemView;

public final class FamilyHeaderFamilySetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemView itDeviceNum;

  @NonNull
  public final ItemView itFamilyName;

  @NonNull
  public final ItemView itFamilyRoomNum;

  @NonNull
  public final TextView tvDeviceNum;

  @NonNull
  public final TextView tvFamilyMemberCount;

  private FamilyHeaderFamilySetBinding(@NonNull LinearLayout rootView,
      @NonNull ItemView itDeviceNum, @NonNull ItemView itFamilyName,
      @NonNull ItemView itFamilyRoomNum, @NonNull TextView tvDeviceNum,
      @NonNull TextView tvFamilyMemberCount) {
    this.rootView = rootView;
    this.itDeviceNum = itDeviceNum;
    this.itFamilyName = itFamilyName;
    this.itFamilyRoomNum = itFamilyRoomNum;
    this.tvDeviceNum = tvDeviceNum;
    this.tvFamilyMemberCount = tvFamilyMemberCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyHeaderFamilySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyHeaderFamilySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout params; the root is added by hand
    // afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.family_header_family_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyHeaderFamilySetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after breaking out, it names the view that was not
      // found.
      id = R.id.it_device_num;
      ItemView itDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (itDeviceNum == null) {
        break missingId;
      }

      id = R.id.it_family_name;
      ItemView itFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (itFamilyName == null) {
        break missingId;
      }

      id = R.id.it_family_room_num;
      ItemView itFamilyRoomNum = ViewBindings.findChildViewById(rootView, id);
      if (itFamilyRoomNum == null) {
        break missingId;
      }

      id = R.id.tv_device_num;
      TextView tvDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNum == null) {
        break missingId;
      }

      id = R.id.tv_family_member_count;
      TextView tvFamilyMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyMemberCount == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FamilyHeaderFamilySetBinding((LinearLayout) rootView, itDeviceNum, itFamilyName,
          itFamilyRoomNum, tvDeviceNum, tvFamilyMemberCount);
    }
    // Example: if it_family_room_num is absent, the first two lookups pass, the third breaks out,
    // and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
