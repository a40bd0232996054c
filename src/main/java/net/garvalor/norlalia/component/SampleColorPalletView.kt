/*
 * Draws a horizontal strip of equal-width color cells and reports taps on them. Setting `colors`
 * copies the array into a list and redraws. `onMeasure` divides the measured width by the color
 * count to get each cell's size. `onDraw` and `onTouchEvent` both use that size, to place the
 * cells and to map a touch x back to an index. The default palette has 16 colors.
 */
package net.garvalor.norlalia.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class SampleColorPalletView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {

    private val mPaint: Paint = Paint().apply {
        isAntiAlias = false
    }

    private var mColorPalette: MutableList<Int>? = null
    private var mOnePaletteSizeX: Float = 0F
    private var mOnePaletteSizeY: Float = 0F

    private var mColorTappedListener: OnColorTappedListener? = null


    /**
     * The getter returns a fresh array, so changing it does not touch the palette. A new palette
     * changes the cell width only after the next measure pass.
     */
    var colors: IntArray
        get() {
            return mColorPalette!!.toIntArray()
        }
        set(colorPallet) {
            mColorPalette = ArrayList()
            colorPallet.indices.forEach {
                mColorPalette!!.add(colorPallet[it])
            }
            invalidate()
        }

    init {
        // Runs after the property initializers, so a palette always exists before the first
        // measure or draw.
        colors = DEFAULT_COLOR_PALETTE
    }

    interface OnColorTappedListener {
        fun onColorTapped(index: Int, color: Int)
    }

    fun setOnColorTappedListener(colorTappedListener: OnColorTappedListener) {
        mColorTappedListener = colorTappedListener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (mColorPalette == null) return
        // For example, a width of 320 with 16 colors gives cells 20 wide, and the reported width
        // stays 320.
        mOnePaletteSizeX = MeasureSpec.getSize(widthMeasureSpec) / mColorPalette!!.size.toFloat()
        mOnePaletteSizeY = MeasureSpec.getSize(heightMeasureSpec).toFloat()
        setMeasuredDimension((mOnePaletteSizeX * mColorPalette!!.size).toInt(), mOnePaletteSizeY.toInt())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Sets a transparent background so only the painted cells show.
        setBackgroundColor(Color.TRANSPARENT)
        (0 until mColorPalette!!.size).forEach { i ->
            mPaint.strokeWidth = 0f
            mPaint.style = Paint.Style.FILL
            mPaint.color = mColorPalette!![i]
            val left = mOnePaletteSizeX * i
            canvas.drawRect(left, 0f, left + mOnePaletteSizeX, mOnePaletteSizeY, mPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        mColorTappedListener?.let {
            // With 20-wide cells, a touch at x = 45 maps to 45 / 20 = 2.25, which gives index 2.
            val position = (event.x.toInt() / mOnePaletteSizeX).toInt()
            // Touches dragged outside the view fall outside the palette
            if (position in mColorPalette!!.indices) {
                // Called for each touch event delivered, so a drag can report several colors in
                // turn.
                it.onColorTapped(position, mColorPalette!![position])
            }
        }
        return super.onTouchEvent(event)
    }

    companion object {
        private val COLUMNS: Int
        /**
         * Default pallet colors
         */
        val DEFAULT_COLOR_PALETTE = intArrayOf(
                0xFF000000.toInt(),
                0xFF7E7E7E.toInt(),
                0xFFC0C0C0.toInt(),
                0xFFFFFFFF.toInt(),
                0xFF692F36.toInt(),
                0xFFFF2E35.toInt(),
                0xFFFF931F.toInt(),
                0xFF1BB749.toInt(),
                0xFFC6E61F.toInt(),
                0xFFFFF200.toInt(),
                0xFF494FA8.toInt(),
                0xFF01A8FF.toInt(),
                0xFF5BE1FF.toInt(),
                0xFFB06890.toInt(),
                0xFFFFA0A8.toInt(),
                0xFFFFE8D8.toInt())

        init {
            // Fixed at the size of the default palette, 16, regardless of later changes to
            // `colors`.
            COLUMNS = DEFAULT_COLOR_PALETTE.size
        }
    }
}
