/*
 * Draws a movable crop frame over a bitmap and cuts the framed region out of it. layoutRects
 * recomputes the fitted image rectangle and the frame from the view size, the bitmap and the two
 * ratio fields, and clamps the stored drag offset while doing so. onDraw and getCroppedBitmap both
 * run layoutRects first; onTouchEvent only changes the offset and asks for a redraw. Nothing is
 * drawn, and getCroppedBitmap throws, until setImageBitmap has been called and the view has a
 * size.
 */
package app.save.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View

/**
 * Shows a crop frame of the aspect ratio bitmapWidth:bitmapHeight over the bitmap, fitted and
 * centred in the view as large as it fits; dragging moves the frame, and getCroppedBitmap cuts the
 * framed part out of the bitmap.
 */
class ImageCropperView(context: Context) : View(context) {
    /**
     * Only the ratio of bitmapWidth to bitmapHeight matters. If either is zero or negative,
     * layoutRects returns false, so nothing is drawn and getCroppedBitmap fails.
     */
    var bitmapWidth = 1f
    var bitmapHeight = 1f
    private var bitmap: Bitmap? = null
    private val imageRect = RectF()
    private val frame = RectF()
    /**
     * Offset of the frame centre from the image centre, in view pixels. It survives redraws and is
     * clamped in layoutRects so the frame stays inside imageRect.
     */
    private var frameOffsetX = 0f
    private var frameOffsetY = 0f
    /**
     * Previous touch position, so each move adds only the step since the last event.
     */
    private var lastX = 0f
    private var lastY = 0f
    private val dimPaint = Paint().apply { color = Color.argb(128, 0, 0, 0) }
    private val framePaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }

    fun setImageBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        invalidate()
    }

    private fun layoutRects(): Boolean {
        val bmp = bitmap ?: return false
        if (width == 0 || height == 0 || bitmapWidth <= 0f || bitmapHeight <= 0f) return false
        // The bitmap is fitted and centred, as an ImageView with FIT_CENTER shows it.
        val scale = minOf(width.toFloat() / bmp.width, height.toFloat() / bmp.height)
        val left = (width - bmp.width * scale) / 2
        val top = (height - bmp.height * scale) / 2
        imageRect.set(left, top, left + bmp.width * scale, top + bmp.height * scale)
        // The frame is as large as fits inside the image. Example: an image shown 1000x500 with a
        // 1:1 ratio gives frameScale = min(1000, 500) = 500, so the frame is 500x500.
        val frameScale = minOf(imageRect.width() / bitmapWidth, imageRect.height() / bitmapHeight)
        val frameW = bitmapWidth * frameScale
        val frameH = bitmapHeight * frameScale
        // With that 500x500 frame, X may move from -250 to 250 and Y is held at 0, because the
        // frame already fills the image's height.
        frameOffsetX = frameOffsetX.coerceIn(-(imageRect.width() - frameW) / 2, (imageRect.width() - frameW) / 2)
        frameOffsetY = frameOffsetY.coerceIn(-(imageRect.height() - frameH) / 2, (imageRect.height() - frameH) / 2)
        val cx = imageRect.centerX() + frameOffsetX
        val cy = imageRect.centerY() + frameOffsetY
        frame.set(cx - frameW / 2, cy - frameH / 2, cx + frameW / 2, cy + frameH / 2)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!layoutRects()) return
        // Four rectangles dim the areas above, below, left of and right of the frame, leaving the
        // frame itself undimmed.
        canvas.drawRect(0f, 0f, width.toFloat(), frame.top, dimPaint)
        canvas.drawRect(0f, frame.bottom, width.toFloat(), height.toFloat(), dimPaint)
        canvas.drawRect(0f, frame.top, frame.left, frame.bottom, dimPaint)
        canvas.drawRect(frame.right, frame.top, width.toFloat(), frame.bottom, dimPaint)
        canvas.drawRect(frame, framePaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // A down event only records its position below, so a new drag does not jump by the
            // distance since the last gesture.
            MotionEvent.ACTION_DOWN -> Unit
            MotionEvent.ACTION_MOVE -> {
                frameOffsetX += event.x - lastX
                frameOffsetY += event.y - lastY
                invalidate()
            }
        }
        lastX = event.x
        lastY = event.y
        // Returning true for every event keeps the view receiving the moves of the gesture.
        return true
    }

    /** The framed part of the bitmap, at the bitmap's own resolution. */
    fun getCroppedBitmap(): Bitmap {
        val bmp = bitmap ?: throw IllegalStateException("no bitmap")
        check(layoutRects()) { "not laid out" }
        // Maps view pixels back to bitmap pixels; a single factor works because the fit keeps the
        // bitmap's aspect. Example: a 2000px-wide bitmap shown 1000px wide gives 2, so a 500px
        // frame yields 1000 pixels.
        val scale = bmp.width / imageRect.width()
        // The coercions keep x and y inside the bitmap and w and h between 1 and the remaining
        // width or height, so float rounding cannot hand createBitmap out-of-range bounds.
        val x = ((frame.left - imageRect.left) * scale).toInt().coerceIn(0, bmp.width - 1)
        val y = ((frame.top - imageRect.top) * scale).toInt().coerceIn(0, bmp.height - 1)
        val w = (frame.width() * scale).toInt().coerceIn(1, bmp.width - x)
        val h = (frame.height() * scale).toInt().coerceIn(1, bmp.height - y)
        return Bitmap.createBitmap(bmp, x, y, w, h)
    }
}
