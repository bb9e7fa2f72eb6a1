// Stand-in for the date-time picker (com.github.gzuliyujiang.wheelpicker), not the real library: written for this project from its callers.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Calendar;

public class DatimeEntity {
    private DateEntity date;
    private TimeEntity time;

    public void setDate(DateEntity date) { this.date = date; }

    public void setTime(TimeEntity time) { this.time = time; }

    public static DatimeEntity now() {
        Calendar c = Calendar.getInstance();
        DatimeEntity e = new DatimeEntity();
        e.date = DateEntity.target(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        e.time = TimeEntity.target(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
        return e;
    }

    /** The moment in the default time zone; no time set means midnight. */
    public long toTimeInMillis() {
        Calendar c = Calendar.getInstance();
        c.clear();
        if (time == null) c.set(date.year, date.month - 1, date.day);
        else c.set(date.year, date.month - 1, date.day, time.hour, time.minute, time.second);
        return c.getTimeInMillis();
    }
}
