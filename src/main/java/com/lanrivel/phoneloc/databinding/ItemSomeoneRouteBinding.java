/*
 * Gives typed, non-null access to the views of the item_someone_route layout: a CardView root and
 * nineteen descendants, namely one ConstraintLayout, four LinearLayouts, four ImageViews and ten
 * TextViews. Every path ends in bind, either called directly on an existing view or through
 * inflate, which builds the layout first. bind resolves each ID in turn and throws at the first
 * one it cannot find. Only when all nineteen are found does it call the private constructor, so
 * lookups happen once, at binding time.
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

public final class ItemSomeoneRouteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Every public field is final and set once by the constructor from the views bind found, so a
   * non-null value here means the layout contained that ID when the binding was made.
   */
  @NonNull
  public final ConstraintLayout itemSomeoneRoute;

  @NonNull
  public final LinearLayout itemSomeoneRouteEndContent;

  @NonNull
  public final ImageView itemSomeoneRouteEndContentLocImg;

  @NonNull
  public final TextView itemSomeoneRouteEndContentLocation;

  @NonNull
  public final LinearLayout itemSomeoneRouteEndTitle;

  @NonNull
  public final ImageView itemSomeoneRouteEndTitleImg;

  @NonNull
  public final TextView itemSomeoneRouteEndTitleText;

  @NonNull
  public final TextView itemSomeoneRouteEndTitleTime;

  @NonNull
  public final TextView itemSomeoneRouteMark;

  @NonNull
  public final LinearLayout itemSomeoneRouteStartContent;

  @NonNull
  public final ImageView itemSomeoneRouteStartContentLocImg;

  @NonNull
  public final TextView itemSomeoneRouteStartContentLocation;

  @NonNull
  public final LinearLayout itemSomeoneRouteStartTitle;

  @NonNull
  public final ImageView itemSomeoneRouteStartTitleImg;

  @NonNull
  public final TextView itemSomeoneRouteStartTitleText;

  @NonNull
  public final TextView itemSomeoneRouteStartTitleTime;

  @NonNull
  public final TextView itemSomeoneRouteTips;

  @NonNull
  public final TextView itemSomeoneRouteTitle;

  @NonNull
  public final TextView itemSomeoneStateMark;

  /**
   * Private so the only way in is bind, which guarantees that none of these arguments is null; the
   * constructor itself performs no checks.
   */
  private ItemSomeoneRouteBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout itemSomeoneRoute,
      @NonNull LinearLayout itemSomeoneRouteEndContent,
      @NonNull ImageView itemSomeoneRouteEndContentLocImg,
      @NonNull TextView itemSomeoneRouteEndContentLocation,
      @NonNull LinearLayout itemSomeoneRouteEndTitle,
      @NonNull ImageView itemSomeoneRouteEndTitleImg, @NonNull TextView itemSomeoneRouteEndTitleText,
      @NonNull TextView itemSomeoneRouteEndTitleTime, @NonNull TextView itemSomeoneRouteMark,
      @NonNull LinearLayout itemSomeoneRouteStartContent,
      @NonNull ImageView itemSomeoneRouteStartContentLocImg,
      @NonNull TextView itemSomeoneRouteStartContentLocation,
      @NonNull LinearLayout itemSomeoneRouteStartTitle,
      @NonNull ImageView itemSomeoneRouteStartTitleImg,
      @NonNull TextView itemSomeoneRouteStartTitleText,
      @NonNull TextView itemSomeoneRouteStartTitleTime, @NonNull TextView itemSomeoneRouteTips,
      @NonNull TextView itemSomeoneRouteTitle, @NonNull TextView itemSomeoneStateMark) {
    this.rootView = rootView;
    this.itemSomeoneRoute = itemSomeoneRoute;
    this.itemSomeoneRouteEndContent = itemSomeoneRouteEndContent;
    this.itemSomeoneRouteEndContentLocImg = itemSomeoneRouteEndContentLocImg;
    this.itemSomeoneRouteEndContentLocation = itemSomeoneRouteEndContentLocation;
    this.itemSomeoneRouteEndTitle = itemSomeoneRouteEndTitle;
    this.itemSomeoneRouteEndTitleImg = itemSomeoneRouteEndTitleImg;
    this.itemSomeoneRouteEndTitleText = itemSomeoneRouteEndTitleText;
    this.itemSomeoneRouteEndTitleTime = itemSomeoneRouteEndTitleTime;
    this.itemSomeoneRouteMark = itemSomeoneRouteMark;
    this.itemSomeoneRouteStartContent = itemSomeoneRouteStartContent;
    this.itemSomeoneRouteStartContentLocImg = itemSomeoneRouteStartContentLocImg;
    this.itemSomeoneRouteStartContentLocation = itemSomeoneRouteStartContentLocation;
    this.itemSomeoneRouteStartTitle = itemSomeoneRouteStartTitle;
    this.itemSomeoneRouteStartTitleImg = itemSomeoneRouteStartTitleImg;
    this.itemSomeoneRouteStartTitleText = itemSomeoneRouteStartTitleText;
    this.itemSomeoneRouteStartTitleTime = itemSomeoneRouteStartTitleTime;
    this.itemSomeoneRouteTips = itemSomeoneRouteTips;
    this.itemSomeoneRouteTitle = itemSomeoneRouteTitle;
    this.itemSomeoneStateMark = itemSomeoneStateMark;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the root gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static ItemSomeoneRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * itself; with false, parent is only used to build layout parameters for the root.
   */
  @NonNull
  public static ItemSomeoneRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps LayoutInflater from attaching the view, so this call always returns
    // the inflated root rather than the parent, which bind needs because it casts that root to
    // CardView.
    View root = inflater.inflate(R.layout.item_someone_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view whose tree came from item_someone_route; if the root is not a CardView the
   * final cast throws ClassCastException, but only after all nineteen IDs were found.
   */
  @NonNull
  public static ItemSomeoneRouteBinding bind(@NonNull View rootView) {
    // Always holds the ID being searched at the moment of a break, so the error below can name
    // exactly which view was missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with one break
    // instead of nesting nineteen if statements; the successful path returns from inside the block
    // and never reaches the code after it.
    missingId: {
      id = R.id.item_someone_route;
      // findChildViewById searches the descendants of rootView, so an ID placed on the root itself
      // would not match here.
      ConstraintLayout itemSomeoneRoute = ViewBindings.findChildViewById(rootView, id);
      // The checks run in a fixed order, so when several views are absent only the first in this
      // order is reported; a layout lacking both item_someone_route_tips and
      // item_someone_route_title reports the tips ID.
      if (itemSomeoneRoute == null) {
        break missingId;
      }

      // Each remaining lookup repeats the pattern of setting id before the search, which is what
      // keeps the reported ID accurate.
      id = R.id.item_someone_route_end_content;
      LinearLayout itemSomeoneRouteEndContent = ViewBindings.findChildViewById(rootView, id);
      if (itemSomeoneRouteEndContent == null) {
        break missingId;
      }

      id = R.id.item_someone_route_end_content_locImg;
      ImageView itemSomeoneRouteEndContentLocImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSomeoneRouteEndContentLocImg == null) {
        break missingId;
      }

      id = R.id.item_someone_route_end_content_location;
      TextView itemSomeoneRouteEndContentLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemSomeoneRouteEndContentLocation == null) {
        break missingId;
      }

      id = R.id.item_someone_route_end_title;
      LinearLayout itemSomeoneRouteEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSomeoneRouteEndTitle == null) {
        break missingId;
      }

      id = R.id.item_someone_route_end_title_img;
      ImageView itemSomeoneRouteEndTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSomeoneRouteEndTitleImg == null) {
        break missingId;
      }

      id = R.id.item_someone_route_end_title_text;
      TextView itemSomeoneRouteEndTitleText = ViewBindings.findChildViewById(rootView, id);
      if (itemSomeoneRouteEndTitleText == null) {
        break missingId;
      }

      id = R.id.item_someone_route_end_title_time;
      TextView itemSomeoneRouteEndTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (itemSomeoneRouteEndTitleTime == null) {
        break missingId;
      }

      id = R.id.item_someone_route_mark;
      TextView itemSomeoneRouteMark = ViewBindings.findChildViewById(rootView, id);
      if (itemSomeoneRouteMark == null) {
        break missingId;
      }

      id = R.id.item_someone_route_start_content;
      LinearLayout itemSomeoneRouteStartContent = ViewBindings.findChildViewById(rootView, id);
      if (itemSomeoneRouteStartContent == null) {
        break missingId;
      }

      id = R.id.item_someone_route_start_content_locImg;
      ImageView itemSomeoneRouteStartContentLocImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSomeoneRouteStartContentLocImg == null) {
        break missingId;
      }

      id = R.id.item_someone_route_start_content_location;
      TextView itemSomeoneRouteStartContentLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemSomeoneRouteStartContentLocation == null) {
        break missingId;
      }

      id = R.id.item_someone_route_start_title;
      LinearLayout itemSomeoneRouteStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSomeoneRouteStartTitle == null) {
        break missingId;
      }

      id = R.id.item_someone_route_start_title_img;
      ImageView itemSomeoneRouteStartTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSomeoneRouteStartTitleImg == null) {
        break missingId;
      }

      id = R.id.item_someone_route_start_title_text;
      TextView itemSomeoneRouteStartTitleText = ViewBindings.findChildViewById(rootView, id);
      if (itemSomeoneRouteStartTitleText == null) {
        break missingId;
      }

      id = R.id.item_someone_route_start_title_time;
      TextView itemSomeoneRouteStartTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (itemSomeoneRouteStartTitleTime == null) {
        break missingId;
      }

      id = R.id.item_someone_route_tips;
      TextView itemSomeoneRouteTips = ViewBindings.findChildViewById(rootView, id);
      if (itemSomeoneRouteTips == null) {
        break missingId;
      }

      id = R.id.item_someone_route_title;
      TextView itemSomeoneRouteTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSomeoneRouteTitle == null) {
        break missingId;
      }

      id = R.id.item_someone_state_mark;
      TextView itemSomeoneStateMark = ViewBindings.findChildViewById(rootView, id);
      if (itemSomeoneStateMark == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast is the one check not covered by the
      // missing-ID path and fails with ClassCastException rather than the message below.
      return new ItemSomeoneRouteBinding((CardView) rootView, itemSomeoneRoute,
          itemSomeoneRouteEndContent, itemSomeoneRouteEndContentLocImg,
          itemSomeoneRouteEndContentLocation, itemSomeoneRouteEndTitle, itemSomeoneRouteEndTitleImg,
          itemSomeoneRouteEndTitleText, itemSomeoneRouteEndTitleTime, itemSomeoneRouteMark,
          itemSomeoneRouteStartContent, itemSomeoneRouteStartContentLocImg,
          itemSomeoneRouteStartContentLocation, itemSomeoneRouteStartTitle,
          itemSomeoneRouteStartTitleImg, itemSomeoneRouteStartTitleText,
          itemSomeoneRouteStartTitleTime, itemSomeoneRouteTips, itemSomeoneRouteTitle,
          itemSomeoneStateMark);
    }
    // getResourceName turns the integer ID into its full name in the package:type/entry form, for
    // example com.lanrivel.phoneloc:id/item_someone_route_mark, which is easier to trace than the
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partially bound object; the message joins the fixed prefix and the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
