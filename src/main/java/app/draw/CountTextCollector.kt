/*
 * Shows each emitted zoom value in penLabel, converted to a whole number.
 */
package app.draw

import net.garvalor.norlalia.ui.draw.canvas.DrawActivity

suspend fun DrawActivity.collectCountText() {
    viewModel.zoom.collect {
        binding.penLabel.text = it.toInt().toString()
    }
}
