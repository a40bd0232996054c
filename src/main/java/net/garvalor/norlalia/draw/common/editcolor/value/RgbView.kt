/*
 * Draws a slider for one RGB channel, picked by an XML attribute, and turns touches into a new
 * packed colour sent to a listener. Setting color caches its three channels and redraws. onDraw
 * paints a gradient from those cached channels and a stepped thumb placed by the selected channel.
 * onTouchEvent replaces only that channel. The view never assigns color itself, so the thumb moves
 * only when the owner sets it.
 */
package net.garvalor.norlalia.draw.common.editcolor.value

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.clicks.ColorSliderListener
import net.garvalor.norlalia.R
import app.ui.dpToPxInt

class RgbView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val sliderTop = this.dpToPxInt(10)
    private val thumbWidth = this.dpToPxInt(16)
    private val gradientPaint: Paint = Paint().apply { isAntiAlias = false }
    private val thumbPaint: Paint = Paint().apply {
        isAntiAlias = false
        color = ContextCompat.getColor(context, R.color.mono80)
    }
    private val barRect = RectF()
    /**
     * These are filled only by the color setter, so they stay 0 until color is first assigned,
     * even though color starts as white.
     */
    private var red = 0
    private var green = 0
    private var blue = 0

    var color: Int = Color.WHITE
        set(value) {
            field = value
            red = Color.red(field)
            green = Color.green(field)
            blue = Color.blue(field)
            invalidate()
        }

    var listener: ColorSliderListener? = null

    // 0: red, 1: green, 2: blue
    private val type: Int

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RgbView, 0, 0)
            // Reads the first RgbView styleable attribute and uses 0 (red) when it is absent.
            type = typedArray.getInt(0, 0)
            typedArray.recycle()
        } else {
            type = 0
        }
    }

    override fun onDraw(canvas: Canvas) {
        val index = 255
        // The track is split into 255 slices, with it running from 0 to 254; width 271 and
        // thumbWidth 16 give 1 px per slice.
        val step: Float = (width - thumbWidth) / index.toFloat()

        barRect.set(thumbWidth / 2f, sliderTop.toFloat(), 0f, height.toFloat())

        repeat(index) {
            barRect.left += step
            barRect.right = barRect.left + step
            gradientPaint.color = when (type) {
                // The bar for the selected channel varies only that channel and keeps the other
                // two from the cached values.
                0 -> Color.rgb(it, green, blue)
                1 -> Color.rgb(red, it, blue)
                2 -> Color.rgb(red, green, it)
                else -> throw IllegalStateException("存在しないtypeです $type")
            }
            canvas.drawRect(barRect, gradientPaint)
        }

        val thumbX = when (type) {
            // The channel value over 255 places the thumb's left edge, so 255 puts it at the far
            // end of the track.
            0 -> (width - thumbWidth) * red / index.toFloat()
            1 -> (width - thumbWidth) * green / index.toFloat()
            2 -> (width - thumbWidth) * blue / index.toFloat()
            else -> throw IllegalStateException("存在しないtypeです $type")
        }
        // The three centred rectangles step down the top band at full, two-thirds and one-third of
        // thumbWidth.
        canvas.drawRect(RectF(thumbX.toFloat(), 0f, thumbX + thumbWidth.toFloat(), sliderTop / 3f), thumbPaint)
        canvas.drawRect(RectF(thumbX + thumbWidth / 6f, sliderTop / 3f, thumbX + thumbWidth * 5 / 6f, sliderTop * 2 / 3f), thumbPaint)
        canvas.drawRect(RectF(thumbX + thumbWidth / 3f, sliderTop * 2 / 3f, thumbX + thumbWidth * 2 / 3f, sliderTop.toFloat()), thumbPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The unchanged channels are read from color so that only the selected one is replaced.
        val oldRed = Color.red(color)
        val oldGreen = Color.green(color)
        val oldBlue = Color.blue(color)
        val x = event.x
        val ratio = when {
            x < thumbWidth / 2f -> 0f
            event.x > width - thumbWidth / 2f -> 1f
            else -> (event.x - thumbWidth / 2f) / (width - thumbWidth)
        }

        val newColor = when (type) {
            // toInt truncates, so a ratio of 0.5 yields 127 rather than 128, and only a ratio of
            // exactly 1 reaches 255.
            0 -> Color.rgb((255 * ratio).toInt(), oldGreen, oldBlue)
            1 -> Color.rgb(oldRed, (255 * ratio).toInt(), oldBlue)
            2 -> Color.rgb(oldRed, oldGreen, (255 * ratio).toInt())
            else -> throw IllegalStateException("存在しないtypeです $type")
        }

        // A press reports onSliderPositionSelected first. Every event then reports
        // onSliderChanging, and an up or cancel event also reports onSliderChanged with the same
        // colour.
        if (event.action == MotionEvent.ACTION_DOWN) {
            listener?.onSliderPositionSelected(type)
        }
        listener?.onSliderChanging(type, newColor)
        if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
            listener?.onSliderChanged(type, newColor)
        }
        invalidate()
        // Returning true claims the gesture, so later move and up events are delivered to this
        // view.
        return true
    }
}
