/*
 * Gives callers direct, typed references to the views of the item_index_people layout, so they
 * need no repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each required child by id, checks that it is non-null, and passes all of them
 * with the root to the private constructor. Because instances come only from bind, every public
 * field refers to a view that was present under the root when binding happened.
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

public final class ItemIndexPeopleBinding implements ViewBinding {
  /**
   * The top of the bound tree, returned by getRoot; bind casts the given view to CardView, so the
   * layout's top element has to be one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout itemIndexPeopleDefault;

  @NonNull
  public final ImageView itemIndexPeopleImg;

  @NonNull
  public final LinearLayout itemIndexPeopleInfo;

  @NonNull
  public final ImageView itemIndexPeopleLocImg;

  @NonNull
  public final TextView itemIndexPeopleLocation;

  @NonNull
  public final TextView itemIndexPeopleName;

  @NonNull
  public final TextView itemIndexPeopleRoute;

  @NonNull
  public final TextView itemIndexPeopleTime;

  @NonNull
  public final LinearLayout itemIndexPeopleTips;

  @NonNull
  public final TextView itemIndexPeopleTipsManage;

  /**
   * Private so that bind is the only way in, and every argument has already passed its null check.
   */
  private ItemIndexPeopleBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout itemIndexPeopleDefault, @NonNull ImageView itemIndexPeopleImg,
      @NonNull LinearLayout itemIndexPeopleInfo, @NonNull ImageView itemIndexPeopleLocImg,
      @NonNull TextView itemIndexPeopleLocation, @NonNull TextView itemIndexPeopleName,
      @NonNull TextView itemIndexPeopleRoute, @NonNull TextView itemIndexPeopleTime,
      @NonNull LinearLayout itemIndexPeopleTips, @NonNull TextView itemIndexPeopleTipsManage) {
    this.rootView = rootView;
    this.itemIndexPeopleDefault = itemIndexPeopleDefault;
    this.itemIndexPeopleImg = itemIndexPeopleImg;
    this.itemIndexPeopleInfo = itemIndexPeopleInfo;
    this.itemIndexPeopleLocImg = itemIndexPeopleLocImg;
    this.itemIndexPeopleLocation = itemIndexPeopleLocation;
    this.itemIndexPeopleName = itemIndexPeopleName;
    this.itemIndexPeopleRoute = itemIndexPeopleRoute;
    this.itemIndexPeopleTime = itemIndexPeopleTime;
    this.itemIndexPeopleTips = itemIndexPeopleTips;
    this.itemIndexPeopleTipsManage = itemIndexPeopleTipsManage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must place the returned root into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params for the root, while
    // attachToRoot stays false. Attaching, when asked, is done by the explicit addView instead, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_index_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexPeopleBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so that when a break leaves the block it still holds the
    // id of the view that was not found.
    int id;
    // Lookups run in a fixed order, and the first null result breaks out of this labeled block,
    // skipping the rest; if both the img and name views are absent, only item_index_people_img is
    // reported.
    missingId: {
      id = R.id.item_index_people_default;
      ConstraintLayout itemIndexPeopleDefault = ViewBindings.findChildViewById(rootView, id);
      if (itemIndexPeopleDefault == null) {
        break missingId;
      }

      id = R.id.item_index_people_img;
      ImageView itemIndexPeopleImg = ViewBindings.findChildViewById(rootView, id);
      if (itemIndexPeopleImg == null) {
        break missingId;
      }

      id = R.id.item_index_people_info;
      LinearLayout itemIndexPeopleInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemIndexPeopleInfo == null) {
        break missingId;
      }

      id = R.id.item_index_people_locImg;
      ImageView itemIndexPeopleLocImg = ViewBindings.findChildViewById(rootView, id);
      if (itemIndexPeopleLocImg == null) {
        break missingId;
      }

      id = R.id.item_index_people_location;
      TextView itemIndexPeopleLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemIndexPeopleLocation == null) {
        break missingId;
      }

      id = R.id.item_index_people_name;
      TextView itemIndexPeopleName = ViewBindings.findChildViewById(rootView, id);
      if (itemIndexPeopleName == null) {
        break missingId;
      }

      id = R.id.item_index_people_route;
      TextView itemIndexPeopleRoute = ViewBindings.findChildViewById(rootView, id);
      if (itemIndexPeopleRoute == null) {
        break missingId;
      }

      id = R.id.item_index_people_time;
      TextView itemIndexPeopleTime = ViewBindings.findChildViewById(rootView, id);
      if (itemIndexPeopleTime == null) {
        break missingId;
      }

      id = R.id.item_index_people_tips;
      LinearLayout itemIndexPeopleTips = ViewBindings.findChildViewById(rootView, id);
      if (itemIndexPeopleTips == null) {
        break missingId;
      }

      id = R.id.item_index_people_tips_manage;
      TextView itemIndexPeopleTipsManage = ViewBindings.findChildViewById(rootView, id);
      if (itemIndexPeopleTipsManage == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if
      // rootView is not a CardView, a check that comes only after the children were found.
      return new ItemIndexPeopleBinding((CardView) rootView, itemIndexPeopleDefault,
          itemIndexPeopleImg, itemIndexPeopleInfo, itemIndexPeopleLocImg, itemIndexPeopleLocation,
          itemIndexPeopleName, itemIndexPeopleRoute, itemIndexPeopleTime, itemIndexPeopleTips,
          itemIndexPeopleTipsManage);
    }
    // This is reached only through a break, with id still naming the missing view, for example
    // "Missing required view with ID: com.lanrivel.phoneloc:id/item_index_people_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
