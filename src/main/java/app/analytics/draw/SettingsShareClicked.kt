/*
 * Records a share click from settings and sends no parameters.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent

class SettingsShareClicked : TrackingEvent {
    override val name: String = "draw_settings_share_clicked"

    private val params = Bundle()

    override val extras: Bundle
        get() = params
}
