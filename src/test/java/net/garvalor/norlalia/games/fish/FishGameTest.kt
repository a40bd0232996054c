package net.garvalor.norlalia.games.fish

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import net.garvalor.norlalia.R
import net.garvalor.norlalia.database.NorlaLiaPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Catch the fish: only a tap after the bite is timed, and the first timed catch is the best. */
@RunWith(RobolectricTestRunner::class)
class FishGameTest {
    @get:org.junit.Rule val koinReset = testsupport.KoinReset()
    private fun tap(activity: FishActivity) {
        val now = SystemClock.uptimeMillis()
        activity.findViewById<FishButton>(R.id.fish_button)!!
            .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
    }

    @Test
    fun earlyTapIsNotRecordedAndCatchAfterTheBiteIs() {
        NorlaLiaPreferences.removeFishBestTime()
        val activity = Robolectric.buildActivity(FishActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        // The start banner slides in and out; taps are locked meanwhile.
        looper.idleFor(Duration.ofSeconds(2))

        tap(activity)
        assertFalse(NorlaLiaPreferences.containsFishBestTime())

        // Next round: the bite comes at most 8.4 s after the round starts.
        tap(activity)
        looper.idleFor(Duration.ofSeconds(11))
        tap(activity)

        // The time is measured with System.currentTimeMillis, so only its sign is certain here.
        assertTrue(NorlaLiaPreferences.containsFishBestTime())
        assertTrue(NorlaLiaPreferences.getFishBestTime() > 0)
        assertEquals(true, NorlaLiaPreferences.isFishPlayed())
    }
}
