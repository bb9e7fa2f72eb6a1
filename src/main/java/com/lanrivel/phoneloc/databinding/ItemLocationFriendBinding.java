/*
 * Binds the views of the item_location_friend layout to public final fields, so callers can set
 * their contents directly. inflate creates the view tree and delegates to bind. bind locates each
 * required child under the root in a fixed sequence, stops at the first one missing, and otherwise
 * builds the binding through the private constructor. A returned binding therefore always holds a
 * non-null reference for every field.
 */
package com.lanrivel.phoneloc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrivel.phoneloc.R;

public final class ItemLocationFriendBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout itemLocationFriend;

  @NonNull
  public final ImageView itemLocationFriendImg;

  @NonNull
  public final LinearLayout itemLocationFriendInfo;

  @NonNull
  public final ImageView itemLocationFriendLocImg;

  @NonNull
  public final TextView itemLocationFriendLocation;

  @NonNull
  public final TextView itemLocationFriendManage;

  @NonNull
  public final TextView itemLocationFriendName;

  @NonNull
  public final TextView itemLocationFriendTime;

  @NonNull
  public final LinearLayout itemLocationFriendTips;

  /**
   * Only bind calls this, after confirming each view exists, so the NonNull annotations on the
   * fields hold for every instance.
   */
  private ItemLocationFriendBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout itemLocationFriend, @NonNull ImageView itemLocationFriendImg,
      @NonNull LinearLayout itemLocationFriendInfo, @NonNull ImageView itemLocationFriendLocImg,
      @NonNull TextView itemLocationFriendLocation, @NonNull TextView itemLocationFriendManage,
      @NonNull TextView itemLocationFriendName, @NonNull TextView itemLocationFriendTime,
      @NonNull LinearLayout itemLocationFriendTips) {
    this.rootView = rootView;
    this.itemLocationFriend = itemLocationFriend;
    this.itemLocationFriendImg = itemLocationFriendImg;
    this.itemLocationFriendInfo = itemLocationFriendInfo;
    this.itemLocationFriendLocImg = itemLocationFriendLocImg;
    this.itemLocationFriendLocation = itemLocationFriendLocation;
    this.itemLocationFriendManage = itemLocationFriendManage;
    this.itemLocationFriendName = itemLocationFriendName;
    this.itemLocationFriendTime = itemLocationFriendTime;
    this.itemLocationFriendTips = itemLocationFriendTips;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is left detached, and adding it to a container
    // is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attachment is done by the addView call below. This
    // means a caller passing attachToParent true must also pass a non-null parent, or addView
    // fails on null.
    View root = inflater.inflate(R.layout.item_location_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationFriendBinding bind(@NonNull View rootView) {
    // Each lookup overwrites this before searching, which keeps it pointing at the view whose
    // absence triggered a break.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; views are
    // checked in the order listed, so with item_location_friend_info and item_location_friend_tips
    // both absent, the message names item_location_friend_info.
    missingId: {
      id = R.id.item_location_friend;
      ConstraintLayout itemLocationFriend = ViewBindings.findChildViewById(rootView, id);
      if (itemLocationFriend == null) {
        break missingId;
      }

      id = R.id.item_location_friend_img;
      ImageView itemLocationFriendImg = ViewBindings.findChildViewById(rootView, id);
      if (itemLocationFriendImg == null) {
        break missingId;
      }

      id = R.id.item_location_friend_info;
      LinearLayout itemLocationFriendInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemLocationFriendInfo == null) {
        break missingId;
      }

      id = R.id.item_location_friend_locImg;
      ImageView itemLocationFriendLocImg = ViewBindings.findChildViewById(rootView, id);
      if (itemLocationFriendLocImg == null) {
        break missingId;
      }

      id = R.id.item_location_friend_location;
      TextView itemLocationFriendLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemLocationFriendLocation == null) {
        break missingId;
      }

      id = R.id.item_location_friend_manage;
      TextView itemLocationFriendManage = ViewBindings.findChildViewById(rootView, id);
      if (itemLocationFriendManage == null) {
        break missingId;
      }

      id = R.id.item_location_friend_name;
      TextView itemLocationFriendName = ViewBindings.findChildViewById(rootView, id);
      if (itemLocationFriendName == null) {
        break missingId;
      }

      id = R.id.item_location_friend_time;
      TextView itemLocationFriendTime = ViewBindings.findChildViewById(rootView, id);
      if (itemLocationFriendTime == null) {
        break missingId;
      }

      id = R.id.item_location_friend_tips;
      LinearLayout itemLocationFriendTips = ViewBindings.findChildViewById(rootView, id);
      if (itemLocationFriendTips == null) {
        break missingId;
      }

      // Runs only after all nine lookups returned views. The root is then cast to CardView, so a
      // root of another type fails here with ClassCastException.
      return new ItemLocationFriendBinding((CardView) rootView, itemLocationFriend,
          itemLocationFriendImg, itemLocationFriendInfo, itemLocationFriendLocImg,
          itemLocationFriendLocation, itemLocationFriendManage, itemLocationFriendName,
          itemLocationFriendTime, itemLocationFriendTips);
    }
    // This is reached only by a break. It yields, for example, "Missing required view with ID:
    // com.lanrivel.phoneloc:id/item_location_friend_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
