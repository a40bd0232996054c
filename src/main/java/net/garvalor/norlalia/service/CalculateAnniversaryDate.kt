/*
 * Declares the day and year differences between a base date and a target date.
 */
package net.garvalor.norlalia.service

import java.util.Date

interface CalculateAnniversaryDate {
    fun diffDay(
        baseDate: Date,
        targetDate: Date,
    ): Int

    fun diffYear(
        baseDate: Date,
        targetDate: Date,
    ): Int
}
