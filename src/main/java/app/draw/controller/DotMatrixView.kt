/*
 * Draws a grid of solid squares, one for each color in the subclass's rows, scaled to fit and
 * centered inside the padding. The view fades out when disabled. Each draw pass reads the
 * subclass's dots and pixels values again.
 */
package app.draw.controller

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import net.garvalor.norlalia.R

abstract class DotMatrixView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    val p: Int = ContextCompat.getColor(context, R.color.brand)
    val b: Int = ContextCompat.getColor(context, R.color.mono80)

    private val paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = false
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val dots = dots
        val pixels:Int = pixels
        val width = width - paddingLeft - paddingRight
        val height = height - paddingTop - paddingBottom
        if (width == 0 || height == 0) return
        // Cells are square and are sized from the shorter padded side divided by pixels, so
        // 200x100 content with pixels 10 gives 10f per cell.
        val unitSize = (if (height > width) width else height).toFloat() / pixels
        // The block width comes from the first row only, so an empty dots array throws here, and
        // rows longer than the first overflow the centered area.
        val x = width / 2f - dots[0].size / 2f * unitSize + paddingLeft
        val y = height / 2f - dots.size / 2f * unitSize + paddingTop
        dots.mapIndexed { rowIndex, row ->
            row.mapIndexed { columnIndex, color ->
                if (color == TRANSPARENT) return@mapIndexed
                paint.color = color
                val left = x + columnIndex * unitSize
                val top = y + rowIndex * unitSize
                canvas.drawRect(left, top, left + unitSize, top + unitSize, paint)
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (isEnabled) 1f else 0.15f
    }

    abstract val dots: Array<IntArray>
    abstract val pixels: Int

    companion object {
        // Dots with this value are not drawn
        const val TRANSPARENT = 0
    }

}
