/*
 * Draws a rectangular window of a ColorMap, scaled to fill the view, as solid blocks with
 * anti-aliasing off. The map, the window's top-left map coordinate and the window size each sit in
 * a property whose setter invalidates, so onDraw runs again after any change. The "colorMap"
 * data-binding adapter sets the window to the whole map before it stores the map.
 */
package net.garvalor.norlalia.ui.draw.canvas

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import androidx.databinding.BindingAdapter
import net.garvalor.norlalia.model.Rectangle

class ColorMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    var colorMap: ColorMap? = null
        set(value) {
            field = value
            invalidate()
        }
    var leftTopPoint = Point(0, 0)
        set(value) {
            field = value
            invalidate()
        }
    var visiblePixelRectangle = Rectangle(0, 0)
        set(value) {
            field = value
            invalidate()
        }
    private val paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Skipping here also keeps the divisors of the scale factors below nonzero.
        if (width == 0 || height == 0 || visiblePixelRectangle.isZero()) {
            return
        }

        val colorMap = colorMap ?: return

        // The map must cover the visible rectangle placed at leftTopPoint, otherwise nothing is drawn.
        if (colorMap.width < leftTopPoint.x + visiblePixelRectangle.width || colorMap.height < leftTopPoint.y + visiblePixelRectangle.height) {
            return
        }

        // Each map pixel becomes a scaleX by scaleY block: with a 200-pixel-wide view showing 50
        // map columns, scaleX is 4, so a run from column 3 up to column 7 fills x from 12 to 28.
        val scaleY = 1.0f * height / visiblePixelRectangle.height
        val scaleX = 1.0f * width / visiblePixelRectangle.width

        // Each row is drawn as runs of horizontally adjacent pixels of the same color.
        repeat(visiblePixelRectangle.height) { y ->
            var firstNonTransparentIndex = NO_INDEX
            // firstNonTransparentIndex is the column where the open run started, or NO_INDEX when
            // no run is open. A transparent pixel closes any open run and is not painted itself.
            var firstNonTransparentColor = 0
            repeat(visiblePixelRectangle.width) { x ->
                val color = colorMap.getColor(leftTopPoint.x + x, leftTopPoint.y + y)
                if (color == Color.TRANSPARENT) {
                    if (firstNonTransparentIndex != NO_INDEX) {
                        paint.color = firstNonTransparentColor
                        canvas.drawRect((scaleX * firstNonTransparentIndex), (scaleY * y), (scaleX * x), (scaleY * (y + 1)), paint)
                    }
                    firstNonTransparentIndex = NO_INDEX
                    firstNonTransparentColor = 0
                } else {
                    // A different opaque color ends the previous run at x and starts a new run at
                    // this column.
                    if (color != firstNonTransparentColor) {
                        paint.color = firstNonTransparentColor
                        canvas.drawRect((scaleX * firstNonTransparentIndex), (scaleY * y), (scaleX * x), (scaleY * (y + 1)), paint)
                        firstNonTransparentIndex = x
                        firstNonTransparentColor = color
                    }
                    // The last column closes the open run and extends it one column to cover this
                    // pixel, because no later pixel will trigger the draw.
                    if (x == visiblePixelRectangle.width - 1) {
                        paint.color = color
                        canvas.drawRect((scaleX * firstNonTransparentIndex), (scaleY * y), (scaleX * (x + 1)), (scaleY * (y + 1)), paint)
                    }
                }
            }
        }
    }

    companion object {
        private const val NO_INDEX = -1

        @JvmStatic
        @BindingAdapter("colorMap")
        fun ColorMapView.setColorMap(colorMap: ColorMap?) {
            if (colorMap == null) {
                return
            }

            // The window is set to the full map before the map itself, so when the map setter
            // triggers a redraw the size already matches. A null map is ignored and the previous
            // map stays.
            visiblePixelRectangle = Rectangle(colorMap.width, colorMap.height)
            this.colorMap = colorMap
        }
    }
}
