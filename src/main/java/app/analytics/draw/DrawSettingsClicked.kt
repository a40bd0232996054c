/*
 * Builds the settings tap tracking event with a fixed name and empty extras.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawSettingsClicked : TrackingEvent {
    override val name = "draw_settings_clicked"
    override val extras = Bundle()
}
