/*
 * Walks SetupDrawActivity through choosing a size and then a palette, and checks the result. The
 * blank canvas saved in the database must have that size, the palette's colours and the tag from
 * the intent, and DrawActivity must be opened on it. The activity is only created, and the dialog
 * choices are fed to its callbacks directly. A second test recreates the activity between the two
 * steps, to check the chosen size survives and no second size dialog appears.
 */
package net.garvalor.norlalia.ui.draw

import android.graphics.Color
import app.drawsize.SelectDrawSizeDialogFragment
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.database.CanvasDao
import net.garvalor.norlalia.service.localdata.Palette
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import palette.SelectPaletteDialogFragment
import testsupport.AppKoin
import testsupport.KoinReset
import java.util.Date

/** The odai list's "draw" job: size, then palette → a tagged blank canvas in the database, opened in the editor. */
@RunWith(RobolectricTestRunner::class)
class SetupDrawActivityTest {
    @get:Rule val koinReset = KoinReset()

    @Test
    fun sizeThenPaletteCreatesTaggedCanvasAndOpensEditor() {
        val app = RuntimeEnvironment.getApplication()
        // Created only: the dialogs attach (their listener is this activity) without building their pages.
        val activity = Robolectric.buildActivity(SetupDrawActivity::class.java, SetupDrawActivity.createIntent(app, "cat")).create().get()
        val fm = activity.supportFragmentManager
        // The size dialog is added by a pending transaction; executing it makes it findable by
        // tag.
        fm.executePendingTransactions()
        assertTrue(fm.findFragmentByTag("SelectDrawSizeDialogFragment") is SelectDrawSizeDialogFragment)

        // Calls the activity's size callback directly, as the size dialog would on a pick: 16
        // wide, 8 high.
        activity.onDrawSizeSelected(DPDrawSize(16, 8))
        // Executing the pending transactions lets the palette dialog that follows the size step be
        // found by tag.
        fm.executePendingTransactions()
        // A palette built by hand; its colours are a comma-separated string of two ARGB ints,
        // which the canvas is expected to copy unchanged.
        val palette = Palette(null, null, null, null, null, "p", "", ByteArray(0), "${Color.RED},${Color.BLUE}", false, Date(), Date())
        (fm.findFragmentByTag("SelectPaletteDialogFragment") as SelectPaletteDialogFragment).selectPalette(palette)

        var started: android.content.Intent? = null
        // Polls until the activity starts something and keeps that intent.
        AppKoin.waitUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(DrawActivity::class.java.name, started!!.component!!.className)
        val draw = started!!.getSerializableExtra("DRAW") as net.garvalor.norlalia.common.model.application.Draw
        // The DRAW extra's id finds the saved canvas in the local database.
        val canvas = AppKoin.get<CanvasDao>().findById(draw.id).canvas
        // tagsJson is a JSON array of the single tag "cat" given in the intent.
        assertEquals(listOf(16, 8, "${Color.RED},${Color.BLUE}", "[\"cat\"]"), listOf(canvas.width, canvas.height, canvas.colors, canvas.tagsJson))
    }

    // Turning the device at the palette step shows no second size dialog, and the chosen size still makes the canvas.
    @Test
    fun chosenSizeSurvivesRecreation() {
        val app = RuntimeEnvironment.getApplication()
        // With a null tag, only the size is checked after recreation.
        val controller = Robolectric.buildActivity(SetupDrawActivity::class.java, SetupDrawActivity.createIntent(app, null)).create()
        controller.get().supportFragmentManager.executePendingTransactions()
        controller.get().onDrawSizeSelected(DPDrawSize(16, 8))
        controller.get().supportFragmentManager.executePendingTransactions()

        // recreate() destroys and rebuilds the activity with saved state, as on a device turn, so
        // the size has to come back from that state.
        val activity = controller.recreate().get()
        val fm = activity.supportFragmentManager
        fm.executePendingTransactions()
        // Exactly one size dialog after recreation, so onCreate did not add a second one.
        assertEquals(1, fm.fragments.count { it is SelectDrawSizeDialogFragment })
        val palette = Palette(null, null, null, null, null, "p", "", ByteArray(0), "${Color.RED}", false, Date(), Date())
        (fm.findFragmentByTag("SelectPaletteDialogFragment") as SelectPaletteDialogFragment).selectPalette(palette)

        var started: android.content.Intent? = null
        AppKoin.waitUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        val draw = started!!.getSerializableExtra("DRAW") as net.garvalor.norlalia.common.model.application.Draw
        val canvas = AppKoin.get<CanvasDao>().findById(draw.id).canvas
        // 16 by 8 is the size chosen before the recreation.
        assertEquals(listOf(16, 8), listOf(canvas.width, canvas.height))
    }
}
