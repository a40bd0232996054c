/*
 * Seek bar listener for one layer row. It turns progress into the opacity (100 - progress) / 100
 * and sends it with the layer's current index to one callback during drags and to another on
 * release.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

import android.widget.SeekBar
import layer.LayerViewModel

internal class OpacitySliderListener(
    private val onProgressChanged: (Int, Float) -> Unit,
    private val item: LayerViewModel,
    private val onStopTracking: (Int, Float) -> Unit
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress 0 is raised to 1 here and gives 0.99, but onStopTrackingTouch uses the raw
        // progress and sends 1.0.
        val adjustedValue = progress.coerceAtLeast(1)
        onProgressChanged.invoke(item.layerIndex.value, (100f - adjustedValue) / 100f)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        onStopTracking.invoke(
            item.layerIndex.value,
            (100f - seekBar.progress) / 100f
        )
    }
}
