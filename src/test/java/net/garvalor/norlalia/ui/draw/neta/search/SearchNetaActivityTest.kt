/*
 * Opens SearchNetaActivity against the test server and reads the item lists of its first and third
 * pager pages. The choreographer is paused, so the frames helper advances the main looper 16 ms at
 * a time until each condition holds.
 */
package net.garvalor.norlalia.ui.draw.neta.search

import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import net.garvalor.norlalia.R
import net.garvalor.norlalia.ui.draw.neta.search.odais.OdaisFragment
import net.garvalor.norlalia.ui.draw.neta.search.userevents.ObbeTiaFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testsupport.AppServer
import java.time.Duration

/** The theme search: the themes tab lists the server's odais, the user-events tab its featured user events. */
@RunWith(RobolectricTestRunner::class)
class SearchNetaActivityTest {
    @get:Rule val appServer = AppServer()

    /**
     * Up to 300 passes, each with 16 ms of main-looper time and a 5 ms real sleep. Once done is
     * true it stops advancing, but it never fails on its own, so failures are left to the asserts.
     */
    private fun frames(done: () -> Boolean) = repeat(300) { if (!done()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Thread.sleep(5) } }

    @Test
    fun tabsListServerThemesAndUserEvents() {
        // The lists' loading status animates without end: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val activity = Robolectric.buildActivity(SearchNetaActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)!!
        // getItems gives the pager's fragments by position. Index 0 is the themes tab and index 2
        // is the user-events tab.
        val items = (pager.adapter as SearchNetaAdapter).getItems()

        // A pager fragment's view exists only once the fragment is created, so the looper runs
        // until it is.
        frames { items[0].view != null }
        val odais = ((items[0] as OdaisFragment).requireView() as NetaItemsView).items
        frames { odais.isNotEmpty() }
        assertEquals(listOf("Cat", "Rain", "Lantern"), odais.map { it.title })

        // false skips the smooth scroll, so switching pages needs no animation frames.
        pager.setCurrentItem(2, false)
        frames { items[2].view != null }
        val events = ((items[2] as ObbeTiaFragment).requireView() as NetaItemsView).items
        frames { events.isNotEmpty() }
        assertEquals(listOf("Tiny robots"), events.map { it.title })
    }
}
