/*
 * Records a post click from settings; extras returns an empty Bundle.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent

class SettingsPostClicked : TrackingEvent {
    override val name: String = "draw_settings_post_clicked"

    private val params = Bundle()

    override val extras: Bundle
        get() = params
}
