/*
 * Gives typed access to eleven views of the fragment_location layout under a ConstraintLayout
 * root. Among them are a map SDK MapView, a RecyclerView, several TextViews and ImageViews, and
 * one plain View. Either inflate overload turns the layout resource into a view tree and passes
 * its root to bind. bind resolves each child by ID in a fixed order and builds the binding only
 * when all are present. The binding holds references only, and the views stay part of the tree
 * returned by getRoot.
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

public final class FragmentLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so the lookup accepts whatever widget carries this ID, and callers get no
   * type-specific methods from it.
   */
  @NonNull
  public final View locationEmptyView;

  @NonNull
  public final RecyclerView locationFriendRecycleView;

  @NonNull
  public final ImageView locationImg;

  @NonNull
  public final LinearLayout locationInfo;

  @NonNull
  public final ImageView locationLocImg;

  @NonNull
  public final TextView locationLocation;

  @NonNull
  public final MapView locationMapView;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final TextView locationTime;

  @NonNull
  public final TextView locationTips;

  @NonNull
  public final ConstraintLayout locationTop;

  private FragmentLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View locationEmptyView, @NonNull RecyclerView locationFriendRecycleView,
      @NonNull ImageView locationImg, @NonNull LinearLayout locationInfo,
      @NonNull ImageView locationLocImg, @NonNull TextView locationLocation,
      @NonNull MapView locationMapView, @NonNull TextView locationName,
      @NonNull TextView locationTime, @NonNull TextView locationTips,
      @NonNull ConstraintLayout locationTop) {
    this.rootView = rootView;
    this.locationEmptyView = locationEmptyView;
    this.locationFriendRecycleView = locationFriendRecycleView;
    this.locationImg = locationImg;
    this.locationInfo = locationInfo;
    this.locationLocImg = locationLocImg;
    this.locationLocation = locationLocation;
    this.locationMapView = locationMapView;
    this.locationName = locationName;
    this.locationTime = locationTime;
    this.locationTips = locationTips;
    this.locationTop = locationTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root's layout attributes have no container to build params
    // from until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root instead of the parent, which is
    // the view bind must receive. The parent still shapes the layout params. If attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id always holds the ID currently being searched. Any break leaves the block with id naming
    // the view that was not found, and only a full pass reaches the return.
    missingId: {
      id = R.id.location_empty_View;
      // ViewBindings.findChildViewById searches the root's descendants but not the root itself, so
      // an ID placed on the root would count as missing here.
      View locationEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (locationEmptyView == null) {
        break missingId;
      }

      id = R.id.location_friendRecycleView;
      RecyclerView locationFriendRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (locationFriendRecycleView == null) {
        break missingId;
      }

      id = R.id.location_img;
      ImageView locationImg = ViewBindings.findChildViewById(rootView, id);
      if (locationImg == null) {
        break missingId;
      }

      id = R.id.location_info;
      LinearLayout locationInfo = ViewBindings.findChildViewById(rootView, id);
      if (locationInfo == null) {
        break missingId;
      }

      id = R.id.location_locImg;
      ImageView locationLocImg = ViewBindings.findChildViewById(rootView, id);
      if (locationLocImg == null) {
        break missingId;
      }

      id = R.id.location_location;
      TextView locationLocation = ViewBindings.findChildViewById(rootView, id);
      if (locationLocation == null) {
        break missingId;
      }

      id = R.id.location_mapView;
      // The result is cast to MapView on assignment, so a different view type carrying this ID
      // throws ClassCastException rather than breaking out.
      MapView locationMapView = ViewBindings.findChildViewById(rootView, id);
      if (locationMapView == null) {
        break missingId;
      }

      id = R.id.location_name;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.location_time;
      TextView locationTime = ViewBindings.findChildViewById(rootView, id);
      if (locationTime == null) {
        break missingId;
      }

      id = R.id.location_tips;
      TextView locationTips = ViewBindings.findChildViewById(rootView, id);
      if (locationTips == null) {
        break missingId;
      }

      id = R.id.location_top;
      ConstraintLayout locationTop = ViewBindings.findChildViewById(rootView, id);
      if (locationTop == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a layout whose root is not a ConstraintLayout
      // fails only at this point.
      return new FragmentLocationBinding((ConstraintLayout) rootView, locationEmptyView,
          locationFriendRecycleView, locationImg, locationInfo, locationLocImg, locationLocation,
          locationMapView, locationName, locationTime, locationTips, locationTop);
    }
    // For example, with every view present except location_name, seven lookups succeed and id is
    // R.id.location_name at the break. The last three IDs are never searched, and the message ends
    // with a name of the form package:id/location_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
