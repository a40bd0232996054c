/*
 * Draws a blocky pixel-style button whose look is set by subclasses: a grid of color resource ids,
 * the number of blocks in the height, and the text and shadow scales. draw lays out everything
 * from the view height: an outline, an inset white face, the centred dot grid and, while pressed,
 * a translucent overlay. Touch events set and clear a pressed flag that moves the face and dots
 * down and swaps in pushedDots. An optional push listener sees every touch event first, and while
 * it is set the view consumes the whole gesture.
 */
package widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import net.garvalor.norlalia.R

abstract class PushButtonView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL; draw reads it to choose the
     * raised or pushed layout.
     */
    private var pressed = false
    private var pushTouchListener: OnTouchListener? = null

    /**
     * Rows of color resource ids; a 0 leaves the cell empty.
     */
    abstract val dots: Array<IntArray>
    /**
     * Used in place of dots while pressed. Like dots, it needs at least one row, because draw
     * centres on the first row's length.
     */
    abstract val pushedDots: Array<IntArray>
    /**
     * Height divided by this gives the block size; for example, a height of 120 with 12 blocks
     * gives blocks of 10.
     */
    abstract val pixelBlocks: Float
    abstract val textBlockScale: Float
    /**
     * Face inset in blocks: at the bottom when raised, at the top when pressed.
     */
    abstract val shadowBlockScale: Float
    private val dotPaint: Paint
    private val facePaint: Paint
    private val outlinePaint: Paint
    private val shadowPaint: Paint

    /**
     * Paints are built once with anti-aliasing off so block edges stay sharp. The face and outline
     * colors are resolved here, while dot colors are resolved on every draw.
     */
    init {
        dotPaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = false
        }
        facePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.push_button_white)
            style = Paint.Style.FILL
            isAntiAlias = false
        }
        outlinePaint = Paint().apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.draw_outline_purple)
            isAntiAlias = false
        }
        shadowPaint = Paint().apply {
            style = Paint.Style.FILL
            color = 0x1A000000
            isAntiAlias = false
        }
    }

    final override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val w = width
        val h = height
        // Nothing is drawn until layout has given the view a nonzero size.
        if (w != 0 && h != 0) {
            val height = h.toFloat()
            val width = w.toFloat()
            val blockSize = height / pixelBlocks
            val dotSize = blockSize * textBlockScale
            drawBorder(canvas, RectF(0f, 0f, width, height), blockSize, outlinePaint)
            // With a block size of 10, a shadow scale of 2 and a height of 120, the raised face
            // spans y 10..100 and the pressed face spans 20..110. The outline left showing below
            // or above the face reads as depth.
            if (pressed) {
                drawBorder(
                    canvas,
                    RectF(blockSize, blockSize * shadowBlockScale, width - blockSize, height - blockSize),
                    blockSize,
                    facePaint,
                )
            } else {
                drawBorder(
                    canvas,
                    RectF(blockSize, blockSize, width - blockSize, height - blockSize * shadowBlockScale),
                    blockSize,
                    facePaint,
                )
            }
            val dotRows: Array<IntArray>
            dotRows = if (pressed) {
                pushedDots
            } else {
                dots
            }
            // Centres the grid on the view, using the first row's length as the grid width.
            var dotsTop = height / 2 - dotSize / 2 * dotRows.size
            val dotsLeft = width / 2 - dotSize / 2 * dotRows[0].size
            // Moves the dots by half the face's offset so they stay centred on it. In the example
            // above, the face centre goes from 55 to 65, which is 60 ∓ 5.
            dotsTop = if (pressed) {
                dotsTop + (shadowBlockScale - 1) * blockSize / 2
            } else {
                dotsTop - (shadowBlockScale - 1) * blockSize / 2
            }
            for (row in dotRows.indices) {
                for (col in dotRows[row].indices) {
                    if (dotRows[row][col] != 0) {
                        dotPaint.color = ContextCompat.getColor(context, dotRows[row][col])
                        canvas.drawRect(
                            dotsLeft + col * dotSize,
                            dotsTop + row * dotSize,
                            dotsLeft + col * dotSize + dotSize,
                            dotsTop + row * dotSize + dotSize,
                            dotPaint,
                        )
                    }
                }
            }
            // Drawn last, so the translucent layer dims both the face and the dots.
            if (pressed) {
                drawBorder(
                    canvas,
                    RectF(blockSize, blockSize, width - blockSize, height - blockSize),
                    blockSize,
                    shadowPaint,
                )
            }
        }
    }

    final override fun onTouchEvent(event: MotionEvent): Boolean {
        val listener = pushTouchListener
        if (listener != null) {
            // The listener's return value is ignored; the pressed state is updated whatever it
            // returns.
            listener.onTouch(this, event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressed = true
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                pressed = false
                invalidate()
            }
        }
        // Returning true keeps the later events of the gesture coming here. Without a push
        // listener, View's default handling decides.
        return if (pushTouchListener != null) {
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    fun setOnTouchListenerForPush(onTouchListener: OnTouchListener) {
        pushTouchListener = onTouchListener
    }

    companion object {
        /**
         * Fills the rect except its four corner squares of side weight, which gives a rectangle
         * with notched corners. It draws left, top, right and bottom strips plus the centre.
         */
        fun drawBorder(
            canvas: Canvas,
            rect: RectF,
            weight: Float,
            paint: Paint,
        ) {
            canvas.drawRect(rect.left, rect.top + weight, rect.left + weight, rect.bottom - weight, paint)
            canvas.drawRect(rect.left + weight, rect.top, rect.right - weight, rect.top + weight, paint)
            canvas.drawRect(rect.right - weight, rect.top + weight, rect.right, rect.bottom - weight, paint)
            canvas.drawRect(rect.left + weight, rect.bottom - weight, rect.right - weight, rect.bottom, paint)
            canvas.drawRect(rect.left + weight, rect.top + weight, rect.right - weight, rect.bottom - weight, paint)
        }
    }
}
