/*
 * Computes anniversary offsets with Calendar instances in the default time zone and locale.
 */
package net.garvalor.norlalia.service

import java.util.Calendar
import java.util.Date

class CalculateAnniversaryDateImpl : CalculateAnniversaryDate {
    override fun diffDay(
        baseDate: Date,
        targetDate: Date,
    ): Int {
        // Truncates the base date to midnight by clearing the minutes, seconds and milliseconds
        // and setting the hour to 0.
        val calendar =
            Calendar.getInstance().apply {
                time = baseDate
                clear(Calendar.MINUTE)
                clear(Calendar.SECOND)
                clear(Calendar.MILLISECOND)
                set(Calendar.HOUR_OF_DAY, 0)
            }
        // The target is moved into the base date's year, so only its month and day count. For
        // example, base 10 March and target 1 March of any year give 9.
        val eventCalendar =
            Calendar.getInstance().apply {
                time = targetDate
                set(Calendar.YEAR, calendar[Calendar.YEAR])
                clear(Calendar.MINUTE)
                clear(Calendar.SECOND)
                clear(Calendar.MILLISECOND)
                set(Calendar.HOUR_OF_DAY, 0)
            }
        // The result is positive when the base falls after the target's day in that year, and
        // rounding absorbs a one-hour daylight-saving shift between the two midnights.
        val diff = Math.round((calendar.time.time - eventCalendar.time.time) / (1000.0 * 60 * 60 * 24))
        return diff.toInt()
    }

    override fun diffYear(
        baseDate: Date,
        targetDate: Date,
    ): Int {
        val calendar =
            Calendar.getInstance().apply {
                time = baseDate
            }
        val eventCalendar =
            Calendar.getInstance().apply {
                time = targetDate
            }

        // Only the calendar year fields are subtracted, and month and day are ignored: a base of 1
        // Jan 2021 and a target of 31 Dec 2020 give 1.
        return calendar[Calendar.YEAR] - eventCalendar[Calendar.YEAR]
    }
}
