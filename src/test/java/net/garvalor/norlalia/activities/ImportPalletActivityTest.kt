/*
 * Walks the palette import screen end to end. It writes a 64 by 64 PNG split into red and blue
 * halves, returns it from a simulated gallery pick, then confirms with a name typed into the
 * naming dialog. The newest stored palette must carry that name, both colours in its
 * comma-separated list and a non-empty image, and the activity must finish with RESULT_OK. Each
 * looper idle lets posted work finish before the next step reads its outcome.
 */
package net.garvalor.norlalia.activities

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.EditText
import net.garvalor.norlalia.R
import net.garvalor.norlalia.models.Pallet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Importing a palette: the framed picture's colours are saved as a new palette. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImportPalletActivityTest {
    @get:org.junit.Rule val koinReset = testsupport.KoinReset()
    @Test
    fun framedPictureIsSavedAsPalette() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(ImportPalletActivity::class.java).setup()
        val activity = controller.get()
        // the gallery hands back a picture, half red and half blue
        val file = java.io.File(app.cacheDir, "picked.png")
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply {
            // Pixels with x below 32 are red, so the left half is red and the right half is blue.
            for (x in 0 until 64) for (y in 0 until 64) setPixel(x, y, if (x < 32) Color.RED else Color.BLUE)
        }.compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        activity.findViewById<android.view.View>(R.id.import_from_gallery_button)!!.performClick()
        // the user grants the storage permission that the click asked for
        activity.onRequestPermissionsResult(1, arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE), intArrayOf(0))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The click must have launched ACTION_PICK; the same intent is handed back with the result
        // below.
        assertEquals(android.content.Intent.ACTION_PICK, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(file)))
        shadowOf(android.os.Looper.getMainLooper()).idle()

        activity.findViewById<android.view.View>(R.id.loadCompleteButton)!!.performClick()
        // The confirm button opens an AlertDialog whose custom view is the name field.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (shadowOf(dialog).view as EditText).setText("flag")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val saved = Pallet.findAtLast()
        assertEquals("flag", saved.name)
        // Colours are stored as comma-separated ints, so each is parsed back; containsAll ignores
        // their order and any extra colours.
        val colors = saved.colors.split(",").map { it.toInt() }
        assertTrue(colors.containsAll(listOf(Color.RED, Color.BLUE)))
        assertTrue(saved.image.isNotEmpty())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
