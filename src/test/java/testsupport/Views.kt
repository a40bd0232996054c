package testsupport

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import java.time.Duration
import kotlin.math.roundToInt
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Where the view shows on screen (it must show; whole: all of it). */
fun View.shown(whole: Boolean = true) = Rect().also {
    assertTrue("$this shows", isShown && getGlobalVisibleRect(it) && (!whole || it.width() == width && it.height() == height))
}

/** A tap at (x, y) in the view's own coordinates: a touch down and up dispatched to it (to the window's decor view for a
 *  tap where it shows in the window). */
fun View.tap(x: Float, y: Float) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }

/** Each view has a height and lies below the one before it in the window, none over the next. */
fun assertStacked(vararg views: View?) = views.map { it!! }.map { v -> IntArray(2).also(v::getLocationInWindow)[1].let { it..it + v.height } }
    .zipWithNext { a, b -> assertTrue("$a then $b", a.first < a.last && a.last <= b.first && b.first < b.last) }

/** Draws the image view's window (loading its picture) until the picture shows as high as the view; gives the picture's height. */
fun ImageView.drawUntilPictureFills(): Int {
    val window = rootView
    AppKoin.waitUntil {
        window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        height > 0 && pictureHeight() == height
    }
    return pictureHeight()
}

/** How high the image view draws its picture (0 without one). */
fun ImageView.pictureHeight() = drawable?.let { RectF(0f, 0f, it.intrinsicWidth.toFloat(), it.intrinsicHeight.toFloat()).also(imageMatrix::mapRect).height().roundToInt() } ?: 0
