/*
 * Seek bar listener that turns each progress change into a brush size update on the settings view
 * model, and ignores touch tracking events.
 */
package app.draw

import android.widget.SeekBar

class SeekBarChangeListener(private val fragment: DrawSettingsFragment) :
    SeekBar.OnSeekBarChangeListener {

    /**
     * fromUser is not checked, so setting progress from code also calls onBrushSizeChanged.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        fragment.settingsViewModel.onBrushSizeChanged(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
