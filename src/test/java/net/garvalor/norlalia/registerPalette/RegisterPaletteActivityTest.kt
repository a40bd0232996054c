/*
 * Starts the palette editor with a two-by-two black and white drawing and a copy of the default
 * swatches. It drives the register menu item, the name dialog and the swatch view with synthetic
 * events. Saved palettes are read back through the PaletteDao from Koin, so the checks compare
 * what reached the database rather than what the screen shows. The swatch test edits the colors
 * array before start, so the editor opens with two red swatches.
 */
package net.garvalor.norlalia.registerPalette

import android.app.AlertDialog
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import net.garvalor.norlalia.R
import net.garvalor.norlalia.database.PaletteDao
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.views.ColorPaletteView
import net.garvalor.norlalia.views.MeterView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.AppKoin
import testsupport.KoinReset

/** The Dagger generation's palette editor: registering saves the swatches to the local database (an empty name saves nothing); ads show until remove-ads is bought. */
@RunWith(RobolectricTestRunner::class)
class RegisterPaletteActivityTest {
    @get:Rule val koinReset = KoinReset()

    /**
     * Cloned so that a test's edits leave the default palette unchanged. start passes a further
     * clone, so the activity works on its own array while the assertions compare against this one.
     */
    private val colors = ColorPaletteView.getDefaultColorPalette().clone()

    private fun start(): RegisterPaletteActivity {
        val app = RuntimeEnvironment.getApplication()
        val white = -1; val black = -16777216
        val intent = RegisterPaletteActivity.createIntent(app, arrayOf(intArrayOf(white, black), intArrayOf(black, white)), colors.clone())
        return Robolectric.buildActivity(RegisterPaletteActivity::class.java, intent).setup().get()
    }

    @Test
    fun registeredPaletteReachesTheLocalDatabase() {
        val activity = start()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ads_container)!!.visibility)
        // Opens the name dialog, types the name, confirms it and drains the main looper. Any save
        // posted by the confirm then runs before the caller reads the database.
        val register = { name: String ->
            activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_register_pallet, 0)
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            (shadowOf(dialog).view as EditText).setText(name)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val dao = AppKoin.get<PaletteDao>()
        // Compared by count because the database may already hold palettes before this test.
        val before = dao.findAll().size
        register("")
        assertEquals(before, dao.findAll().size)
        register("mono")
        val saved = dao.findAll().single { it.title == "mono" }
        // Colours are stored as their decimal ints joined by commas in swatch order, and a palette
        // made here is marked as not downloaded.
        assertEquals(colors.joinToString(","), saved.colors)
        assertEquals(false, saved.isDownloaded)
    }

    @Test
    fun theTouchedSwatchIsEditedEvenWhenAnEarlierOneHasItsColour() {
        colors[1] = Color.RED; colors[3] = Color.RED
        val activity = start()
        shadowOf(Looper.getMainLooper()).idle()
        val palette = activity.findViewById<ColorPaletteView>(R.id.pallet_view)!!
        // An x of 3.5 swatch widths lands in the middle of index 3 of 16 equal swatches. Index 1
        // holds the same red, so finding the swatch by its colour would edit index 1 instead.
        palette.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, palette.width / 16f * 3.5f, 1f, 0))
        // One hue step changes only the selected swatch, so index 3 must differ from red while
        // index 1 keeps it.
        activity.findViewById<MeterView>(R.id.hue_bar_meter_view)!!.increment()
        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_register_pallet, 0)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (shadowOf(dialog).view as EditText).setText("reds")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val saved = AppKoin.get<PaletteDao>().findAll().single { it.title == "reds" }.colors.split(",")
        assertEquals(Color.RED.toString(), saved[1])
        assertNotEquals(Color.RED.toString(), saved[3])
    }

    @Test
    fun adsStayHiddenOnceRemoveAdsIsPurchased() {
        AppKoin.get<SettingService>().removeAds = true
        assertEquals(View.GONE, start().findViewById<View>(R.id.ads_container)!!.visibility)
    }
}
