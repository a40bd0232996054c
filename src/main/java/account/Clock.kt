/*
 * Abstracts the current time so callers can supply their own source.
 */
package account

import java.util.Date

interface Clock {
    fun now(): Date
}
