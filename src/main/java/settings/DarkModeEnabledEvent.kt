/*
 * Analytics event for the dark-mode switch. Its extras store the flag as the string "true" or
 * "false", not as a boolean.
 */
package settings

import analytics.TrackingEvent
import android.os.Bundle
import androidx.core.os.bundleOf

class DarkModeEnabledEvent(enabled: Boolean) : TrackingEvent {

    override val name: String = "dark_mode_enabled"
    override val tag: String get() = TrackingEvent.TrackingEventHelper.describe(this)
    override val extras: Bundle = bundleOf(
        "enabled" to enabled.toString()
    )
}
