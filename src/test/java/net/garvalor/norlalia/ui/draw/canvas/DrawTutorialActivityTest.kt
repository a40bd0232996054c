/*
 * Checks the draw tutorial's paging. The activity is built and set up, then the next view's click
 * and the activity's onPreviousStep and onNextStep callbacks move its ViewPager, and stepping past
 * the last of the three pages finishes the activity.
 */
package net.garvalor.norlalia.ui.draw.canvas

import androidx.viewpager.widget.ViewPager
import net.garvalor.norlalia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.KoinReset

/** The draw tutorial: its pages' buttons step through the three pages, the last one closes it. */
@RunWith(RobolectricTestRunner::class)
class DrawTutorialActivityTest {
    @get:Rule val koinReset = KoinReset()

    @Test
    fun pageButtonsStepThroughAndLastCloses() {
        val activity = Robolectric.buildActivity(DrawTutorialActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.pager)!!
        assertEquals(3, pager.adapter!!.count)

        // The click on the next text moves the pager from page 0 to page 1, and the step back
        // below starts from there.
        activity.findViewById<android.view.View>(R.id.next_text_view)!!.performClick()
        assertEquals(1, pager.currentItem)
        activity.onPreviousStep(1)
        assertEquals(0, pager.currentItem)
        // Steps from pages 0 and 1 only move forward; the step from page 2, the last, is the one
        // that closes the activity, so isFinishing is checked only after it.
        activity.onNextStep(0)
        activity.onNextStep(1)
        activity.onNextStep(2)
        assertTrue(activity.isFinishing)
    }
}
