/*
 * Binds a member list row: it inflates family_item_member, or takes a view that is already
 * inflated, then looks up five child views by id and keeps them as public final fields next to the
 * root RelativeLayout. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor, so every instance holds all five views. The one-argument inflate builds a
 * detached row, while the three-argument form can also attach it to a parent.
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

public final class FamilyItemMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ivRightRule;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final TextView tvInviteState;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNameTop;

  private FamilyItemMemberBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivRightRule,
      @NonNull ImageView ivUserHead, @NonNull TextView tvInviteState, @NonNull TextView tvUserName,
      @NonNull TextView tvUserNameTop) {
    this.rootView = rootView;
    this.ivRightRule = ivRightRule;
    this.ivUserHead = ivUserHead;
    this.tvInviteState = tvInviteState;
    this.tvUserName = tvUserName;
    this.tvUserNameTop = tvUserNameTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that the row view itself comes back for bind rather than
    // the parent. Attaching is then done by hand, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.family_item_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyItemMemberBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that is missing. For
    // example, if tv_user_name is absent, id holds its value and the exception message carries
    // that resource name.
    missingId: {
      id = R.id.iv_right_rule;
      TextView ivRightRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRightRule == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tv_invite_state;
      TextView tvInviteState = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteState == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_name_top;
      TextView tvUserNameTop = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameTop == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws.
      return new FamilyItemMemberBinding((RelativeLayout) rootView, ivRightRule, ivUserHead,
          tvInviteState, tvUserName, tvUserNameTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
