/*
 * View binding for the family_foot_family_set layout. inflate always inflates without attaching,
 * adds the root to the parent only when asked, then hands the root to bind. bind looks up five
 * child views by id and returns a binding that holds them. If any lookup fails, it throws a
 * NullPointerException naming the first missing id. The root view must be a RelativeLayout,
 * because bind casts it.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syretro.nebula.family.R;

public final class FamilyFootFamilySetBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Group groupInvite;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvInviteTip;

  @NonNull
  public final View viewBg;

  private FamilyFootFamilySetBinding(@NonNull RelativeLayout rootView,
      @NonNull Group groupInvite, @NonNull ImageView ivBg, @NonNull TextView tvInvite,
      @NonNull TextView tvInviteTip, @NonNull View viewBg) {
    this.rootView = rootView;
    this.groupInvite = groupInvite;
    this.ivBg = ivBg;
    this.tvInvite = tvInvite;
    this.tvInviteTip = tvInviteTip;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyFootFamilySetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyFootFamilySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards means the returned binding's root is the
    // inflated view rather than the parent. The parent must be non-null whenever attachToParent is
    // true, or the call at 305 fails.
    View root = inflater.inflate(R.layout.family_foot_family_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyFootFamilySetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets every failed lookup jump to the error path, where id still holds the
    // id that was not found.
    missingId: {
      id = R.id.group_invite;
      Group groupInvite = ViewBindings.findChildViewById(rootView, id);
      if (groupInvite == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_invite_tip;
      TextView tvInviteTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTip == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws if the layout root is not a
      // RelativeLayout.
      return new FamilyFootFamilySetBinding((RelativeLayout) rootView, groupInvite, ivBg, tvInvite,
          tvInviteTip, viewBg);
    }
    // getResourceName returns the full resource name (package:type/entry), so the message names
    // the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
