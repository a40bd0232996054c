package testsupport

import android.graphics.Rect
import android.view.View
import org.junit.Assert.assertTrue

/** Where the view shows on screen (it must show; whole: all of it). */
fun View.shown(whole: Boolean = true) = Rect().also {
    assertTrue("$this shows", isShown && getGlobalVisibleRect(it) && (!whole || it.width() == width && it.height() == height))
}
