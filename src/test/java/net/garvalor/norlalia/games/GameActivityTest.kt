package net.garvalor.norlalia.games

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.database.NorlaLiaPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The offline app's shark game: a tap starts a round, its score shows and a beaten best score is kept. */
@RunWith(RobolectricTestRunner::class)
class GameActivityTest {
    @get:org.junit.Rule val koinReset = testsupport.KoinReset()
    @Test
    fun roundStartsScoresAndKeepsBest() {
        NorlaLiaPreferences.setInabaBestScore(5)
        val activity = Robolectric.buildActivity(GameActivity::class.java).setup().get()
        val game = activity.findViewById<GameView>(R.id.game_view)!!
        val count = activity.findViewById<TextView>(R.id.game_text_count)!!
        val result = activity.findViewById<View>(R.id.game_container_result)!!
        val now = SystemClock.uptimeMillis()
        game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.game_text_start)!!.visibility)
        assertEquals(View.VISIBLE, count.visibility)

        // the render thread reports the score, then the fall, on the view's handler
        game.handler.post { game.listener.onScore(7) }
        game.handler.post { game.listener.onGameOver() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("7", count.text.toString())
        assertEquals(7, NorlaLiaPreferences.getInabaBestScore())
        assertEquals(View.VISIBLE, result.visibility)

        // continue starts a new round; a lower score leaves the best one
        activity.findViewById<View>(R.id.game_button_continue)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, result.visibility)
        game.listener.onScore(2)
        game.listener.onGameOver()
        assertEquals(7, NorlaLiaPreferences.getInabaBestScore())
    }
}
