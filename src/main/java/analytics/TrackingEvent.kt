package analytics

import android.os.Bundle

interface TrackingEvent {
    val name: String
    /**
     * What the trackers log for this event; by default its name and extras.
     */
    val tag: String get() = describe(this)
    val extras: Bundle

    companion object TrackingEventHelper {
        /**
         * Name and extras are put on separate lines.
         */
        fun describe(event: TrackingEvent): String = "${event.name}\n${event.extras}"
    }
}
