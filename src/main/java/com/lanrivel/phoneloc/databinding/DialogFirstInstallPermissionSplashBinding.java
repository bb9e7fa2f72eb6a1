/*
 * Gives typed access to seventeen views of the dialog_first_install_permission_splash layout: a
 * nested scroll area, two image views, several text views and the layouts around them. inflate
 * loads the layout and passes the root to bind, which fetches each child by ID in a fixed
 * sequence. Only then does it run the private constructor, so a finished binding holds no null
 * field. If any ID is absent, bind stops at that one and throws with its resource name instead of
 * returning a partial binding. Field names here often differ from the IDs they are bound to, so
 * bind's pairings are the only record of which view each field holds.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrivel.phoneloc.R;

public final class DialogFirstInstallPermissionSplashBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final LinearLayout containerOne;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTextSecond;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView refText2;

  @NonNull
  public final TextView refText3;

  @NonNull
  public final TextView refTitle;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Many parameters share the TextView type, so swapping two of them would still compile; bind
   * passes them in exactly the order they are declared here.
   */
  private DialogFirstInstallPermissionSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView scrollContent, @NonNull LinearLayout containerOne,
      @NonNull TextView hintText, @NonNull TextView subtitleText, @NonNull ImageView ivOne,
      @NonNull ImageView ivTwo, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView messageText, @NonNull TextView messageTextSecond,
      @NonNull TextView footerText, @NonNull TextView refText2, @NonNull TextView refText3,
      @NonNull TextView refTitle, @NonNull LinearLayout actionRow, @NonNull TextView tvOne,
      @NonNull TextView confirmText, @NonNull ConstraintLayout bottomLayout) {
    this.rootView = rootView;
    this.scrollContent = scrollContent;
    this.containerOne = containerOne;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.ivOne = ivOne;
    this.ivTwo = ivTwo;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.messageTextSecond = messageTextSecond;
    this.footerText = footerText;
    this.refText2 = refText2;
    this.refText3 = refText3;
    this.refTitle = refTitle;
    this.actionRow = actionRow;
    this.tvOne = tvOne;
    this.confirmText = confirmText;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstInstallPermissionSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstInstallPermissionSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching waits for addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_first_install_permission_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstInstallPermissionSplashBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // scrollContent is bound to ID a1j; field names in this method do not follow their IDs, so
      // check each pair here before moving or renaming a view.
      id = R.id.a1j;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.dz1;
      LinearLayout containerOne = ViewBindings.findChildViewById(rootView, id);
      if (containerOne == null) {
        break missingId;
      }

      id = R.id.hpb;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.htl;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.l48;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ocz;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // ocz1 is a separate ID from ocz, so messageText and messageTextSecond are two distinct
      // views, and both are required.
      id = R.id.ocz1;
      TextView messageTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (messageTextSecond == null) {
        break missingId;
      }

      id = R.id.qbi;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.ref_text2;
      TextView refText2 = ViewBindings.findChildViewById(rootView, id);
      if (refText2 == null) {
        break missingId;
      }

      id = R.id.ref_text3;
      TextView refText3 = ViewBindings.findChildViewById(rootView, id);
      if (refText3 == null) {
        break missingId;
      }

      id = R.id.ref_title;
      TextView refTitle = ViewBindings.findChildViewById(rootView, id);
      if (refTitle == null) {
        break missingId;
      }

      // actionRow is the view with ID ske and must be a LinearLayout here;
      // DialogFirstInstallPermissionSplashTwoBinding binds the same ID as a ConstraintLayout,
      // which works because each layout is searched separately.
      id = R.id.ske;
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.w0m;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.y1u;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view; the root cast happens here, after
      // the checks.
      return new DialogFirstInstallPermissionSplashBinding((ConstraintLayout) rootView,
          scrollContent, containerOne, hintText, subtitleText, ivOne, ivTwo, contentLayout,
          messageText, messageTextSecond, footerText, refText2, refText3, refTitle, actionRow,
          tvOne, confirmText, bottomLayout);
    }
    // For example, if a1j through ocz1 resolve but qbi does not, id is left at R.id.qbi and the
    // exception names that resource, even when later IDs such as y1u are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
