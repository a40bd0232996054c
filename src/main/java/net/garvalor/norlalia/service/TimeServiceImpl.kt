/*
 * Supplies the current time as a new Date on each call.
 */
package net.garvalor.norlalia.service

import java.util.Date

class TimeServiceImpl : TimeService {
    override fun getCurrentTime(): Date = Date()
}
