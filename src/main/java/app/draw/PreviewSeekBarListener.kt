/*
 * Writes the seek bar position plus 64 into the fragment's tileSize on every progress change and
 * again when a drag ends. For example, progress 36 stores 100.
 */
package app.draw

import android.widget.SeekBar

class PreviewSeekBarListener(private val fragment: PreviewSettingsBottomSheetDialogFragment) : SeekBar.OnSeekBarChangeListener {

    // seek bar progress counts from 64
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        fragment.previewViewModel.tileSize.value = progress + 64
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        fragment.previewViewModel.tileSize.value = seekBar.progress + 64
    }
}
