package net.garvalor.norlalia.activity

import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.KoinReset

/** The games' interstitial base: with no ad filled it reports none loaded and the screen goes on. */
@RunWith(RobolectricTestRunner::class)
class InterstitialAdsActivityTest {
    @get:Rule val koinReset = KoinReset()

    @Test
    fun noFillLeavesNoAdAndTheScreenRunning() {
        val activity = Robolectric.buildActivity(InterstitialAdsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.interstitialAdsIsLoaded())
        assertFalse(activity.isFinishing)
    }
}
