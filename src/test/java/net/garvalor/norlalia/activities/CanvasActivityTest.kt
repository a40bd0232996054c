/*
 * Runs CanvasActivity with NorlaLiaPreferences set per case. The tutorial flag decides whether
 * HelpFragment or the editor appears. The last opened canvas id shows which canvas the editor
 * loaded. Canvases are saved first and their ids passed in through createIntent. Drawer rows are
 * clicked through the adapter's getView, and the started activities are read from the shadow in
 * order.
 */
package net.garvalor.norlalia.activities

import android.graphics.Color
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import androidx.viewpager.widget.ViewPager
import net.garvalor.norlalia.R
import net.garvalor.norlalia.activity.GameSelectActivity
import net.garvalor.norlalia.database.NorlaLiaPreferences
import net.garvalor.norlalia.fragment.HelpFragment
import net.garvalor.norlalia.fragments.CanvasFragment
import net.garvalor.norlalia.models.Canvas
import net.garvalor.norlalia.views.DotSurfaceView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.AppKoin.waitUntil
import java.util.Date

/** The offline editor: its tutorial on the first start, the screens its drawer opens, and its exported picture. */
@RunWith(RobolectricTestRunner::class)
class CanvasActivityTest {
    @get:org.junit.Rule val koinReset = testsupport.KoinReset()

    @Test
    fun tutorialEndsInTheEditor() {
        NorlaLiaPreferences.setDidTutorials(false)
        val activity = Robolectric.buildActivity(CanvasActivity::class.java).setup().get()
        // With the tutorial not done, HelpFragment fills fragmentWrapper.
        val help = activity.supportFragmentManager.findFragmentById(R.id.fragmentWrapper) as HelpFragment
        // Jumping to page 3 is what lets the start button appear; the next line waits for it.
        help.requireView().findViewById<ViewPager>(R.id.help_pager)!!.currentItem = 3
        waitUntil { help.requireView().findViewById<Button>(R.id.start_norlalia_button) != null }
        help.requireView().findViewById<Button>(R.id.start_norlalia_button)!!.performClick()
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentWrapper) is CanvasFragment }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentWrapper) is CanvasFragment)
        // Finishing the tutorial also stores the flag, so the next start skips it.
        assertTrue(NorlaLiaPreferences.didTutorials())
    }

    @Test
    fun drawerOpensGalleryPalettesSettingsAndGames() {
        NorlaLiaPreferences.setDidTutorials(true)
        NorlaLiaPreferences.setLastOpenedCanvasId(-1) // a canvas was opened before
        // A 16 by 16 canvas of 256 comma-joined zeros. save returns the id that the intent
        // carries.
        val id = Canvas("cat", 16, 0, List(256) { 0 }.joinToString(","), Date(1000), Date(2000)).save()
        val activity = Robolectric.buildActivity(CanvasActivity::class.java,
            CanvasActivity.createIntent(RuntimeEnvironment.getApplication(), id)).setup().get()
        val drawer = activity.findViewById<ListView>(R.id.left_drawer)!!
        // rows: draw header, 5 draw items, others header, new / gallery / palettes / settings / games
        mapOf(9 to PalletActivity::class.java, 10 to net.garvalor.norlalia.sns.me.settings.SettingsActivity::class.java,
            11 to GameSelectActivity::class.java).forEach { (row, screen) ->
            drawer.adapter.getView(row, null, drawer).performClick()
            // Each row is checked right after its click, because nextStartedActivity consumes the
            // intent it returns.
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        // my gallery: the canvas picked there is loaded into the open editor
        val other = Canvas("dog", 16, 0, List(256) { 3 }.joinToString(","), Date(1000), Date(2000)).save()
        // Waits until the first canvas has loaded before picking another, so the final id can only
        // come from the pick.
        waitUntil { NorlaLiaPreferences.getLastOpenedCanvasId() == id }
        drawer.adapter.getView(8, null, drawer).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MyGalleryActivity::class.java.name, pick.intent.component!!.className)
        // Delivers other as if MyGalleryActivity returned it, and the editor must then record it
        // as last opened.
        shadowOf(activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK, CanvasActivity.createResultData(other))
        assertEquals(other, NorlaLiaPreferences.getLastOpenedCanvasId())
    }

    @Test
    fun canvasAskedForOpensWhenNoneWasOpenedBefore() {
        NorlaLiaPreferences.setDidTutorials(true)
        // 0 here, unlike -1 elsewhere, is the case with no earlier canvas, yet the requested
        // canvas must still load.
        NorlaLiaPreferences.setLastOpenedCanvasId(0)
        val id = Canvas("cat", 16, 0, List(256) { 0 }.joinToString(","), Date(1000), Date(2000)).save()
        Robolectric.buildActivity(CanvasActivity::class.java,
            CanvasActivity.createIntent(RuntimeEnvironment.getApplication(), id)).setup()
        waitUntil { NorlaLiaPreferences.getLastOpenedCanvasId() == id }
        assertEquals(id, NorlaLiaPreferences.getLastOpenedCanvasId())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theExportedPictureShowsTheDrawing() {
        NorlaLiaPreferences.setDidTutorials(true)
        NorlaLiaPreferences.setLastOpenedCanvasId(-1)
        // A 3 by 3 canvas with every dot red, so the bitmap's middle pixel is red at any scale.
        val id = Canvas("red", 3, 0, List(9) { Color.RED }.joinToString(","), Date(1000), Date(2000)).save()
        val activity = Robolectric.buildActivity(CanvasActivity::class.java,
            CanvasActivity.createIntent(RuntimeEnvironment.getApplication(), id)).setup().get()
        waitUntil { NorlaLiaPreferences.getLastOpenedCanvasId() == id }
        val view = activity.findViewById<ViewGroup>(R.id.canvas_container)!!.getChildAt(0) as DotSurfaceView
        // Passes the view's own size, so the bitmap read next is built at that size.
        view.surfaceChanged(view.holder, 0, view.width, view.height) // the device's surface, which Robolectric doesn't make
        val bitmap = view.bitmap
        assertEquals(Color.RED, bitmap.getPixel(bitmap.width / 2, bitmap.height / 2))
    }
}
