/*
 * Binds the mark_with_title layout, exposing its LinearLayout root and the TextView with the
 * mark_with_title_content ID; inflate always delegates to bind, which also works on a view
 * inflated elsewhere.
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

public final class MarkWithTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView markWithTitleContent;

  private MarkWithTitleBinding(@NonNull LinearLayout rootView,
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
  public static MarkWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout parameters for the root;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.mark_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkWithTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mark_with_title_content;
      // The search covers only descendants of rootView, so the ID must sit on a child of the
      // LinearLayout, not on the root.
      TextView markWithTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (markWithTitleContent == null) {
        break missingId;
      }

      return new MarkWithTitleBinding((LinearLayout) rootView, markWithTitleContent);
    }
    // With a single lookup, id here is always mark_with_title_content, so the message ends with
    // com.lanrivel.phoneloc:id/mark_with_title_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
