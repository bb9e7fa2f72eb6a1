// Stand-in for the date-time picker (com.github.gzuliyujiang.wheelpicker), not the real library: written for this project from its callers.
package com.github.gzuliyujiang.wheelpicker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import java.util.Calendar;
import java.util.GregorianCalendar;

/** Six wheels (year, month 1-12, day, hour, minute, second), each followed by its label; kept inside the range. */
public class DatimeWheelLayout extends LinearLayout {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final TextView[] labels = new TextView[6];
    private long min = new GregorianCalendar(1900, 0, 1).getTimeInMillis();
    private long max = new GregorianCalendar(2100, 11, 31, 23, 59, 59).getTimeInMillis();

    public DatimeWheelLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int[] top = {9999, 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setMaxValue(top[i]);
            wheels[i].setMinValue(i == 1 || i == 2 ? 1 : 0);
            wheels[i].setOnValueChangedListener((w, old, now) -> select(selected()));
            addView(wheels[i]);
            addView(labels[i] = new TextView(context));
        }
        select(System.currentTimeMillis());
    }

    /** A negative mode hides the year, month and day wheels; any other shows them. */
    public void setDateMode(int mode) { show(0, mode >= 0); }

    /** A negative mode hides the hour, minute and second wheels; any other shows them. */
    public void setTimeMode(int mode) { show(3, mode >= 0); }

    public void setDateLabel(String year, String month, String day) { label(0, year, month, day); }

    public void setTimeLabel(String hour, String minute, String second) { label(3, hour, minute, second); }

    public void setRange(DatimeEntity start, DatimeEntity end) {
        min = start.toTimeInMillis();
        max = end.toTimeInMillis();
        select(selected());
    }

    public void setDefaultValue(DatimeEntity value) { select(value.toTimeInMillis()); }

    /** The six wheel values: year, month (1-12), day, hour, minute, second. */
    int[] values() {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) v[i] = wheels[i].getValue();
        return v;
    }

    private long selected() {
        int[] v = values();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(v[0], v[1] - 1, 1, v[3], v[4], v[5]);
        c.set(Calendar.DAY_OF_MONTH, Math.min(v[2], c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c.getTimeInMillis();
    }

    private void select(long time) {
        Calendar c = Calendar.getInstance(), lo = Calendar.getInstance(), hi = Calendar.getInstance();
        c.setTimeInMillis(Math.max(min, Math.min(max, time)));
        lo.setTimeInMillis(min);
        hi.setTimeInMillis(max);
        wheels[0].setMinValue(0);
        wheels[0].setMaxValue(hi.get(Calendar.YEAR));
        wheels[0].setMinValue(lo.get(Calendar.YEAR));
        wheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        for (int i = 0; i < 6; i++) wheels[i].setValue(c.get(FIELDS[i]) + (i == 1 ? 1 : 0));
    }

    private void show(int from, boolean on) {
        for (int i = from; i < from + 3; i++) {
            wheels[i].setVisibility(on ? View.VISIBLE : View.GONE);
            labels[i].setVisibility(on ? View.VISIBLE : View.GONE);
        }
    }

    private void label(int from, String... texts) {
        for (int i = 0; i < 3; i++) labels[from + i].setText(texts[i]);
    }
}
