/*
 * Gives typed access to eight views of the dialog_first_install_permission_splash_two layout: a
 * scroll area, five text views and two ConstraintLayouts. inflate builds the tree and hands its
 * root to bind, which resolves each ID in a fixed order. bind constructs the binding only when
 * every view is found, so its final fields are never null. On the first absent ID, bind throws
 * with that resource's name instead of returning anything.
 */
package com.lanrivel.phoneloc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrivel.phoneloc.R;

public final class DialogFirstInstallPermissionSplashTwoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so the layout's top element must
   * be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView refTitle;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  private DialogFirstInstallPermissionSplashTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView scrollContent, @NonNull TextView headerText,
      @NonNull TextView hintText, @NonNull TextView subtitleText, @NonNull TextView footerText,
      @NonNull TextView refTitle, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout bottomLayout) {
    this.rootView = rootView;
    this.scrollContent = scrollContent;
    this.headerText = headerText;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.refTitle = refTitle;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstInstallPermissionSplashTwoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstInstallPermissionSplashTwoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params to the root; attaching happens below through addView, only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_first_install_permission_splash_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstInstallPermissionSplashTwoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.a1j;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      // headerText is found under cxv, and footerText further down under nq7; field names and IDs
      // differ, so this method is where their pairing is defined.
      id = R.id.cxv;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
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

      id = R.id.nq7;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.ref_title;
      TextView refTitle = ViewBindings.findChildViewById(rootView, id);
      if (refTitle == null) {
        break missingId;
      }

      id = R.id.ske;
      // Here ske is fetched as a ConstraintLayout, while DialogFirstInstallPermissionSplashBinding
      // fetches ske as a LinearLayout; the result takes the declared variable type, so each layout
      // must keep its own view type under that ID.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.y1u;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      return new DialogFirstInstallPermissionSplashTwoBinding((ConstraintLayout) rootView,
          scrollContent, headerText, hintText, subtitleText, footerText, refTitle, contentLayout,
          bottomLayout);
    }
    // Worked case: if a1j, cxv and hpb resolve but htl does not, id still holds R.id.htl and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
