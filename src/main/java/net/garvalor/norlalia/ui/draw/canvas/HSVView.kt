/*
 * Draws a horizontal slider for one HSV component: a meter bitmap over a 360-strip colour
 * gradient. Touches are turned into a new HSV and passed to the listener. The view never assigns
 * hsv from a touch, so the owner must write the listener's value back into hsv, whose setter
 * redraws the meter.
 */
package net.garvalor.norlalia.ui.draw.canvas

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import net.garvalor.norlalia.R

class HSVView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {

    var listener: HSVViewListener? = null

    var hsv: HSV = HSV()
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 0 selects hue, 1 saturation and 2 brightness; any other value makes both onDraw and
     * onTouchEvent throw.
     */
    private val hsvType: Int = attrs?.let { context.obtainStyledAttributes(it, R.styleable.HSVView, 0, 0).run { getInt(0, 0).also { recycle() } } } ?: 0

    private val meterImage = BitmapFactory.decodeResource(resources, R.drawable.meter)
    private val paint = Paint().apply {
        isAntiAlias = false
    }
    private val rectF = RectF()

    override fun onDraw(canvas: Canvas) {
        // The meter's left edge can travel across the width minus its own width, so it never runs
        // past the right edge.
        val permissibleWidth = width - meterImage.width

        when (hsvType) {
            0 -> canvas.drawBitmap(meterImage, permissibleWidth * hsv.huePercentage, 0f, null)
            1 -> canvas.drawBitmap(meterImage, permissibleWidth * hsv.saturation, 0f, null)
            2 -> canvas.drawBitmap(meterImage, permissibleWidth * hsv.brightness, 0f, null)
        }

        val childrenWidth = permissibleWidth / 360f
        // The strips fill the band from the meter's bottom to the view's bottom; left is advanced
        // before each strip is drawn.
        rectF.set(meterImage.width / 2f, meterImage.height.toFloat(), 0f, height.toFloat())
        for (i in 0 until 360) {
            rectF.left += childrenWidth
            rectF.right = rectF.left + childrenWidth
            val color = when (hsvType) {
                0 -> Color.HSVToColor(floatArrayOf(i.toFloat(), 1f, 1f))
                // The saturation and brightness bars keep the current other components, so the
                // gradient follows the chosen colour.
                1 -> Color.HSVToColor(floatArrayOf(hsv.hue, i / 360f, hsv.brightness))
                2 -> Color.HSVToColor(floatArrayOf(hsv.hue, hsv.saturation, i / 360f))
                else -> error("存在しないtypeです $hsvType")
            }
            paint.color = color
            canvas.drawRect(rectF, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        // Maps x to 0..1 over the travel range of the meter's centre, clamped at both ends. For
        // example, width 400 and meter 40 give (200-20)/360 = 0.5 at x 200, which is hue 180 for
        // type 0.
        val newValue = if (event.x < meterImage.width / 2f) {
            0f
        } else if (event.x > width - meterImage.width / 2f) {
            1f
        } else {
            (event.x - meterImage.width / 2f) / (width - meterImage.width)
        }

        val newHSV = when (hsvType) {
            0 -> HSV(360f * newValue, hsv.saturation, hsv.brightness)
            1 -> HSV(hsv.hue, newValue, hsv.brightness)
            2 -> HSV(hsv.hue, hsv.saturation, newValue)
            else -> error("存在しないtypeです $hsvType")
        }

        if (event.action == MotionEvent.ACTION_DOWN) {
            listener?.startedToChangeHSV()
        }

        listener?.changeHSV(hsvType, newHSV)

        if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
            listener?.finishedToChangeHSV()
        }

        invalidate()
        return true
    }
}
