/*
 * Records a finish click in settings, by event name only.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent

class SettingsFinishClicked : TrackingEvent {
    override val name: String = "draw_settings_finish_clicked"

    private val params = Bundle()

    override val extras: Bundle
        get() = params
}
