/*
 * Gives typed access to the four text views of the dialog_request_permission layout. inflate
 * builds the tree and hands its root to bind, which looks up cancel, permission, set and tips in
 * that order. The binding is constructed only after all four are found, so no field of a returned
 * binding is null. The first absent ID is reported through a NullPointerException.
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

public final class DialogRequestPermissionBinding implements ViewBinding {
  /**
   * Reached through getRoot; bind casts the root to LinearLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popPermissionCancel;

  @NonNull
  public final TextView popPermissionPermission;

  @NonNull
  public final TextView popPermissionSet;

  @NonNull
  public final TextView popPermissionTips;

  /**
   * All four parameters are TextView, so swapping two would still compile; bind passes them in
   * declaration order.
   */
  private DialogRequestPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popPermissionCancel, @NonNull TextView popPermissionPermission,
      @NonNull TextView popPermissionSet, @NonNull TextView popPermissionTips) {
    this.rootView = rootView;
    this.popPermissionCancel = popPermissionCancel;
    this.popPermissionPermission = popPermissionPermission;
    this.popPermissionSet = popPermissionSet;
    this.popPermissionTips = popPermissionTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the root without attaching it; addView below does that only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_request_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestPermissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.pop_permission_cancel;
      TextView popPermissionCancel = ViewBindings.findChildViewById(rootView, id);
      if (popPermissionCancel == null) {
        break missingId;
      }

      id = R.id.pop_permission_permission;
      TextView popPermissionPermission = ViewBindings.findChildViewById(rootView, id);
      if (popPermissionPermission == null) {
        break missingId;
      }

      id = R.id.pop_permission_set;
      TextView popPermissionSet = ViewBindings.findChildViewById(rootView, id);
      if (popPermissionSet == null) {
        break missingId;
      }

      id = R.id.pop_permission_tips;
      TextView popPermissionTips = ViewBindings.findChildViewById(rootView, id);
      if (popPermissionTips == null) {
        break missingId;
      }

      return new DialogRequestPermissionBinding((LinearLayout) rootView, popPermissionCancel,
          popPermissionPermission, popPermissionSet, popPermissionTips);
    }
    // For example, if pop_permission_cancel resolves but pop_permission_permission does not, id
    // keeps R.id.pop_permission_permission and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
