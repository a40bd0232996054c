package analytics

import android.os.Bundle

interface TrackingEvent {
    val name: String
    val tag: String
    val extras: Bundle

    object TrackingEventHelper {
        /**
         * Name and extras are put on separate lines.
         */
        fun describe(event: TrackingEvent): String = "${event.name}\n${event.extras}"
    }
}
