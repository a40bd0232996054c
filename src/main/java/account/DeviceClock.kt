/*
 * Returns the current device time through a fresh default-time-zone Calendar.
 */
package account

import java.util.Calendar
import java.util.Date

class DeviceClock : Clock {

    override fun now(): Date = Calendar.getInstance().time
}
