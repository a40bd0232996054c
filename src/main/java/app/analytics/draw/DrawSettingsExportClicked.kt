/*
 * Builds the settings export tap tracking event with a fixed name and empty extras.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawSettingsExportClicked : TrackingEvent {
    override val name = "draw_settings_export_clicked"
    override val extras = Bundle()
}
