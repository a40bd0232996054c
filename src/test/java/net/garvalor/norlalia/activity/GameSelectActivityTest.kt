/*
 * Starts the game list, clicks each game image in turn and checks that the next started activity
 * is the game mapped to that image.
 */
package net.garvalor.norlalia.activity

import android.os.Looper
import android.view.View
import net.garvalor.norlalia.R
import net.garvalor.norlalia.games.fish.FishActivity
import net.garvalor.norlalia.games.inaba.InabaActivity
import net.garvalor.norlalia.games.music.MusicGameActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The game list: each game's image starts that game. */
@RunWith(RobolectricTestRunner::class)
class GameSelectActivityTest {
    @get:org.junit.Rule val koinReset = testsupport.KoinReset()

    @Test
    fun eachImageStartsItsGame() {
        val activity = Robolectric.buildActivity(GameSelectActivity::class.java).setup().get()
        // Idling the main looper runs any work posted during setup before the images are clicked.
        shadowOf(Looper.getMainLooper()).idle()
        mapOf(R.id.game_fish to FishActivity::class.java, R.id.game_inaba to InabaActivity::class.java,
            R.id.game_music to MusicGameActivity::class.java).forEach { (image, game) ->
            activity.findViewById<View>(image)!!.performClick()
            // nextStartedActivity takes each intent off Robolectric's queue, so every iteration
            // sees only the intent its own click started.
            assertEquals(game.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }
}
