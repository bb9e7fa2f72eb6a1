/*
 * Gives typed access to the activity_someone_route layout: a LinearLayout root holding fifteen
 * required views, including a MapView and a RecyclerView. inflate creates the tree and passes it
 * to bind, which looks up the views one by one in a fixed order. bind then either builds the
 * binding or throws with the name of the first id not found. This class only locates the views; it
 * configures none of them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.lanrivel.phoneloc.R;

public final class ActivitySomeoneRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView someoneRouteBack;

  @NonNull
  public final ImageView someoneRouteEndImg;

  @NonNull
  public final TextView someoneRouteEndTime;

  @NonNull
  public final TextView someoneRouteEndTips;

  @NonNull
  public final LinearLayout someoneRouteGet;

  /**
   * Declared as ConstraintLayout, so the header in the layout must be that class or a subclass.
   */
  @NonNull
  public final ConstraintLayout someoneRouteHeader;

  @NonNull
  public final TextView someoneRouteHistory;

  /**
   * Only the view is located here; this binding attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView someoneRouteItemRecyclerView;

  /**
   * A plain field; this class forwards none of the activity's lifecycle calls to the MapView.
   */
  @NonNull
  public final MapView someoneRouteMapView;

  @NonNull
  public final ImageView someoneRouteMiddleImg;

  @NonNull
  public final ImageView someoneRouteStartImg;

  @NonNull
  public final TextView someoneRouteStartTime;

  @NonNull
  public final TextView someoneRouteStartTips;

  @NonNull
  public final TextView someoneRouteTitle;

  @NonNull
  public final LinearLayout someoneRouteTop;

  /**
   * Private, with one parameter per field in the same order as bind passes them. Adding a view
   * means updating the fields, this signature, the assignments and the call in bind together.
   */
  private ActivitySomeoneRouteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView someoneRouteBack, @NonNull ImageView someoneRouteEndImg,
      @NonNull TextView someoneRouteEndTime, @NonNull TextView someoneRouteEndTips,
      @NonNull LinearLayout someoneRouteGet, @NonNull ConstraintLayout someoneRouteHeader,
      @NonNull TextView someoneRouteHistory,
      @NonNull RecyclerView someoneRouteItemRecyclerView, @NonNull MapView someoneRouteMapView,
      @NonNull ImageView someoneRouteMiddleImg, @NonNull ImageView someoneRouteStartImg,
      @NonNull TextView someoneRouteStartTime, @NonNull TextView someoneRouteStartTips,
      @NonNull TextView someoneRouteTitle, @NonNull LinearLayout someoneRouteTop) {
    this.rootView = rootView;
    this.someoneRouteBack = someoneRouteBack;
    this.someoneRouteEndImg = someoneRouteEndImg;
    this.someoneRouteEndTime = someoneRouteEndTime;
    this.someoneRouteEndTips = someoneRouteEndTips;
    this.someoneRouteGet = someoneRouteGet;
    this.someoneRouteHeader = someoneRouteHeader;
    this.someoneRouteHistory = someoneRouteHistory;
    this.someoneRouteItemRecyclerView = someoneRouteItemRecyclerView;
    this.someoneRouteMapView = someoneRouteMapView;
    this.someoneRouteMiddleImg = someoneRouteMiddleImg;
    this.someoneRouteStartImg = someoneRouteStartImg;
    this.someoneRouteStartTime = someoneRouteStartTime;
    this.someoneRouteStartTips = someoneRouteStartTips;
    this.someoneRouteTitle = someoneRouteTitle;
    this.someoneRouteTop = someoneRouteTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySomeoneRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and attachToParent false, so the
    // root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySomeoneRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout parameters from parent's type
    // without adding the view. addView below then attaches it only on request, and it throws on a
    // null parent.
    View root = inflater.inflate(R.layout.activity_someone_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySomeoneRouteBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up; it is read only after the labelled block is left
    // through a break.
    int id;
    missingId: {
      id = R.id.someone_route_back;
      // Each call walks the root's direct children in order and returns the first match in their
      // subtrees, so if two views share an id, the one under the earlier child wins.
      ImageView someoneRouteBack = ViewBindings.findChildViewById(rootView, id);
      if (someoneRouteBack == null) {
        break missingId;
      }

      id = R.id.someone_route_end_img;
      ImageView someoneRouteEndImg = ViewBindings.findChildViewById(rootView, id);
      if (someoneRouteEndImg == null) {
        break missingId;
      }

      id = R.id.someone_route_end_time;
      TextView someoneRouteEndTime = ViewBindings.findChildViewById(rootView, id);
      if (someoneRouteEndTime == null) {
        break missingId;
      }

      id = R.id.someone_route_end_tips;
      TextView someoneRouteEndTips = ViewBindings.findChildViewById(rootView, id);
      if (someoneRouteEndTips == null) {
        break missingId;
      }

      id = R.id.someone_route_get;
      LinearLayout someoneRouteGet = ViewBindings.findChildViewById(rootView, id);
      if (someoneRouteGet == null) {
        break missingId;
      }

      id = R.id.someone_route_header;
      ConstraintLayout someoneRouteHeader = ViewBindings.findChildViewById(rootView, id);
      if (someoneRouteHeader == null) {
        break missingId;
      }

      id = R.id.someone_route_history;
      TextView someoneRouteHistory = ViewBindings.findChildViewById(rootView, id);
      if (someoneRouteHistory == null) {
        break missingId;
      }

      id = R.id.someone_route_itemRecyclerView;
      RecyclerView someoneRouteItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (someoneRouteItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.someone_route_mapView;
      MapView someoneRouteMapView = ViewBindings.findChildViewById(rootView, id);
      if (someoneRouteMapView == null) {
        break missingId;
      }

      id = R.id.someone_route_middle_img;
      ImageView someoneRouteMiddleImg = ViewBindings.findChildViewById(rootView, id);
      if (someoneRouteMiddleImg == null) {
        break missingId;
      }

      id = R.id.someone_route_start_img;
      ImageView someoneRouteStartImg = ViewBindings.findChildViewById(rootView, id);
      if (someoneRouteStartImg == null) {
        break missingId;
      }

      id = R.id.someone_route_start_time;
      TextView someoneRouteStartTime = ViewBindings.findChildViewById(rootView, id);
      if (someoneRouteStartTime == null) {
        break missingId;
      }

      id = R.id.someone_route_start_tips;
      TextView someoneRouteStartTips = ViewBindings.findChildViewById(rootView, id);
      if (someoneRouteStartTips == null) {
        break missingId;
      }

      id = R.id.someone_route_title;
      TextView someoneRouteTitle = ViewBindings.findChildViewById(rootView, id);
      if (someoneRouteTitle == null) {
        break missingId;
      }

      id = R.id.someone_route_top;
      LinearLayout someoneRouteTop = ViewBindings.findChildViewById(rootView, id);
      if (someoneRouteTop == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The root cast fails with
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivitySomeoneRouteBinding((LinearLayout) rootView, someoneRouteBack,
          someoneRouteEndImg, someoneRouteEndTime, someoneRouteEndTips, someoneRouteGet,
          someoneRouteHeader, someoneRouteHistory, someoneRouteItemRecyclerView,
          someoneRouteMapView, someoneRouteMiddleImg, someoneRouteStartImg, someoneRouteStartTime,
          someoneRouteStartTips, someoneRouteTitle, someoneRouteTop);
    }
    // id still holds the failing lookup, e.g. R.id.someone_route_mapView if the map is the first
    // absent view, and getResourceName expands it to a package:id/someone_route_mapView string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partly filled binding means every public field can be relied
    // on as non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
