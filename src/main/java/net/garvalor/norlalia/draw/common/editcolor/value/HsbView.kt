/*
 * Draws a slider for one HSB component, picked by an XML attribute, and turns touches into a new
 * HsbColor sent to a listener. onDraw paints a gradient bar below a top band and a stepped thumb
 * inside that band, placed from hsb. onTouchEvent maps x to a 0..1 ratio and replaces only that
 * component. The view never assigns hsb itself, so the thumb moves only when the owner sets hsb,
 * whose setter triggers the redraw.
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
import app.ui.clicks.ColorValueListener
import app.color.HsbColor
import net.garvalor.norlalia.R
import app.ui.dpToPxInt

class HsbView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val sliderTop = this.dpToPxInt(10)
    /**
     * Half of thumbWidth is inset at each end, so the usable track is width minus thumbWidth and
     * the thumb's centre can reach both ends.
     */
    private val thumbWidth = this.dpToPxInt(16)
    private val gradientPaint: Paint = Paint().apply { isAntiAlias = false }
    private val thumbPaint: Paint = Paint().apply {
        isAntiAlias = false
        color = ContextCompat.getColor(context, R.color.mono80)
    }
    private val barRect = RectF()

    var hsb: HsbColor = HsbColor(0f, 0f, 0f)
        set(value) {
            field = value
            invalidate()
        }

    var listener: ColorValueListener? = null

    // 0: hue, 1: saturation, 2: brightness
    private val type: Int

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HsbView, 0, 0)
            // Reads the first HsbView styleable attribute and uses 0 (hue) when it is absent.
            type = typedArray.getInt(0, 0)
            typedArray.recycle()
        } else {
            type = 0
        }
    }

    override fun onDraw(canvas: Canvas) {
        val index: Int = 360
        // With width 376 px and thumbWidth 16 px, each of the 360 slices is 1 px wide.
        val step: Float = (width - thumbWidth) / index.toFloat()

        barRect.set(thumbWidth / 2f, sliderTop.toFloat(), 0f, height.toFloat())

        repeat(index) {
            barRect.left += step
            barRect.right = barRect.left + step
            gradientPaint.color = when (type) {
                // The hue bar always uses full saturation and brightness; the other two bars keep
                // the current hue and vary one component as it/360, from 0 up to 359/360.
                0 -> Color.HSVToColor(floatArrayOf(it.toFloat(), 1f, 1f))
                1 -> Color.HSVToColor(floatArrayOf(hsb.hue, it / 360f, hsb.brightness))
                2 -> Color.HSVToColor(floatArrayOf(hsb.hue, hsb.saturation, it / 360f))
                else -> throw IllegalStateException("存在しないtypeです $type")
            }
            canvas.drawRect(barRect, gradientPaint)
        }

        val thumbX = when (type) {
            // Hue is in degrees, so it is divided by 360; saturation and brightness are treated as
            // 0..1 fractions of the track.
            0 -> (width - thumbWidth) * hsb.hue / index
            1 -> (width - thumbWidth) * hsb.saturation
            2 -> (width - thumbWidth) * hsb.brightness
            else -> throw IllegalStateException("存在しないtypeです $type")
        }
        // The three centred rectangles step down the top band at full, two-thirds and one-third of
        // thumbWidth, forming a pointer above the bar.
        canvas.drawRect(RectF(thumbX.toFloat(), 0f, thumbX + thumbWidth.toFloat(), sliderTop / 3f), thumbPaint)
        canvas.drawRect(RectF(thumbX + thumbWidth / 6f, sliderTop / 3f, thumbX + thumbWidth * 5 / 6f, sliderTop * 2 / 3f), thumbPaint)
        canvas.drawRect(RectF(thumbX + thumbWidth / 3f, sliderTop * 2 / 3f, thumbX + thumbWidth * 2 / 3f, sliderTop.toFloat()), thumbPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        // For example, with width 216, thumbWidth 16 and x 108, the ratio is (108 - 8) / 200 =
        // 0.5.
        val ratio = when {
            x < thumbWidth / 2f -> 0f
            event.x > width - thumbWidth / 2f -> 1f
            else -> (event.x - thumbWidth / 2f) / (width - thumbWidth)
        }

        val color = when (type) {
            0 -> HsbColor(ratio * 360, hsb.saturation, hsb.brightness)
            1 -> HsbColor(hsb.hue, ratio, hsb.brightness)
            2 -> HsbColor(hsb.hue, hsb.saturation, ratio)
            else -> throw IllegalStateException("存在しないtypeです $type")
        }

        // A press reports onValueTypeChanged first. Every event then reports onColorChanging, and
        // an up or cancel event also reports onColorChanged with the same colour.
        if (event.action == MotionEvent.ACTION_DOWN) {
            listener?.onValueTypeChanged(type)
        }
        listener?.onColorChanging(type, color)
        if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
            listener?.onColorChanged(type, color)
        }
        invalidate()
        // Returning true claims the gesture, so the move and up events that follow keep arriving
        // here.
        return true
    }
}
