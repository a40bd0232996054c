/*
 * Draws a full-size tinted overlay with a transparent circle over targetView's centre. The
 * target's screen position is captured once, when targetView is assigned. onDraw fills the tint
 * and then clears a circle of the given radius.
 */
package net.garvalor.norlalia.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import net.garvalor.norlalia.R

class TutorialView : View {

    private val paint = Paint()
    private val backgroundPaint = Paint()
    private val location = IntArray(2)
    private var color: Int = 0
    var radius = 0f
    var targetView: View? = null
        set(value) {
            field = value
            // The position is read only here, so a later move of the target is missed until it is
            // assigned again. Changing radius does not redraw by itself either.
            field?.getLocationOnScreen(location)
            invalidate()
        }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        color = ContextCompat.getColor(context, R.color.tutorial_background)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        val target = targetView ?: return

        // The view draws into its own layer, so the CLEAR circle erases only the tint.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        backgroundPaint.color = color
        canvas?.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), backgroundPaint)
        // Screen coordinates are used as local ones. For example, a target at (100, 300) that is
        // 80×40 gives a centre of (140, 320).
        canvas?.drawCircle(
                location[0] + target.width / 2f,
                location[1] + target.height / 2f,
                radius,
                paint)
    }
}
