/*
 * Custom view that draws one HSV channel as a horizontal strip of 360 coloured slices, with a
 * meter bitmap marking the current value, and lets the user drag along it to change that channel.
 * The channel is fixed at construction from the layout attribute: 0 is hue, 1 saturation and 2
 * brightness. A touch maps x to a fraction, builds a new HSV with only that channel changed and
 * reports it to listener. The touch does not set the hsv property, so the owner must assign the
 * value back to move the meter.
 */
package net.garvalor.norlalia.ui.draw.v2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import net.garvalor.norlalia.R

class HSVView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {
    var hsv = HSV(0f, 0f, 0f)
        set(value) {
            field = value
            // Redraws on each assignment, which is how the meter and the dependent strips follow
            // changes.
            invalidate()
        }

    private val meterImage = BitmapFactory.decodeResource(resources, R.drawable.meter)

    private val paint = Paint()
    private val rectF = RectF()

    private val hsvType: Int

    var listener: HSVViewListener? = null

    init {
        hsvType = if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HSVView, 0, 0)
            // Reads index 0 of the HSVView styleable; with no attrs the view defaults to type 0,
            // the hue strip.
            val hsvViewType = typedArray.getInt(0, 0)
            typedArray.recycle()
            hsvViewType
        } else {
            0
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Meter travel is the width minus the bitmap width, so at value 1 the meter ends flush
        // with the right edge; e.g. width 400 and bitmap 40 with saturation 0.5 draw the meter at
        // x 180.
        val meterStride: Int = width - meterImage.width

        // draw meter position
        when (hsvType) {
            0 -> canvas.drawBitmap(
                meterImage,
                meterStride * (hsv.huePercentage),
                0f,
                null
            )
            1 -> canvas.drawBitmap(
                meterImage,
                meterStride * (hsv.saturation),
                0f,
                null
            )
            2 -> canvas.drawBitmap(
                meterImage,
                meterStride * (hsv.brightness),
                0f,
                null
            )
        }

        // draw HSV rainbow
        val stride = meterStride / 360f
        // Left starts at half the meter width, top sits below the meter bitmap and bottom is the
        // view height; right is recomputed for every slice.
        rectF.set(meterImage.width / 2f, meterImage.height.toFloat(), 0f, height.toFloat())
        var i = 0
        while (i < 360f) {
            // Left advances before the first slice is drawn, so slice 0 starts one stride to the
            // right of half the meter width.
            rectF.left += stride
            rectF.right = rectF.left + stride
            paint.color = when (hsvType) {
                0 -> {
                    // The hue strip shows the full spectrum at full saturation and brightness,
                    // independent of the current hsv.
                    Color.HSVToColor(floatArrayOf(i.toFloat(), 1f, 1f))
                }
                1 -> {
                    // The saturation and brightness strips use the other two channels of the
                    // current hsv, so they change colour whenever hsv is reassigned.
                    Color.HSVToColor(floatArrayOf(hsv.hue, i / 360f, hsv.brightness))
                }
                2 -> {
                    Color.HSVToColor(floatArrayOf(hsv.hue, hsv.saturation, i / 360f))
                }
                else -> {
                    throw IllegalStateException("存在しないtypeです $hsvType")
                }
            }
            canvas.drawRect(rectF, paint)
            i++
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Clamps x to the range the meter centre can reach; e.g. width 400 and bitmap 40 with x
        // 200 give (200 - 20) / 360 = 0.5.
        val percentage = when {
            event.x < meterImage.width / 2f -> {
                0f
            }
            event.x > width - meterImage.width / 2f -> {
                1f
            }
            else -> {
                (event.x - meterImage.width / 2f) / (width - meterImage.width)
            }
        }
        // Shadows the property; only this view's channel is replaced, and hue is scaled from the
        // fraction to 0..360 degrees.
        val hsv: HSV = when (hsvType) {
            0 -> {
                HSV(
                    360f * percentage,
                    hsv.saturation,
                    hsv.brightness
                )
            }
            1 -> {
                HSV(
                    hsv.hue,
                    percentage,
                    hsv.brightness
                )
            }
            2 -> {
                HSV(
                    hsv.hue,
                    hsv.saturation,
                    percentage
                )
            }
            else -> {
                throw IllegalStateException("存在しないtypeです $hsvType")
            }
        }

        // Every event reports changeHSV, bracketed by startedToChangeHSV on down and
        // finishedToChangeHSV on up or cancel.
        if (event.action == MotionEvent.ACTION_DOWN) {
            listener?.startedToChangeHSV()
        }
        listener?.changeHSV(hsv)
        if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
            listener?.finishedToChangeHSV()
        }

        invalidate()
        // Consumes every touch so that move and up events keep arriving after down.
        return true
    }
}
