/*
 * Checks the rhythm game's start flow by clicking the easy button on a set-up activity, then
 * reading view visibility and the score label's text. The looper is never idled, so these checks
 * pass only if the click handler changes those views at once.
 */
package net.garvalor.norlalia.games.music

import android.view.View
import android.widget.TextView
import net.garvalor.norlalia.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The rhythm game: choosing a difficulty hides the menu and starts a round at score 0. */
@RunWith(RobolectricTestRunner::class)
class MusicGameTest {
    @get:org.junit.Rule val koinReset = testsupport.KoinReset()
    @Test
    fun choosingEasyStartsTheRound() {
        val activity = Robolectric.buildActivity(MusicGameActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ready_container)!!.visibility)

        activity.findViewById<View>(R.id.start_easy_button)!!.performClick()

        assertEquals(View.GONE, activity.findViewById<View>(R.id.ready_container)!!.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.current_score_text_view)!!.visibility)
        // The label's exact text is compared, so any change to its format breaks this check.
        assertEquals("SCORE: 0", activity.findViewById<TextView>(R.id.current_score_text_view)!!.text.toString())
    }
}
