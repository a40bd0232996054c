/*
 * Declares day and year gap calculations between a base date and another.
 */
package account

import java.util.Date

interface DateDiffCalculator {
    fun dayDifference(baseDate: Date, date: Date?): Int
    fun yearDifference(baseDate: Date, date: Date?): Int
}
