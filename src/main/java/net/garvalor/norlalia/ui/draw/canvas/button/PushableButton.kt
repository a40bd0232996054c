/*
 * Draws a pixel-art push button that sinks while pressed, with all geometry scaled from the view
 * height. Subclasses supply the block count, the label's dot scale, label grids for the normal and
 * pressed states, and the shadow depth in blocks. onTouchEvent flips the private pushed flag and
 * invalidates. draw then paints the outline, a base shifted down when pushed, the centered label,
 * and a dark overlay while pushed.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import net.garvalor.norlalia.R

abstract class PushableButton(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    private val textPaint = Paint()
    private val edgePaint: Paint
    private val basePaint: Paint
    private val pushedOverlayPaint: Paint
    private var pushed: Boolean = false
    /**
     * An optional listener that sees every touch event; its return value is ignored.
     */
    private var onTouchListenerForPush: OnTouchListener? = null

    abstract val pixelBlocks: Float
    abstract val textBlockScale: Float
    abstract val dots: Array<IntArray>
    abstract val pushedDots: Array<IntArray>
    abstract val shadowBlockScale: Float

    init {
        textPaint.style = Paint.Style.FILL
        textPaint.isAntiAlias = false

        basePaint = Paint()
        basePaint.color = ContextCompat.getColor(context, R.color.push_button_white)
        basePaint.style = Paint.Style.FILL
        basePaint.isAntiAlias = false

        edgePaint = Paint()
        edgePaint.style = Paint.Style.FILL
        edgePaint.color = ContextCompat.getColor(context, R.color.draw_outline_purple)
        edgePaint.isAntiAlias = false

        pushedOverlayPaint = Paint()
        pushedOverlayPaint.style = Paint.Style.FILL
        // This is ARGB black with alpha 0x1A, about 10% opacity, so the label still shows under
        // it.
        pushedOverlayPaint.color = 0x1A000000
        pushedOverlayPaint.isAntiAlias = false
    }

    fun setOnTouchListenerForPush(onTouchListener: OnTouchListener) {
        onTouchListenerForPush = onTouchListener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        onTouchListenerForPush?.onTouch(this, event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pushed = true
                invalidate()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                pushed = false
                invalidate()
            }
        }

        // With a listener set, returning true keeps this view receiving the gesture, so ACTION_UP
        // or ACTION_CANCEL can clear pushed. Without one, View's default decides, and for a
        // non-clickable view it returns false and stops later events.
        return onTouchListenerForPush != null || super.onTouchEvent(event)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        val width = width
        val height = height
        if (width == 0 || height == 0) {
            return
        }

        val pixels = pixelBlocks
        // One block is height divided by pixelBlocks: for example, height 120 and pixelBlocks 12
        // give pixel 10, and textBlockScale 0.5 then gives 5-pixel label dots.
        val pixel = height / pixels
        val textSize = pixel * textBlockScale

        val heightF = height.toFloat()
        val widthF = width.toFloat()

        // 縁
        drawDotRoundRect(
            canvas = canvas,
            rect = RectF(0f, 0f, widthF, heightF),
            edgeSize = pixel,
            paint = edgePaint
        )

        // Both bases are equally tall. With pixel 10, shadowBlockScale 2 and height 120, the
        // normal base spans y 10 to 100 and the pushed one spans 20 to 110. The edge color left
        // below the normal base reads as a shadow.
        if (pushed) {
            // 背景（押した状態）
            drawDotRoundRect(
                canvas = canvas,
                rect = RectF(
                    pixel,
                    pixel * shadowBlockScale,
                    widthF - pixel,
                    heightF - pixel
                ),
                edgeSize = pixel,
                paint = basePaint
            )
        } else {
            // 背景（通常の状態）
            drawDotRoundRect(
                canvas = canvas,
                rect = RectF(
                    pixel,
                    pixel,
                    widthF - pixel,
                    heightF - pixel * shadowBlockScale
                ),
                edgeSize = pixel,
                paint = basePaint
            )
        }

        val dots = if (pushed) pushedDots else dots

        // テキストを真ん中に描画
        val centeredTextTopMargin: Float = heightF / 2 - (dots.size / 2f) * textSize
        // The grid must have at least one row, and its width is taken from the first row.
        val centeredTextLeftMargin: Float = widthF / 2 - (dots[0].size / 2f) * textSize

        // Y座標は、影のピクセル分ずらして実装
        val translateY =
            if (pushed) {
                // The label moves half the base's shift each way: with shadowBlockScale 2 and
                // pixel 10 that is 5 up or 5 down, so 10 in total.
                centeredTextTopMargin + (shadowBlockScale - 1) * pixel / 2
            } else {
                centeredTextTopMargin - (shadowBlockScale - 1) * pixel / 2
            }

        for (y in dots.indices) {
            for (x in dots[y].indices) {
                val dot = dots[y][x]
                // A value of 0 leaves the cell empty; any other value is a color resource id,
                // resolved on every draw.
                if (dot != 0) {
                    textPaint.color = ContextCompat.getColor(context, dot)
                    val left = centeredTextLeftMargin + x * textSize
                    val top = translateY + y * textSize
                    canvas.drawRect(
                        left,
                        top,
                        left + textSize,
                        top + textSize,
                        textPaint
                    )
                }
            }
        }

        // This is drawn last so it darkens the label as well as the base.
        if (pushed) {
            // 背景の暗さ（押した状態）
            drawDotRoundRect(
                canvas = canvas,
                rect = RectF(
                    pixel,
                    pixel,
                    widthF - pixel,
                    heightF - pixel
                ),
                edgeSize = pixel,
                paint = pushedOverlayPaint
            )
        }
    }

    /**
     * Paints five non-overlapping rectangles, the center plus four edge strips, and leaves each
     * edgeSize corner square unpainted. Because nothing overlaps, a translucent paint covers each
     * point only once.
     */
    private fun drawDotRoundRect(canvas: Canvas, rect: RectF, edgeSize: Float, paint: Paint) {
        canvas.drawRect(rect.left, rect.top + edgeSize, rect.left + edgeSize, rect.bottom - edgeSize, paint)
        canvas.drawRect(rect.left + edgeSize, rect.top, rect.right - edgeSize, rect.top + edgeSize, paint)
        canvas.drawRect(rect.right - edgeSize, rect.top + edgeSize, rect.right, rect.bottom - edgeSize, paint)
        canvas.drawRect(rect.left + edgeSize, rect.bottom - edgeSize, rect.right - edgeSize, rect.bottom, paint)
        canvas.drawRect(rect.left + edgeSize, rect.top + edgeSize, rect.right - edgeSize, rect.bottom - edgeSize, paint)
    }

    companion object {
        /**
         * These are color resource ids for building subclass grids; W is the same resource
         * basePaint uses.
         */
        @ColorRes
        val P = R.color.primary

        @ColorRes
        val M = R.color.push_button_magenta

        @ColorRes
        val W = R.color.push_button_white
    }
}
