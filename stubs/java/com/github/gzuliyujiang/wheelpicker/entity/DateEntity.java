// Stand-in for the date-time picker (com.github.gzuliyujiang.wheelpicker), not the real library: written for this project from its callers.
package com.github.gzuliyujiang.wheelpicker.entity;

public class DateEntity {
    final int year, month, day;

    private DateEntity(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** @param month 1 to 12 */
    public static DateEntity target(int year, int month, int day) { return new DateEntity(year, month, day); }
}
