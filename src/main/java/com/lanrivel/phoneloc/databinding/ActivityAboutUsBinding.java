/*
 * View binding for the about screen. inflate builds the layout's view tree and hands it to bind.
 * bind looks up the six required children by ID and wraps them, with the LinearLayout root, in
 * final fields, so callers reach each view as a typed field instead of calling findViewById again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrivel.phoneloc.R;

/**
 * Holds the views of the activity_about_us layout: header, logo, app name, version and device id.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aboutUsAppLogo;

  @NonNull
  public final TextView aboutUsAppName;

  @NonNull
  public final TextView aboutUsAppVersion;

  @NonNull
  public final ImageView aboutUsBack;

  @NonNull
  public final TextView aboutUsDjNumber;

  @NonNull
  public final LinearLayout aboutUsTop;

  /**
   * Private, so every instance comes from bind after all six views were found.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView aboutUsAppLogo,
      @NonNull TextView aboutUsAppName, @NonNull TextView aboutUsAppVersion,
      @NonNull ImageView aboutUsBack, @NonNull TextView aboutUsDjNumber,
      @NonNull LinearLayout aboutUsTop) {
    this.rootView = rootView;
    this.aboutUsAppLogo = aboutUsAppLogo;
    this.aboutUsAppName = aboutUsAppName;
    this.aboutUsAppVersion = aboutUsAppVersion;
    this.aboutUsBack = aboutUsBack;
    this.aboutUsDjNumber = aboutUsDjNumber;
    this.aboutUsTop = aboutUsTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching: the parent only supplies layout params
    // here, and the view is added explicitly below.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labelled block works as a jump: a failed lookup breaks out with id still holding the ID
    // that was not found.
    missingId: {
      id = R.id.about_us_app_logo;
      // findChildViewById searches only below rootView. The order of these lookups decides which
      // ID is reported when several views are absent.
      ImageView aboutUsAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsAppLogo == null) {
        break missingId;
      }

      id = R.id.about_us_app_name;
      TextView aboutUsAppName = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsAppName == null) {
        break missingId;
      }

      id = R.id.about_us_app_version;
      TextView aboutUsAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsAppVersion == null) {
        break missingId;
      }

      id = R.id.about_us_back;
      ImageView aboutUsBack = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsBack == null) {
        break missingId;
      }

      id = R.id.about_us_dj_number;
      TextView aboutUsDjNumber = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsDjNumber == null) {
        break missingId;
      }

      id = R.id.about_us_top;
      LinearLayout aboutUsTop = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsTop == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityAboutUsBinding((LinearLayout) rootView, aboutUsAppLogo, aboutUsAppName,
          aboutUsAppVersion, aboutUsBack, aboutUsDjNumber, aboutUsTop);
    }
    // This line is reached only through a break, so id names the first view that was not found.
    // getResourceName turns the integer into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so no caller holds a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
