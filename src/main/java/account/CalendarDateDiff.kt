/*
 * Computes calendar day and year gaps with java.util.Calendar in the default time zone. Day gaps
 * ignore the year of date.
 */
package account

import java.util.Calendar
import java.util.Date

class CalendarDateDiff : DateDiffCalculator {

    override fun dayDifference(baseDate: Date, date: Date?): Int {
        val c1 = Calendar.getInstance().also {
            it.time = baseDate
            it.clear(Calendar.MINUTE)
            it.clear(Calendar.SECOND)
            it.clear(Calendar.MILLISECOND)
            it.set(Calendar.HOUR_OF_DAY, 0)
        }
        val c2 = Calendar.getInstance().also {
            it.time = date
            // Putting date into baseDate's year turns the gap into an anniversary distance. For
            // example, 2024-06-10 against 2019-06-12 gives -2.
            it[Calendar.YEAR] = c1[Calendar.YEAR]
            it.clear(Calendar.MINUTE)
            it.clear(Calendar.SECOND)
            it.clear(Calendar.MILLISECOND)
            it.set(Calendar.HOUR_OF_DAY, 0)
        }

        // The zone and DST offsets turn each midnight into local wall time, so a DST change
        // doesn't skew the whole-day division.
        val diffTime = (c1.time.time + c1[Calendar.ZONE_OFFSET] + c1[Calendar.DST_OFFSET]) -
            (c2.time.time + c2[Calendar.ZONE_OFFSET] + c2[Calendar.DST_OFFSET])
        return (diffTime / (1000 * 60 * 60 * 24)).toInt()
    }

    override fun yearDifference(baseDate: Date, date: Date?): Int {
        val c1 = Calendar.getInstance().also {
            it.time = baseDate
        }
        val c2 = Calendar.getInstance().also {
            it.time = date
        }

        // Only the year fields are compared, so Dec 31 against the next Jan 1 gives 1.
        return c1[Calendar.YEAR] - c2[Calendar.YEAR]
    }
}
