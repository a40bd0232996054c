/*
 * Passes every canvas-bounds emission, cast to Rect2, to the canvas view's select-resize
 * rectangle.
 */
package app.draw

import kotlinx.coroutines.flow.collect
import app.color.Rect2
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity

public suspend fun DrawActivity.observeSelectRect() {
  viewModel.canvasBounds.collect { it ->
    binding.canvasView.setSelectResizeRect(it as Rect2)
  }
}
