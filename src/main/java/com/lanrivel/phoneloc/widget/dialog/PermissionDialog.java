/*
 * Shows an untitled, non-cancelable dialog with a transparent window background, inflated through
 * view binding. Its two buttons forward to a single OnPermissionClickListener. The listener field
 * is read at click time, so setOnPermissionClickListener must be called before the user can tap. A
 * tap with no listener set throws a NullPointerException.
 */
package com.lanrivel.phoneloc.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.lanrivel.phoneloc.R;
import com.lanrivel.phoneloc.databinding.DialogRequestPermissionBinding;

/**
 * Asks the user to grant a permission: names it, and hands 去设置 and 取消 to the listener.
 */
public class PermissionDialog extends Dialog {

    private final DialogRequestPermissionBinding binding;
    private OnPermissionClickListener onPermissionClickListener;

    public PermissionDialog(Context context) {
        super(context, R.style.TipsDialog);
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature has to run before setContentView, which comes two lines later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogRequestPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Back presses and outside taps do not close the dialog.
        setCancelable(false);
        // Each handler passes its own TextView, so one listener can tell the two buttons apart or
        // restyle them.
        binding.popPermissionSet.setOnClickListener(v -> onPermissionClickListener.onSetClickListener(binding.popPermissionSet));
        binding.popPermissionCancel.setOnClickListener(v -> onPermissionClickListener.onCancelClickListener(binding.popPermissionCancel));
    }

    /** Names the permission asked for, such as 位置信息. */
    public void setRequestPermissionText(String permission) {
        binding.popPermissionPermission.setText(permission);
    }

    public OnPermissionClickListener getOnPermissionClickListener() {
        return onPermissionClickListener;
    }

    public void setOnPermissionClickListener(OnPermissionClickListener onPermissionClickListener) {
        this.onPermissionClickListener = onPermissionClickListener;
    }

    public interface OnPermissionClickListener {
        void onSetClickListener(TextView view);

        void onCancelClickListener(TextView view);
    }
}
