/*
 * Gives typed access to the four views of the dialog_nickname layout: cancel and confirm texts, an
 * EditText and a tips text. inflate builds the tree and passes its root to bind, which looks up
 * the four IDs in order. bind builds the binding only once all four exist and otherwise throws
 * with the name of the first absent ID.
 */
package com.lanrivel.phoneloc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrivel.phoneloc.R;

public final class DialogNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nicknameCancel;

  @NonNull
  public final TextView nicknameConfirm;

  /**
   * The only editable view here, typed as EditText so callers can read and change its text without
   * a cast.
   */
  @NonNull
  public final EditText nicknameEdit;

  @NonNull
  public final TextView nicknameTips;

  private DialogNicknameBinding(@NonNull LinearLayout rootView, @NonNull TextView nicknameCancel,
      @NonNull TextView nicknameConfirm, @NonNull EditText nicknameEdit,
      @NonNull TextView nicknameTips) {
    this.rootView = rootView;
    this.nicknameCancel = nicknameCancel;
    this.nicknameConfirm = nicknameConfirm;
    this.nicknameEdit = nicknameEdit;
    this.nicknameTips = nicknameTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView below attaches the root when attachToParent is
    // true and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.dialog_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNicknameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.nickname_cancel;
      TextView nicknameCancel = ViewBindings.findChildViewById(rootView, id);
      if (nicknameCancel == null) {
        break missingId;
      }

      id = R.id.nickname_confirm;
      TextView nicknameConfirm = ViewBindings.findChildViewById(rootView, id);
      if (nicknameConfirm == null) {
        break missingId;
      }

      id = R.id.nickname_edit;
      EditText nicknameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEdit == null) {
        break missingId;
      }

      id = R.id.nickname_tips;
      TextView nicknameTips = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose top element is another type throws
      // ClassCastException here, after the lookups.
      return new DialogNicknameBinding((LinearLayout) rootView, nicknameCancel, nicknameConfirm,
          nicknameEdit, nicknameTips);
    }
    // For example, with nickname_edit absent, id stays at R.id.nickname_edit and the thrown
    // NullPointerException carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
