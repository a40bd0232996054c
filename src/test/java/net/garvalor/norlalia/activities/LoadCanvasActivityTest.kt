/*
 * Saves canvases and opens the canvas list to check its ordering and paging. The first test saves
 * two canvases that differ only in their second date. It expects the later one at position 0 and
 * its id returned as KEY_CANVAS_ID with RESULT_OK. The second test saves sixteen canvases, scrolls
 * to the end so a further page loads, and checks that every saved id appears exactly once.
 */
package net.garvalor.norlalia.activities

import android.app.Activity
import android.widget.HeaderViewListAdapter
import android.widget.ListView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.models.Canvas
import net.garvalor.norlalia.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppKoin.waitUntil
import java.util.Date

/** The offline app's canvas list: saved canvases are listed newest first and the picked one's id goes back to the editor. */
@RunWith(RobolectricTestRunner::class)
class LoadCanvasActivityTest {
    @get:org.junit.Rule val koinReset = testsupport.KoinReset()
    @Test
    fun pickedCanvasIdIsHandedBack() {
        val pixels = Utils.pixelDataToString(Array(16) { IntArray(16) })
        Canvas("old", 16, 1, pixels, Date(1000), Date(2000)).save()
        // save() returns the new row's id; this canvas's 3000 date is later than the other's 2000,
        // so it is expected at position 0.
        val newest = Canvas("new", 16, 1, pixels, Date(1000), Date(3000)).save()

        val activity = Robolectric.buildActivity(LoadCanvasActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.loadCanvasList)!!
        waitUntil { list.adapter != null }
        assertEquals(2, list.adapter.count)
        shadowOf(list).performItemClick(0)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(newest, shadowOf(activity).resultIntent.getLongExtra(CanvasActivity.KEY_CANVAS_ID, -1))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRecentlyEditedOldCanvasIsListedOnceAcrossPages() {
        val pixels = Utils.pixelDataToString(Array(16) { IntArray(16) })
        // Canvas c1 gets date 99000, above every other one (2000 to 16000), so by that date it
        // sorts first although it was saved first.
        val ids = (1..16).map { Canvas("c$it", 16, 1, pixels, Date(1000), Date(if (it == 1) 99000L else it * 1000L)).save() }

        val activity = Robolectric.buildActivity(LoadCanvasActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.loadCanvasList)!!
        waitUntil { list.adapter != null }
        // The ListView wraps its rows with header or footer views, so the inner adapter is
        // unwrapped to read the item ids.
        val rows = (list.adapter as HeaderViewListAdapter).wrappedAdapter
        list.setSelection(list.count - 1)
        waitUntil { rows.count > 15 }
        // Sorted ids equal to the saved ids mean no canvas is missing and none is listed twice
        // across pages.
        assertEquals(ids, (0 until rows.count).map { rows.getItemId(it) }.sorted())
    }
}
