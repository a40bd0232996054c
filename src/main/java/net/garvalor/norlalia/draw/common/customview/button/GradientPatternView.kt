/*
 * Draws a block pattern eight cells tall, with each square cell height / 8 pixels on a side,
 * filling only the cells that PatternBuilder.create returns for the StepCount read from XML. The
 * init block fixes pattern once. After that, draw rebuilds the cell set only when the column count
 * changes and then paints each listed cell as a square. The active setter swaps the paint color
 * and requests a redraw, and paint, drawSize and cells carry state between these steps.
 */
package net.garvalor.norlalia.draw.common.customview.button

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import app.canvas.StepCount

import app.color.Point2

import app.draw.controller.ThemeAttrs

import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DPDrawSize

import pagination.PatternBuilder

class GradientPatternView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Fill with no antialiasing, so squares at whole-pixel coordinates meet without blended edges.
     */
    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.mono80)
        style = Paint.Style.FILL
        isAntiAlias = false
    }

    /**
     * Starts at 0 by 0, so the first draw always fails the size check below and builds cells.
     */
    private var drawSize = DPDrawSize(0, 0)
    private var cells: Set<Point2> = emptySet()

    /**
     * A val that both init branches assign; it is read only when cells are rebuilt.
     */
    private val pattern: StepCount

    init {
        if (attrs != null) {
            val array: TypedArray = context.obtainStyledAttributes(attrs, ThemeAttrs.attrIdsFirst, 0, 0)
            // Reads index 0 of the styled attributes: 0 gives TWO, 1 gives FOUR, and any other
            // value, or a missing attribute that falls back to the default 0, gives TWO.
            pattern = when (array.getInt(0, 0)) {
                0 -> StepCount.TWO
                1 -> StepCount.FOUR
                else -> StepCount.TWO
            }
            // The TypedArray must not be used after recycle, so the value is read before this
            // call.
            array.recycle()
        } else {
            pattern = StepCount.TWO
        }
    }

    override fun draw(canvas: Canvas) {
        // Calling super first lets the View base draw its background before the cells are painted
        // over it.
        super.draw(canvas)

        if (width == 0 || height == 0) return

        // Integer division. A 50-pixel-tall view gives px = 6, so the 8 rows use 48 pixels and the
        // last 2 stay empty; a width of 100 then gives pWidth = 16 columns covering 96 pixels.
        val px = height / 8
        // Too short to fit one cell row
        if (px == 0) return
        val pWidth = width / px
        // After the first build only pWidth can differ here, since the height is always stored as
        // 8; a resize that keeps the same column count reuses the old cells.
        if (drawSize.width != pWidth || drawSize.height != 8) {
            val s = Point2(0, 0)
            val e = Point2(pWidth, 0)
            val ds = DPDrawSize(width = pWidth, height = 8)
            drawSize = ds
            // Start and end both lie on row 0, running from column 0 to pWidth.
            cells = PatternBuilder.create(s, e, ds, pattern, true)
        }

        // Tests every one of the pWidth * 8 grid points against the set and draws one px-sized
        // square for each hit.
        for (y in 0 until drawSize.height) {
            for (x in 0 until drawSize.width) {
                val point2 = Point2(x, y)
                if (cells.contains(point2)) {
                    canvas.drawRect(
                        /* left = */ (x * px).toFloat(),
                        /* top = */ (y * px).toFloat(),
                        /* right = */ (x * px + px).toFloat(),
                        /* bottom = */ (y * px + px).toFloat(),
                        /* paint = */ paint
                    )
                }
            }
        }
    }

    var active = false
        set(value) {
            field = value
            // Reads field after it is stored; draw picks up the new color on its next pass.
            paint.color = ContextCompat.getColor(context, if (field) R.color.brand else R.color.mono80)
            invalidate()
        }
}
