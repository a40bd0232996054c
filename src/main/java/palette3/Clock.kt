package palette3

import java.util.Date

/**
 * The current time for palette timestamps.
 */
class Clock {
    fun now(): Date = Date()
}
