/*
 * Mirrors each emitted cursor speed step onto the settings sheet's seek bar and title.
 */
package app.draw

import kotlinx.coroutines.flow.FlowCollector
import net.garvalor.norlalia.R

class CursorSpeedCollector(
    private val fragment: DrawSettingsFragment,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.binding!!.frameRateSeekBar.progress = value
        fragment.binding!!.titleText.text = fragment.resources.getString(
            R.string.draw_setting_cursor_speed,
            (0.6f + 0.2f * value),
        )
    }
}
