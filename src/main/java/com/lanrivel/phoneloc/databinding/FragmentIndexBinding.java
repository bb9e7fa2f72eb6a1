/*
 * Gives typed access to five views of the fragment_index layout under a LinearLayout root,
 * including a RecyclerView and a SmartRefreshLayout. The inflate overloads turn the layout
 * resource into a view tree and pass its root to bind. bind resolves the children by ID in a fixed
 * order. It returns a binding only when every one is found, and otherwise throws with the name of
 * the first missing ID.
 */
package com.lanrivel.phoneloc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrivel.phoneloc.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentIndexBinding implements ViewBinding {
  /**
   * Exposed through getRoot as ViewBinding requires. Its type matches the cast in bind, so the
   * layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout indexAddPhoneNum;

  @NonNull
  public final RecyclerView indexRecycleView;

  @NonNull
  public final SmartRefreshLayout indexRefreshLayout;

  @NonNull
  public final LinearLayout indexTop;

  @NonNull
  public final ImageView indexTopImg;

  private FragmentIndexBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout indexAddPhoneNum, @NonNull RecyclerView indexRecycleView,
      @NonNull SmartRefreshLayout indexRefreshLayout, @NonNull LinearLayout indexTop,
      @NonNull ImageView indexTopImg) {
    this.rootView = rootView;
    this.indexAddPhoneNum = indexAddPhoneNum;
    this.indexRecycleView = indexRecycleView;
    this.indexRefreshLayout = indexRefreshLayout;
    this.indexTop = indexTop;
    this.indexTopImg = indexTopImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container until some caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The search stops at the first null, so a returned binding never holds a null field.
    missingId: {
      id = R.id.index_addPhoneNum;
      LinearLayout indexAddPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (indexAddPhoneNum == null) {
        break missingId;
      }

      id = R.id.index_recycleView;
      RecyclerView indexRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (indexRecycleView == null) {
        break missingId;
      }

      id = R.id.index_refreshLayout;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this ID that is not a SmartRefreshLayout throws ClassCastException here instead
      // of breaking out.
      SmartRefreshLayout indexRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (indexRefreshLayout == null) {
        break missingId;
      }

      id = R.id.index_top;
      LinearLayout indexTop = ViewBindings.findChildViewById(rootView, id);
      if (indexTop == null) {
        break missingId;
      }

      id = R.id.index_top_img;
      ImageView indexTopImg = ViewBindings.findChildViewById(rootView, id);
      if (indexTopImg == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a LinearLayout
      // fails here.
      return new FragmentIndexBinding((LinearLayout) rootView, indexAddPhoneNum, indexRecycleView,
          indexRefreshLayout, indexTop, indexTopImg);
    }
    // For example, if index_top is absent, the first three lookups succeed and id is
    // R.id.index_top at the break. index_top_img is never searched, and getResourceName gives a
    // name of the form package:id/index_top for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
