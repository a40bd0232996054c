/*
 * Records a help click from settings, with an empty parameter Bundle.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent

class SettingsHelpClicked : TrackingEvent {
    override val name: String = "draw_settings_help_clicked"

    private val params = Bundle()

    override val extras: Bundle
        get() = params
}
