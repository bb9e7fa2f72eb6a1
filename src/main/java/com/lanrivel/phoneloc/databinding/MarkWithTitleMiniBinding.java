/*
 * Binds the mark_with_title_mini layout using the same mark_with_title_content ID as
 * MarkWithTitleBinding, so the two bindings expose identically named fields over different
 * layouts. The flow is inflate, then bind, then the private constructor, with an exception instead
 * of a binding when the TextView is missing.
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

public final class MarkWithTitleMiniBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView markWithTitleContent;

  private MarkWithTitleMiniBinding(@NonNull LinearLayout rootView,
      @NonNull TextView markWithTitleContent) {
    this.rootView = rootView;
    this.markWithTitleContent = markWithTitleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkWithTitleMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // A root inflated without a parent gets no layout parameters from one, so whoever later adds
    // it to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkWithTitleMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mark_with_title_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkWithTitleMiniBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mark_with_title_content;
      TextView markWithTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (markWithTitleContent == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded, so markWithTitleContent is never null in a
      // returned binding.
      return new MarkWithTitleMiniBinding((LinearLayout) rootView, markWithTitleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
