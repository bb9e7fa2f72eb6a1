/*
 * Gives callers typed access to the cancel, confirm and content TextViews of the dialog_tips
 * layout. Either inflate overload builds the view tree from the layout and hands its root to bind.
 * bind looks up each child by ID and builds a binding only when all three exist. bind can also
 * wrap a view that was inflated elsewhere.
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

public final class DialogTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tipsCancel;

  @NonNull
  public final TextView tipsConfirm;

  @NonNull
  public final TextView tipsContent;

  private DialogTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tipsCancel,
      @NonNull TextView tipsConfirm, @NonNull TextView tipsContent) {
    this.rootView = rootView;
    this.tipsCancel = tipsCancel;
    this.tipsConfirm = tipsConfirm;
    this.tipsContent = tipsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. With false,
    // the call returns the layout's own root rather than the parent, which is what bind needs.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found. For example, if tips_confirm is absent, tips_content is never searched and the
    // message names tips_confirm.
    missingId: {
      id = R.id.tips_cancel;
      TextView tipsCancel = ViewBindings.findChildViewById(rootView, id);
      if (tipsCancel == null) {
        break missingId;
      }

      id = R.id.tips_confirm;
      TextView tipsConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tipsConfirm == null) {
        break missingId;
      }

      id = R.id.tips_content;
      TextView tipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tipsContent == null) {
        break missingId;
      }

      return new DialogTipsBinding((LinearLayout) rootView, tipsCancel, tipsConfirm, tipsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
