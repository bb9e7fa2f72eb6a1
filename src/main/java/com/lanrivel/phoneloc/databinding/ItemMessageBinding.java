/*
 * Wraps the item_message layout, exposing its content, image and text views as final fields after
 * checking that each exists. Inflation and binding are split: inflate produces the tree, and bind
 * validates it and constructs the object. The first required view that bind cannot find ends
 * binding with an exception, so no partly filled binding is ever returned.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrivel.phoneloc.R;

public final class ItemMessageBinding implements ViewBinding {
  /**
   * bind casts the root it receives to CardView before storing it here, so this layout must have a
   * CardView at its top.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout itemMessageContent;

  @NonNull
  public final ConstraintLayout itemMessageDefault;

  @NonNull
  public final LinearLayout itemMessageDo;

  @NonNull
  public final LinearLayout itemMessageDoContent;

  @NonNull
  public final ImageView itemMessageImg;

  @NonNull
  public final TextView itemMessageName;

  @NonNull
  public final TextView itemMessageText;

  @NonNull
  public final TextView itemMessageTime;

  /**
   * Reachable only from bind, whose null checks guarantee every argument refers to a found view.
   */
  private ItemMessageBinding(@NonNull CardView rootView,
      @NonNull LinearLayout itemMessageContent, @NonNull ConstraintLayout itemMessageDefault,
      @NonNull LinearLayout itemMessageDo, @NonNull LinearLayout itemMessageDoContent,
      @NonNull ImageView itemMessageImg, @NonNull TextView itemMessageName,
      @NonNull TextView itemMessageText, @NonNull TextView itemMessageTime) {
    this.rootView = rootView;
    this.itemMessageContent = itemMessageContent;
    this.itemMessageDefault = itemMessageDefault;
    this.itemMessageDo = itemMessageDo;
    this.itemMessageDoContent = itemMessageDoContent;
    this.itemMessageImg = itemMessageImg;
    this.itemMessageName = itemMessageName;
    this.itemMessageText = itemMessageText;
    this.itemMessageTime = itemMessageTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent only when asked, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path can report which view was missing.
    int id;
    // Eight lookups run in order, and the first that finds nothing leaves the block early; with
    // item_message_do and item_message_time both absent, only item_message_do is named.
    missingId: {
      id = R.id.item_message_content;
      LinearLayout itemMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageContent == null) {
        break missingId;
      }

      id = R.id.item_message_default;
      ConstraintLayout itemMessageDefault = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageDefault == null) {
        break missingId;
      }

      id = R.id.item_message_do;
      LinearLayout itemMessageDo = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageDo == null) {
        break missingId;
      }

      id = R.id.item_message_do_content;
      LinearLayout itemMessageDoContent = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageDoContent == null) {
        break missingId;
      }

      id = R.id.item_message_img;
      ImageView itemMessageImg = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageImg == null) {
        break missingId;
      }

      id = R.id.item_message_name;
      TextView itemMessageName = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageName == null) {
        break missingId;
      }

      id = R.id.item_message_text;
      TextView itemMessageText = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageText == null) {
        break missingId;
      }

      id = R.id.item_message_time;
      TextView itemMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageTime == null) {
        break missingId;
      }

      // Runs only when all eight views were found. The root is cast to CardView here, which throws
      // ClassCastException for a root of another type.
      return new ItemMessageBinding((CardView) rootView, itemMessageContent, itemMessageDefault,
          itemMessageDo, itemMessageDoContent, itemMessageImg, itemMessageName, itemMessageText,
          itemMessageTime);
    }
    // For example, "Missing required view with ID: com.lanrivel.phoneloc:id/item_message_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
