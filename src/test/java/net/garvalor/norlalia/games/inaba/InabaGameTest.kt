/*
 * Sends one synthetic touch straight to the shark-jumping game view of an activity Robolectric has
 * built and resumed. It then checks that the start text and the counter text swap visibility.
 */
package net.garvalor.norlalia.games.inaba

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import net.garvalor.norlalia.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The shark-jumping mini-game: the first tap starts a round and shows the counter. */
@RunWith(RobolectricTestRunner::class)
class InabaGameTest {
    @get:org.junit.Rule val koinReset = testsupport.KoinReset()
    @Test
    fun firstTapStartsTheRound() {
        val activity = Robolectric.buildActivity(InabaActivity::class.java).setup().get()
        val start = activity.findViewById<View>(R.id.game_text_start)!!
        val count = activity.findViewById<View>(R.id.game_text_count)!!
        assertEquals(View.VISIBLE, start.visibility)

        val now = SystemClock.uptimeMillis()
        activity.findViewById<InabaView>(R.id.game_view)!!
            .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // Drains the main looper, so any change the tap posts runs before the visibility checks.
        // Without it, a posted change could still be pending.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.GONE, start.visibility)
        assertEquals(View.VISIBLE, count.visibility)
    }
}
