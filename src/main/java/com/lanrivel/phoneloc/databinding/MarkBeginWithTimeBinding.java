/*
 * Binds the mark_begin_with_time layout, whose LinearLayout root must contain one TextView with
 * the mark_with_time ID; inflate builds the layout and hands it to bind, and bind either returns a
 * binding or throws naming the missing ID.
 */
package com.lanrivel.phoneloc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrivel.phoneloc.R;

public final class MarkBeginWithTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView markWithTime;

  private MarkBeginWithTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView markWithTime) {
    this.rootView = rootView;
    this.markWithTime = markWithTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkBeginWithTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkBeginWithTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards means the returned root is always the LinearLayout
    // itself, which bind then casts.
    View root = inflater.inflate(R.layout.mark_begin_with_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkBeginWithTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // MarkEndWithTimeBinding looks up this same ID, which does not clash because each lookup
      // only searches under its own root.
      id = R.id.mark_with_time;
      TextView markWithTime = ViewBindings.findChildViewById(rootView, id);
      if (markWithTime == null) {
        break missingId;
      }

      return new MarkBeginWithTimeBinding((LinearLayout) rootView, markWithTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
