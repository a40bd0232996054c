/*
 * Supplies the current time as a Date through an interface.
 */
package net.garvalor.norlalia.service

import java.util.Date

interface TimeService {
    fun getCurrentTime(): Date
}
