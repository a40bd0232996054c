/*
 * Drives TutorialActivity's onClickNext and onClickPrevious with explicit page indexes. After each
 * step it reads the didTutorials flag through a new SettingServiceImpl, which shows what was
 * recorded.
 */
package net.garvalor.norlalia.ui.draw.v2

import net.garvalor.norlalia.service.SettingServiceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.KoinReset

/** The editor's tutorial (DrawActivity opens it): three pages, the last one's button records it as done. */
@RunWith(RobolectricTestRunner::class)
class TutorialActivityTest {
    @get:Rule val koinReset = KoinReset()

    @Test
    fun nextOnLastPageRecordsTutorialDoneAndCloses() {
        val app = RuntimeEnvironment.getApplication()

        val activity = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        val pager = activity.findViewById<androidx.viewpager.widget.ViewPager>(net.garvalor.norlalia.R.id.view_pager)!!
        assertEquals(3, pager.adapter!!.count)

        // Each call takes the page it was pressed on. Next on pages 0 and 1 only moves forward.
        activity.onClickNext(0)
        activity.onClickNext(1)
        assertEquals(2, pager.currentItem)
        // Reaching the last page does not by itself record the tutorial.
        assertFalse(SettingServiceImpl(app).didTutorials)

        // Previous on page 2 goes back to page 1.
        activity.onClickPrevious(2)
        assertEquals(1, pager.currentItem)
        activity.onClickNext(1)
        // Next on page 2, the last page, is what records the tutorial and finishes the activity.
        activity.onClickNext(2)
        assertTrue(SettingServiceImpl(app).didTutorials)
        assertTrue(activity.isFinishing)
    }
}
