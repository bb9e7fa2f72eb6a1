/*
 * Binds the activity_webview_sg_nb layout, exposing a WebView, two ImageViews, a TextView, a
 * generic View and the LinearLayout root. bind looks up five child views by id and throws with the
 * first missing id's name. The sixth field, llAdpage, is not looked up; it is the root itself.
 * inflate only creates the tree and delegates to bind.
 */
package com.lanrivel.phoneloc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrivel.phoneloc.R;

public final class ActivityWebviewSgNbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSgadBack;

  @NonNull
  public final ImageView ivWebClose;

  /**
   * Holds the same object as rootView, so getRoot() and llAdpage refer to one view and changes
   * through either are visible through the other.
   */
  @NonNull
  public final LinearLayout llAdpage;

  /**
   * Declared as plain View, so any view type in the layout with id main_top satisfies it and no
   * cast can fail.
   */
  @NonNull
  public final View mainTop;

  @NonNull
  public final TextView tvSgadTitle;

  @NonNull
  public final WebView webView;

  private ActivityWebviewSgNbBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSgadBack, @NonNull ImageView ivWebClose,
      @NonNull LinearLayout llAdpage, @NonNull View mainTop, @NonNull TextView tvSgadTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivSgadBack = ivSgadBack;
    this.ivWebClose = ivWebClose;
    this.llAdpage = llAdpage;
    this.mainTop = mainTop;
    this.tvSgadTitle = tvSgadTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewSgNbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewSgNbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attachment happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_webview_sg_nb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewSgNbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById never matches the root, which is why llAdpage is taken from rootView by
      // a cast instead of a lookup. A root that is not a LinearLayout throws ClassCastException at
      // that cast, before main_top is looked up.
      id = R.id.iv_sgad_back;
      ImageView ivSgadBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSgadBack == null) {
        break missingId;
      }

      id = R.id.iv_web_close;
      ImageView ivWebClose = ViewBindings.findChildViewById(rootView, id);
      if (ivWebClose == null) {
        break missingId;
      }

      // The root layout itself is the ad page container.
      LinearLayout llAdpage = (LinearLayout) rootView;

      id = R.id.main_top;
      View mainTop = ViewBindings.findChildViewById(rootView, id);
      if (mainTop == null) {
        break missingId;
      }

      id = R.id.tv_sgad_title;
      TextView tvSgadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSgadTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebviewSgNbBinding((LinearLayout) rootView, ivSgadBack, ivWebClose,
          llAdpage, mainTop, tvSgadTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
