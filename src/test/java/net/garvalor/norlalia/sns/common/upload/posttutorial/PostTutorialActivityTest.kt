/*
 * Walks the five-page tutorial by clicking the button inside each page's fragment. Each step
 * checks that the pager moved one page and that the activity stays open until the last click.
 */
package net.garvalor.norlalia.sns.common.upload.posttutorial

import android.os.Looper
import android.view.View
import androidx.viewpager.widget.ViewPager
import net.garvalor.norlalia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppServer

/** The first-time tutorial before posting: each page's button moves to the next of five, and the last one closes it. */
@RunWith(RobolectricTestRunner::class)
class PostTutorialActivityTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun pagesThroughFiveAndTheLastButtonCloses() {
        val activity = Robolectric.buildActivity(PostTutorialActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.pager)!!
        assertEquals(5, pager.adapter!!.count)
        for (page in 0 until 5) {
            assertEquals(page, pager.currentItem)
            assertFalse(activity.isFinishing)
            // ViewPager's fragment adapter tags each page fragment as android:switcher:<pager
            // id>:<position>, which is how the current page's fragment is found.
            val shown = activity.supportFragmentManager.findFragmentByTag("android:switcher:${pager.id}:$page")!!
            shown.requireView().findViewById<View>(R.id.button_text_view)!!.performClick()
            // Drains the main looper, so the page change or finish posted by the click has
            // happened before the next pass checks it.
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(activity.isFinishing)
    }
}
