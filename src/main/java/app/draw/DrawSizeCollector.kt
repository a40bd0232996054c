/*
 * For each emitted drawing size, updates the scalable image view, the preview and the canvas. The
 * preview's visible area is reset to cover the whole drawing from the origin.
 */
package app.draw

import app.color.DrawArea
import app.color.Point2
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity

suspend fun DrawActivity.collectDrawSize() {
    viewModel.drawSize.collect { drawSize ->
        binding.scalableImageView.drawSize = drawSize
        binding.drawPreviewView.drawSize = drawSize
        binding.drawPreviewView.layerContainerView.visibleDrawArea =
            DrawArea(Point2(0, 0), viewModel.drawSize.value)
        // The canvas takes the new size first, then recomputes its layout and resets its view.
        binding.canvasView.run {
            this.drawSize = drawSize
            this.updateLayout()
            this.resetView()
        }
    }
}
