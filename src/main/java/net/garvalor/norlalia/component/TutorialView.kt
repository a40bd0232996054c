/*
 * Draws an overlay in the popup_background color over the whole view and erases a circle of the
 * given radius at the center of targetView, using a paint in CLEAR mode. Assigning targetView
 * records its screen position and asks for a redraw, and onDraw reads that stored position.
 */
package net.garvalor.norlalia.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import net.garvalor.norlalia.R

class TutorialView : View {

    private val paint: Paint = Paint()
    private val backgroundPaint: Paint = Paint()
    private val location = IntArray(2)
    private var color: Int = 0

    var targetView: View? = null
        set(targetView) {
            field = targetView
            // The position is read only when the target is assigned, so the hole stays where the
            // target was at that moment.
            targetView?.getLocationOnScreen(location)
            invalidate()
        }

    var radius: Float = 0.00f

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
        // CLEAR sets the covered pixels to transparent instead of painting a color, which is how
        // the circle becomes a hole in the overlay.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        color = ContextCompat.getColor(context, R.color.popup_background)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Without a target nothing is drawn, so the view stays blank.
        val targetView = targetView ?: return
        // An offscreen hardware layer keeps the CLEAR erase to this view's own pixels.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)

        backgroundPaint.color = color
        canvas?.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), backgroundPaint)

        // The hole is centered on the target, e.g. a target at (100, 200) that is 80 wide and 40
        // high gives a center of (140, 220).
        val x = (location[0] + targetView.width / 2f)
        val y = (location[1] + targetView.height / 2f)
        canvas?.drawCircle(x, y, radius, paint)
    }
}
