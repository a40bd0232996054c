/*
 * Opens AddPalletActivity with a 2 by 2 grid of white and black and the default 16-colour row. It
 * registers a palette from the options menu, names it in the dialog and reads back the last saved
 * Pallet. The saved palette must hold the typed name, the row's colours joined with commas, and
 * official set to false.
 */
package net.garvalor.norlalia.activities

import android.app.AlertDialog
import android.widget.EditText
import net.garvalor.norlalia.R
import net.garvalor.norlalia.models.Pallet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import testsupport.AppKoin.waitUntil

/** The palette editor: registering saves the swatches as a palette (ActiveAndroid stand-in). */
@RunWith(RobolectricTestRunner::class)
class AddPalletActivityTest {
    @get:org.junit.Rule val koinReset = testsupport.KoinReset()
    @Test
    fun registeredPaletteIsSaved() {
        val app = RuntimeEnvironment.getApplication()
        // The pencil row holds 16 swatches, as every caller passes.
        val colors = net.garvalor.norlalia.views.ColorPaletteView.getDefaultColorPalette()
        val white = -1; val black = -16777216
        // clone passes a copy, so colors keeps the order used in the comparison below.
        val intent = AddPalletActivity.createIntent(app, arrayOf(intArrayOf(white, black), intArrayOf(black, white)), colors.clone())
        val activity = Robolectric.buildActivity(AddPalletActivity::class.java, intent).setup().get()
        // Waits until the palette view has its palette before the menu action runs.
        waitUntil { activity.findViewById<net.garvalor.norlalia.views.ColorPaletteView>(R.id.pallet)!!.pallet != null }

        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_register_pallet))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (shadowOf(dialog).view as EditText).setText("mono")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling runs what the click posted to the main looper, so the save is done before it is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val saved = Pallet.findAtLast()
        assertEquals("mono", saved.name)
        assertEquals(colors.joinToString(","), saved.colors)
        assertEquals(false, saved.official)
    }
}
