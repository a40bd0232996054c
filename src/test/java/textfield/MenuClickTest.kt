package textfield

import org.robolectric.RuntimeEnvironment
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * Every editor menu opens and acts through setOnClick: a second tap within a second is dropped,
 * so a double tap neither opens a menu twice nor applies an action twice.
 */
@RunWith(RobolectricTestRunner::class)
class MenuClickTest {
    @get:org.junit.Rule val koinReset = testsupport.KoinReset()
    @Test
    fun dropsASecondTapWithinOneSecond() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        view.setOnClick { clicks++ }
        // Robolectric's clock starts near 0; a device has been up for longer than a second.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
        assertEquals(2, clicks)
    }
}
