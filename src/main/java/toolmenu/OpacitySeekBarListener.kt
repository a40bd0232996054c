/*
 * Maps seek bar progress to an onion skin opacity, previewing each change and applying the value
 * on release.
 */
package toolmenu

import android.widget.SeekBar

class OpacitySeekBarListener(val fragment: ViewSettingsMenuDialogFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress 0 becomes 1, so dragging never sends more than 0.99; progress 30 gives 0.7.
        val filteredProgress = progress.coerceAtLeast(1)
        // The seek bar runs opposite to the value: full progress means 0
        val actualValue = (100f - filteredProgress) / 100f
        fragment.toolViewModel.changeOnionSkinOpacity(actualValue)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // do nothing
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Reads progress without the clamp, so releasing at 0 applies 1.0.
        val actualValue = (100f - seekBar.progress) / 100f
        fragment.toolViewModel.applyOnionSkinOpacity(actualValue)
    }
}
