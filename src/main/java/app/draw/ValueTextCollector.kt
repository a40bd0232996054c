/*
 * Shows each emitted brush size in eraserLabel, converted to a whole number.
 */
package app.draw

import net.garvalor.norlalia.ui.draw.canvas.DrawActivity

suspend fun DrawActivity.collectValueText() {
    viewModel.brushSize.collect {
        binding.eraserLabel.text = it.toInt().toString()
    }
}
