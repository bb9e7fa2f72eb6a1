// Stand-in for the date-time picker (com.github.gzuliyujiang.wheelpicker), not the real library: written for this project from its callers.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;

/** A dialog of a DatimeWheelLayout; 确定 hands the picked values to the listener. */
public class DatimePicker {
    private final Activity activity;
    private final DatimeWheelLayout wheelLayout;
    private OnDatimePickedListener listener;
    private CharSequence title;

    public DatimePicker(Activity activity) {
        this.activity = activity;
        wheelLayout = new DatimeWheelLayout(activity);
    }

    public DatimeWheelLayout getWheelLayout() { return wheelLayout; }

    public void setOnDatimePickedListener(OnDatimePickedListener listener) { this.listener = listener; }

    public void setTitle(CharSequence title) { this.title = title; }

    public AlertDialog show() {
        if (wheelLayout.getParent() != null) ((ViewGroup) wheelLayout.getParent()).removeView(wheelLayout);
        return new AlertDialog.Builder(activity).setTitle(title).setView(wheelLayout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    int[] v = wheelLayout.values();
                    if (listener != null) listener.onDatimePicked(v[0], v[1], v[2], v[3], v[4], v[5]);
                })
                .show();
    }

    public interface OnDatimePickedListener {
        /** @param month 1 to 12 */
        void onDatimePicked(int year, int month, int day, int hour, int minute, int second);
    }
}
