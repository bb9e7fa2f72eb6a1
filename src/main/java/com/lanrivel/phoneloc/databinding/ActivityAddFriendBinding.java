/*
 * View binding for the add-friend screen. bind resolves the four required children, the text
 * button, the EditText input, the back image and the header row, into final fields beside the
 * LinearLayout root, and inflate creates the view tree first.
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

/**
 * Holds the views of the activity_add_friend layout: header, phone number input and send button.
 */
public final class ActivityAddFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityAddFriendButton;

  @NonNull
  public final EditText activityAddFriendInput;

  @NonNull
  public final ImageView addFriendBack;

  @NonNull
  public final LinearLayout addFriendTop;

  /**
   * Private; instances are built only by bind once every lookup has succeeded.
   */
  private ActivityAddFriendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityAddFriendButton, @NonNull EditText activityAddFriendInput,
      @NonNull ImageView addFriendBack, @NonNull LinearLayout addFriendTop) {
    this.rootView = rootView;
    this.activityAddFriendButton = activityAddFriendButton;
    this.activityAddFriendInput = activityAddFriendInput;
    this.addFriendBack = addFriendBack;
    this.addFriendTop = addFriendTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root's layout attributes have nothing to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; the view is attached
    // afterwards and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFriendBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves the failing ID in
    // place for the message below.
    missingId: {
      id = R.id.activity_add_friend_button;
      // Lookups run in this fixed order; when several views are absent, the button's ID is
      // reported first.
      TextView activityAddFriendButton = ViewBindings.findChildViewById(rootView, id);
      if (activityAddFriendButton == null) {
        break missingId;
      }

      id = R.id.activity_add_friend_input;
      EditText activityAddFriendInput = ViewBindings.findChildViewById(rootView, id);
      if (activityAddFriendInput == null) {
        break missingId;
      }

      id = R.id.add_friend_back;
      ImageView addFriendBack = ViewBindings.findChildViewById(rootView, id);
      if (addFriendBack == null) {
        break missingId;
      }

      id = R.id.add_friend_top;
      LinearLayout addFriendTop = ViewBindings.findChildViewById(rootView, id);
      if (addFriendTop == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityAddFriendBinding((LinearLayout) rootView, activityAddFriendButton,
          activityAddFriendInput, addFriendBack, addFriendTop);
    }
    // Only a break reaches this line; the resource name makes the error point at the layout entry
    // that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The method fails loudly instead of returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
