/*
 * Draws a horizontal strip of equal-width filled rectangles, one for each color in the held list,
 * from left to right. The constructor loads a default palette through setColors, which copies the
 * given array into a new list and requests a redraw. onMeasure divides the measured width by the
 * color count to get each cell's width and stores the height, and onDraw reads both fields to
 * paint the cells. getColors hands back a copy of the current colors.
 */
package net.garvalor.norlalia.sns.palette

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * View that displays a color array as a color palette.
 */
internal class SampleColorPalletView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val paint = Paint().apply {
        isAntiAlias = false
    }

    /**
     * Replaced as a whole by each setColors call and non-null from construction on.
     */
    private var colors: ArrayList<Int>? = null
    /**
     * Set only in onMeasure, so it stays 0 until the first measure pass and cells drawn before
     * then have no width.
     */
    private var cellWidth: Float = 0.toFloat()
    private var viewHeight: Float = 0.toFloat()

    init {
        setColors(DEFAULT_PALETTE)
    }

    /**
     * Builds a new array, so a caller changing the result does not change what the view draws.
     */
    fun getColors(): IntArray {
        val cs = colors!!
        val result = IntArray(cs.size)
        for (i in 0 until cs.size) {
            result[i] = colors!![i]
        }

        return result
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        setBackgroundColor(Color.TRANSPARENT)

        for (i in colors!!.indices) {
            paint.strokeWidth = 0f
            paint.style = Paint.Style.FILL
            paint.color = colors!![i]
            // Cells sit side by side; with 20px cells, cell 3 spans 60 to 80.
            val left = cellWidth * i
            canvas.drawRect(left, 0f, left + cellWidth, viewHeight, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (colors == null) {
            return
        }
        val colorsSize = colors!!.size
        // Example: a 320px width and 16 colors give 20px cells.
        cellWidth = MeasureSpec.getSize(widthMeasureSpec) / colorsSize.toFloat()
        viewHeight = MeasureSpec.getSize(heightMeasureSpec).toFloat()
        // Width is rebuilt from the cell width, so it matches the spec size up to float
        // truncation. The spec mode is not consulted.
        setMeasuredDimension((cellWidth * colorsSize).toInt(), viewHeight.toInt())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }

    fun setOnColorTappedListener(colorTappedListener: OnColorTappedListener) {

    }

    /**
     * Calls invalidate but not requestLayout, so cellWidth changes only on the next measure pass.
     */
    fun setColors(colorPallet: IntArray) {
        colors = ArrayList()
        for (aColorPallet in colorPallet) {
            colors!!.add(aColorPallet)
        }
        invalidate()
    }

    interface OnColorTappedListener

    companion object {

        /**
         * Sixteen colors, used until setColors is called with another array.
         */
        private val DEFAULT_PALETTE = intArrayOf(
                Color.parseColor("#000000"),
                Color.parseColor("#7e7e7e"),
                Color.parseColor("#c0c0c0"),
                Color.parseColor("#ffffff"),

                Color.parseColor("#692f36"),
                Color.parseColor("#ff2e35"),
                Color.parseColor("#ff931f"),
                Color.parseColor("#1bb749"),
                Color.parseColor("#c6e61f"),

                Color.parseColor("#fff200"),
                Color.parseColor("#494fa8"),
                Color.parseColor("#01a8ff"),
                Color.parseColor("#5be1ff"),

                Color.parseColor("#b06890"),
                Color.parseColor("#ffa0a8"),
                Color.parseColor("#ffe8d8")
        )
    }
}
