/*
 * Holds typed references to the views of the activity_login layout. Either inflate method builds
 * the view tree and hands it to bind, which finds ten required descendants by id and throws if any
 * is absent. Otherwise bind wraps them, together with the LinearLayout root, in an instance whose
 * fields cannot be reassigned. Callers may also call bind directly on a tree they inflated
 * themselves, provided its root is a LinearLayout.
 */
package com.lanrivel.phoneloc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrivel.phoneloc.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loginAppLogo;

  @NonNull
  public final TextView loginAppName;

  @NonNull
  public final ImageView loginBack;

  @NonNull
  public final ImageView loginBottomImg;

  @NonNull
  public final TextView loginBottomPrivacy;

  @NonNull
  public final TextView loginBottomProtocal;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final LinearLayout loginContent;

  @NonNull
  public final EditText loginContentPnum;

  @NonNull
  public final LinearLayout loginTop;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView loginAppLogo,
      @NonNull TextView loginAppName, @NonNull ImageView loginBack,
      @NonNull ImageView loginBottomImg, @NonNull TextView loginBottomPrivacy,
      @NonNull TextView loginBottomProtocal, @NonNull TextView loginButton,
      @NonNull LinearLayout loginContent, @NonNull EditText loginContentPnum,
      @NonNull LinearLayout loginTop) {
    this.rootView = rootView;
    this.loginAppLogo = loginAppLogo;
    this.loginAppName = loginAppName;
    this.loginBack = loginBack;
    this.loginBottomImg = loginBottomImg;
    this.loginBottomPrivacy = loginBottomPrivacy;
    this.loginBottomProtocal = loginBottomProtocal;
    this.loginButton = loginButton;
    this.loginContent = loginContent;
    this.loginContentPnum = loginContentPnum;
    this.loginTop = loginTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters built for that container; false
    // stops the inflater from attaching, since attaching is done explicitly below. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    // Each lookup leaves this labelled block on a miss, skipping the constructor, so the first
    // missing id in this order is the one reported. For example, if only login_button were absent,
    // the six lookups before it succeed and id holds R.id.login_button when the block is left.
    missingId: {
      id = R.id.login_app_logo;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself, and returns null when the root is not a ViewGroup. A plain View root therefore
      // reports login_app_logo as missing.
      ImageView loginAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginAppLogo == null) {
        break missingId;
      }

      id = R.id.login_app_name;
      TextView loginAppName = ViewBindings.findChildViewById(rootView, id);
      if (loginAppName == null) {
        break missingId;
      }

      id = R.id.login_back;
      ImageView loginBack = ViewBindings.findChildViewById(rootView, id);
      if (loginBack == null) {
        break missingId;
      }

      id = R.id.login_bottom_img;
      ImageView loginBottomImg = ViewBindings.findChildViewById(rootView, id);
      if (loginBottomImg == null) {
        break missingId;
      }

      id = R.id.login_bottom_privacy;
      TextView loginBottomPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (loginBottomPrivacy == null) {
        break missingId;
      }

      id = R.id.login_bottom_protocal;
      TextView loginBottomProtocal = ViewBindings.findChildViewById(rootView, id);
      if (loginBottomProtocal == null) {
        break missingId;
      }

      id = R.id.login_button;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_content;
      LinearLayout loginContent = ViewBindings.findChildViewById(rootView, id);
      if (loginContent == null) {
        break missingId;
      }

      id = R.id.login_content_pnum;
      EditText loginContentPnum = ViewBindings.findChildViewById(rootView, id);
      if (loginContentPnum == null) {
        break missingId;
      }

      id = R.id.login_top;
      LinearLayout loginTop = ViewBindings.findChildViewById(rootView, id);
      if (loginTop == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other ViewGroup root passes every lookup
      // and then fails here with a ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, loginAppLogo, loginAppName,
          loginBack, loginBottomImg, loginBottomPrivacy, loginBottomProtocal, loginButton,
          loginContent, loginContentPnum, loginTop);
    }
    // getResourceName turns the int id into a package:type/entry string, so the message ends in
    // something like id/login_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
