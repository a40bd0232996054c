/*
 * Scrolls the visible draw area by whole cells during two-finger drags. A pinch zoom (isPanning)
 * takes precedence, and any other pointer count ends the scroll. Pixel distances build up in
 * remainders and are turned into cell steps. The new top-left is clamped so the area stays inside
 * the drawing. The view then records any movement, moves the cell pointer and redraws.
 */
package app.draw

import android.view.GestureDetector
import android.view.MotionEvent
import app.color.DrawArea
import app.color.Point2
import net.garvalor.norlalia.ui.draw.canvas.CanvasView

class CanvasScrollListener(val canvasView: CanvasView) :
    GestureDetector.SimpleOnGestureListener() {
    override fun onScroll(
        firstEvent: MotionEvent,
        currentEvent: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // While a pinch is active, the event is consumed without scrolling, so the two gestures do
        // not move the view at the same time.
        if (canvasView.isPanning) return true
        if (currentEvent.pointerCount != 2) {
            canvasView.isTouchScrolling = false
        } else {
            // On the first two-finger event of a drag, pan start is signalled once and leftovers
            // from the previous drag are cleared.
            if (!canvasView.isTouchScrolling) {
                canvasView.onPanBegin(Unit)
                canvasView.isTouchScrolling = true
                canvasView.scrollRemainderX = 0
                canvasView.scrollRemainderY = 0
            }
            // Scroll distance smaller than one cell is carried over to the next event
            canvasView.scrollRemainderX += distanceX.toInt()
            canvasView.scrollRemainderY += distanceY.toInt()
            // Example: with cellScale 20, a remainder of 45 gives addX 2 and leaves 5; integer
            // division truncates toward zero, so -45 gives -2 and leaves -5.
            val addX = canvasView.scrollRemainderX / canvasView.cellScale.toInt()
            canvasView.scrollRemainderX %= canvasView.cellScale.toInt()
            val addY = canvasView.scrollRemainderY / canvasView.cellScale.toInt()
            canvasView.scrollRemainderY %= canvasView.cellScale.toInt()
            val viewArea2 = canvasView.visibleDrawArea.value
            var leftTopX = viewArea2.leftTop.x + addX
            var leftTopY = viewArea2.leftTop.y + addY
            val lastLeftTopX = viewArea2.leftTop.x
            val lastLeftTopY = viewArea2.leftTop.y
            when {
                leftTopX < 0 -> leftTopX = 0
                // Clamps to the range 0 to drawWidth minus visibleWidth, keeping the area within
                // the drawing's edges.
                leftTopX > canvasView.drawSize.width - viewArea2.size.width -> leftTopX =
                    canvasView.drawSize.width - viewArea2.size.width
            }
            when {
                leftTopY < 0 -> leftTopY = 0
                leftTopY > canvasView.drawSize.height - viewArea2.size.height -> leftTopY =
                    canvasView.drawSize.height - viewArea2.size.height
            }
            canvasView.visibleDrawArea.value = DrawArea(
                Point2(
                    leftTopX,
                    leftTopY
                ),
                viewArea2.size
            )
            // 位置変化したらフラグを立てておく
            canvasView.viewMoved = canvasView.viewMoved
                    || lastLeftTopX != canvasView.visibleDrawArea.value.leftTop.x
                    || lastLeftTopY != canvasView.visibleDrawArea.value.leftTop.y
            // camera移動に従いcell pointerも移動
            canvasView.updateCellPointer(
                canvasView.pointerPosition.x / canvasView.cellScale,
                canvasView.pointerPosition.y / canvasView.cellScale
            )
            canvasView.invalidate() // 再描画
        }
        return true
    }
}
