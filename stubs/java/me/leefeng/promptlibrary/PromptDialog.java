// Stand-in for PromptDialog (me.leefeng.promptlibrary), not the real library: written for this project from its callers.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PromptDialog {
    private final Activity activity;

    public PromptDialog(Activity activity) { this.activity = activity; }

    /**
     * Shows the buttons as a list at the bottom of the screen, the first one (the cancel button) last.
     * A tap runs the button's listener, then closes the sheet. An empty title shows none.
     */
    public AlertDialog showAlertSheet(String title, boolean cancelable, PromptButton... buttons) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title == null || title.isEmpty() ? null : title)
                .setView(list).setCancelable(cancelable).create();
        int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
        for (int i = 1; i <= buttons.length; i++) {
            PromptButton b = buttons[i % buttons.length];
            TextView row = new TextView(activity);
            row.setText(b.text);
            row.setTextColor(b.textColor);
            row.setTextSize(b.textSize);
            row.setGravity(Gravity.CENTER);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(v -> {
                if (b.listener != null) b.listener.onClick(b);
                dialog.dismiss();
            });
            list.addView(row);
        }
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return dialog;
    }
}
