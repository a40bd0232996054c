/*
 * Checks the palette upload flow when no nickname is stored. With userName blanked, the first
 * press of the upload menu item opens a dialog that asks for one. Confirming the dialog stores the
 * name, and a second press posts the palette and finishes the screen. The newest palette found by
 * search must then have the given title, the new name as its user, and the two colours in order.
 */
package net.garvalor.norlalia.sns.palette.post

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.EditText
import app.api.NorlaliaApi
import app.settings.AppSettings
import java.io.ByteArrayOutputStream
import java.util.Date
import net.garvalor.norlalia.R
import net.garvalor.norlalia.service.localdata.Palette
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testsupport.AppKoin
import testsupport.AppServer

/** Posting a palette of my gallery: without a nickname one is asked for first, then the palette is posted with its colours in hex. */
@RunWith(RobolectricTestRunner::class)
class UploadPaletteActivityTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun asksForANicknameThenPostsThePalette() {
        val token = AppKoin.signIn()
        val settings = AppKoin.get<AppSettings>()
        // A blank nickname is what makes the first upload ask for a name.
        settings.userName = ""
        // A 4 by 4 bitmap compressed to PNG gives the palette real image bytes.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // Colours are stored as their int values joined by a comma, in the order red, then blue.
        val palette = Palette(null, null, null, null, null, "Dusk", "", png, "${Color.RED},${Color.BLUE}", false, Date(), Date())
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(UploadPaletteActivity::class.java,
            Intent(app, UploadPaletteActivity::class.java).putExtra("PALETTE", palette)).setup().get()

        shadowOf(activity).clickMenuItem(R.id.menu_upload)
        // The cast fails the test if the latest dialog is not an android.app.AlertDialog, and its
        // view is expected to be the name field.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        (shadowOf(dialog).view as EditText).setText("Painter")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Saving the name may finish after the click returns, so the test waits for it.
        AppKoin.waitUntil { settings.userName == "Painter" }
        assertEquals("Painter", settings.userName)

        // With the name now set, the same menu item posts the palette instead of asking again.
        shadowOf(activity).clickMenuItem(R.id.menu_upload)
        AppKoin.waitUntil { activity.isFinishing }
        // Search results are ordered "newest", so the first one is the palette just posted.
        val posted = AppKoin.get<NorlaliaApi>().searchPalettes(token, "newest", false).blockingGet().data.palettes.first()
        assertEquals(listOf("Dusk", "Painter"), listOf(posted.title, posted.user.name))
        assertEquals(listOf(Color.RED, Color.BLUE), posted.colorCodes.map { it.color })
    }
}
