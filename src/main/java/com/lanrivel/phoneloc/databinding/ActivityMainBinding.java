/*
 * Binds the activity_main layout. inflate builds the tree, and bind looks up four RadioButtons, a
 * RadioGroup and a NoScrollableViewPager by id, failing fast with the resource name of the first
 * one missing. The resulting object exposes those views as final fields and the LinearLayout root
 * through getRoot, so a caller inflates once and then reads the fields.
 */
package com.lanrivel.phoneloc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrivel.phoneloc.R;
import com.lanrivel.phoneloc.widget.NoScrollableViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton buttonIndex;

  @NonNull
  public final RadioButton buttonLocation;

  @NonNull
  public final RadioButton buttonMessage;

  @NonNull
  public final RadioButton buttonMine;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Typed as NoScrollableViewPager, so a layout entry with this id of an unrelated class fails
   * with a ClassCastException at assignment in bind.
   */
  @NonNull
  public final NoScrollableViewPager viewPager;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull RadioButton buttonIndex,
      @NonNull RadioButton buttonLocation, @NonNull RadioButton buttonMessage,
      @NonNull RadioButton buttonMine, @NonNull RadioGroup radioGroup,
      @NonNull NoScrollableViewPager viewPager) {
    this.rootView = rootView;
    this.buttonIndex = buttonIndex;
    this.buttonLocation = buttonLocation;
    this.buttonMessage = buttonMessage;
    this.buttonMine = buttonMine;
    this.radioGroup = radioGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. When attachToParent is true, the root is added
    // to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which id is reported when several views are missing. With both
    // button_mine and viewPager absent, id is R.id.button_mine when the block is left.
    missingId: {
      id = R.id.button_index;
      RadioButton buttonIndex = ViewBindings.findChildViewById(rootView, id);
      if (buttonIndex == null) {
        break missingId;
      }

      id = R.id.button_location;
      RadioButton buttonLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonLocation == null) {
        break missingId;
      }

      id = R.id.button_message;
      RadioButton buttonMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonMessage == null) {
        break missingId;
      }

      id = R.id.button_mine;
      RadioButton buttonMine = ViewBindings.findChildViewById(rootView, id);
      if (buttonMine == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; casting the root to LinearLayout throws
      // ClassCastException if the layout's top element is another type.
      return new ActivityMainBinding((LinearLayout) rootView, buttonIndex, buttonLocation,
          buttonMessage, buttonMine, radioGroup, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
