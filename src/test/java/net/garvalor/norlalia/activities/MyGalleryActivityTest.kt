/*
 * Opens the gallery with the tutorial flag set so the gallery itself is shown. The first test
 * saves a 16 by 16 canvas with one marked pixel and taps it. It then follows the started intent
 * into CanvasActivity and expects the editor's fragment to hold the same pixels once the
 * last-opened id is stored. The second test saves sixteen canvases, scrolls to the end and expects
 * each id exactly once across the loaded pages.
 */
package net.garvalor.norlalia.activities

import android.widget.HeaderViewListAdapter
import android.widget.ListView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.database.NorlaLiaPreferences
import net.garvalor.norlalia.fragments.CanvasFragment
import net.garvalor.norlalia.models.Canvas
import net.garvalor.norlalia.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppKoin.waitUntil
import java.util.Date

/** The offline app's gallery: a saved canvas is picked and opens in the offline editor. */
@RunWith(RobolectricTestRunner::class)
class MyGalleryActivityTest {
    @get:org.junit.Rule val koinReset = testsupport.KoinReset()

    @Test
    fun savedCanvasOpensInTheEditor() {
        NorlaLiaPreferences.setDidTutorials(true)
        NorlaLiaPreferences.setLastOpenedCanvasId(-1) // a canvas was opened before
        // The single non-zero cell at [2][3] lets the later deep comparison tell the saved canvas
        // apart from a blank grid.
        val pixels = Array(16) { IntArray(16) }.also { it[2][3] = 5 }
        val id = Canvas("cat", 16, 1, Utils.pixelDataToString(pixels), Date(1000), Date(2000)).save()

        val gallery = Robolectric.buildActivity(MyGalleryActivity::class.java).setup().get()
        val list = gallery.findViewById<ListView>(R.id.my_gallery_list)!!
        waitUntil { list.adapter != null }
        shadowOf(list).performItemClick(0)
        val open = shadowOf(gallery).nextStartedActivity
        assertEquals(CanvasActivity::class.java.name, open.component!!.className)
        assertTrue(gallery.isFinishing)

        // The editor is built from the very intent the gallery started, so it reads whatever
        // extras the gallery set.
        val editor = Robolectric.buildActivity(CanvasActivity::class.java, open).setup().get()
        // The last-opened canvas id in preferences is expected to become the saved id; waiting for
        // that marks the canvas as loaded before its pixels are compared.
        waitUntil { NorlaLiaPreferences.getLastOpenedCanvasId() == id }
        val canvas = editor.supportFragmentManager.findFragmentById(R.id.fragmentWrapper) as CanvasFragment
        assertTrue(canvas.colorMap.contentDeepEquals(pixels))
    }

    @Test
    fun aRecentlyEditedOldCanvasIsListedOnceAcrossPages() {
        NorlaLiaPreferences.setDidTutorials(true)
        val pixels = Utils.pixelDataToString(Array(16) { IntArray(16) })
        // Canvas c1 has the latest date, 99000, although it is saved first.
        val ids = (1..16).map { Canvas("c$it", 16, 1, pixels, Date(1000), Date(if (it == 1) 99000L else it * 1000L)).save() }

        val gallery = Robolectric.buildActivity(MyGalleryActivity::class.java).setup().get()
        val list = gallery.findViewById<ListView>(R.id.my_gallery_list)!!
        waitUntil { list.adapter != null }
        val rows = (list.adapter as HeaderViewListAdapter).wrappedAdapter
        list.setSelection(list.count - 1)
        waitUntil { rows.count > 15 }
        assertEquals(ids, (0 until rows.count).map { rows.getItemId(it) }.sorted())
    }
}
