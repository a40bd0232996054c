/*
 * Turns pinch gestures into canvas zoom. Scale begin marks the view as panning, saves the current
 * zoom as the base and centres the view on the cell under the pinch focus. Each scale event sets
 * the zoom to the base times the scale factor, and scale end clears the panning flag and refreshes
 * the zoom.
 */
package app.draw

import android.view.ScaleGestureDetector
import app.color.Point2
import net.garvalor.norlalia.ui.draw.canvas.CanvasView

class CanvasScaleListener(val canvasView: CanvasView) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        canvasView.zoomScale = canvasView.initialScale * detector.scaleFactor
        canvasView.updateZoom()
        // Super returns false, so the detector keeps accumulating and scaleFactor stays relative
        // to the gesture start, which is why it multiplies initialScale.
        return super.onScale(detector)
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        canvasView.isPanning = true
        canvasView.onScaleBegin(Unit)
        canvasView.initialScale = canvasView.zoomScale
        // Cell under the focus point, clamped to the edges of the visible area
        val visibleDrawArea = canvasView.visibleDrawArea.value
        // Example: with origin x 100 and cellScale 20, focusX 150 maps to leftTop.x + 2.
        val x = when {
            detector.focusX <= canvasView.canvasOrigin.x -> visibleDrawArea.leftTop.x // 範囲左外の場合は左端
            detector.focusX >= canvasView.canvasOrigin.x + canvasView.viewWidth -> visibleDrawArea.leftTop.x + visibleDrawArea.size.width // 範囲右外の場合は右端
            else -> visibleDrawArea.leftTop.x + ((detector.focusX - canvasView.canvasOrigin.x) / canvasView.cellScale).toInt()
        }
        val y = when {
            detector.focusY <= canvasView.canvasOrigin.y -> visibleDrawArea.leftTop.y // 範囲上外の場合は上端
            detector.focusY >= canvasView.canvasOrigin.y + canvasView.viewHeight -> visibleDrawArea.leftTop.y + visibleDrawArea.size.height // 範囲下外の場合は下端
            else -> visibleDrawArea.leftTop.y + ((detector.focusY - canvasView.canvasOrigin.y) / canvasView.cellScale).toInt()
        }
        canvasView.viewCenter = Point2(
            x,
            y
        )
        return super.onScaleBegin(detector)
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        canvasView.isPanning = false
        canvasView.updateZoom()
        super.onScaleEnd(detector)
    }
}
