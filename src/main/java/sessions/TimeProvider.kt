/*
 * Supplies elapsed realtime and current wall-clock milliseconds as Long values.
 */
package sessions

interface TimeProvider {
    fun getElapsedRealtime(): Long
    fun getCurrentTimeMillis(): Long
}
