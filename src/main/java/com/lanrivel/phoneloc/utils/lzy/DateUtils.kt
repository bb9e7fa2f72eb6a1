package com.lanrivel.phoneloc.utils.lzy

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Times are epoch milliseconds in the device's time zone; months are 1-based (January is 1).
 */
object DateUtils {
    private const val MINUTE = 60_000L
    private const val HOUR = 60 * MINUTE

    fun toDateStr(n: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(n))

    fun getCurTime(): Long = System.currentTimeMillis()

    /** n hours before time; a negative n gives a time after it. */
    fun getTimeStampNHoursBefore(n: Int, time: Long): Long = time - n * HOUR

    /** n minutes after time; a negative n gives a time before it. */
    fun getTimeStampNMinuteLater(time: Long, n: Int): Long = time + n * MINUTE

    /** time with its seconds and milliseconds dropped. */
    fun getTimeToZeroMillAndSeconds(time: Long): Long = calendar(time).apply {
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    fun areTimestampsInSameMinute(a: Long, b: Long): Boolean =
        getTimeToZeroMillAndSeconds(a) == getTimeToZeroMillAndSeconds(b)

    fun getDateFromYMDHMS(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int): Long =
        Calendar.getInstance().apply {
            clear()
            set(year, month - 1, day, hour, minute, second)
        }.timeInMillis

    fun getDateYear(time: Long): Int = calendar(time).get(Calendar.YEAR)
    fun getDateMonth(time: Long): Int = calendar(time).get(Calendar.MONTH) + 1
    fun getDateDay(time: Long): Int = calendar(time).get(Calendar.DAY_OF_MONTH)
    fun getDateHour(time: Long): Int = calendar(time).get(Calendar.HOUR_OF_DAY)
    fun getDateMinute(time: Long): Int = calendar(time).get(Calendar.MINUTE)
    fun getDateSecond(time: Long): Int = calendar(time).get(Calendar.SECOND)

    private fun calendar(time: Long): Calendar = Calendar.getInstance().apply { timeInMillis = time }
}
