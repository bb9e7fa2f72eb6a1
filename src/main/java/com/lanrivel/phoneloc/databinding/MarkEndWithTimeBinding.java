/*
 * Binds the mark_end_with_time layout the same way: inflate produces a detached LinearLayout root,
 * optionally adds it to the parent, and bind looks up the single mark_with_time TextView before
 * calling the private constructor.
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

public final class MarkEndWithTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView markWithTime;

  private MarkEndWithTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView markWithTime) {
    this.rootView = rootView;
    this.markWithTime = markWithTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkEndWithTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkEndWithTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true while parent is null, the next call to parent.addView throws, so
    // callers passing true must supply a parent.
    View root = inflater.inflate(R.layout.mark_end_with_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkEndWithTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mark_with_time;
      TextView markWithTime = ViewBindings.findChildViewById(rootView, id);
      if (markWithTime == null) {
        break missingId;
      }

      // The cast to LinearLayout is made only after the TextView was found; a root of any other
      // type fails with ClassCastException, not the missing-ID message.
      return new MarkEndWithTimeBinding((LinearLayout) rootView, markWithTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
