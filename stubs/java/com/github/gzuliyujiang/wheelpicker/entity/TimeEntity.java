// Stand-in for the date-time picker (com.github.gzuliyujiang.wheelpicker), not the real library: written for this project from its callers.
package com.github.gzuliyujiang.wheelpicker.entity;

public class TimeEntity {
    final int hour, minute, second;

    private TimeEntity(int hour, int minute, int second) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    /** @param hour 0 to 23 */
    public static TimeEntity target(int hour, int minute, int second) { return new TimeEntity(hour, minute, second); }
}
