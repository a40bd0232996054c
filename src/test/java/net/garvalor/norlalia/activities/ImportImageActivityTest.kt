/*
 * Drives the picture import screen. A helper simulates the gallery button, the granted storage
 * permission and the gallery's reply carrying a file URI. One test writes a solid green 64 by 64
 * PNG, picks the second size, confirms and reads the saved canvas back. The other hands over a
 * file that does not exist and expects the failure toast. Native graphics mode lets the bitmap
 * really be encoded and decoded.
 */
package net.garvalor.norlalia.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Spinner
import net.garvalor.norlalia.R
import net.garvalor.norlalia.models.Canvas
import net.garvalor.norlalia.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Importing a picture as a canvas: it is reduced to the chosen size and saved (ActiveAndroid stand-in). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImportImageActivityTest {
    @get:org.junit.Rule val koinReset = testsupport.KoinReset()
    @Test
    fun pickedPictureIsSavedAsCanvas() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ImportImageActivity::class.java).setup().get()
        val file = java.io.File(app.cacheDir, "picked.png")
        // Every pixel is green, so any reduction of the picture must still give green at both
        // corners checked below.
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
            .compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        pickFromGallery(activity, file)
        // Spinner position 1 is expected to give a 32-pixel canvas, as the size assertion below
        // checks.
        activity.findViewById<Spinner>(R.id.sizeSpinner)!!.setSelection(1)

        activity.findViewById<View>(R.id.loadCompleteButton)!!.performClick()
        // Idling the main looper runs the work the click posted, so the result is set before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The canvas id comes back as a long extra; 0 is only the default used when the extra is
        // absent.
        val canvas = Canvas.findById(shadowOf(activity).resultIntent.getLongExtra(ImportImageActivity.PARAM_CANVAS_ID, 0))
        assertEquals(32, canvas.size)
        // The stored pixel string is decoded into a size by size grid, so [31][31] is the last
        // cell of the 32 grid.
        val pixels = Utils.stringToPixelData(canvas.pixelData, canvas.size)
        assertEquals(Color.GREEN, pixels[0][0])
        assertEquals(Color.GREEN, pixels[31][31])
    }

    @Test
    fun pictureThatCannotBeReadIsReported() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ImportImageActivity::class.java).setup().get()
        // the gallery hands back a picture that is gone by the time it is read
        val file = java.io.File(app.cacheDir, "gone.png")
        pickFromGallery(activity, file)

        assertEquals("Load failed", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    private fun pickFromGallery(activity: ImportImageActivity, file: java.io.File) {
        activity.findViewById<View>(R.id.import_from_gallery_button)!!.performClick()
        // Request code 1 with grant result 0, which is PERMISSION_GRANTED, plays the user allowing
        // the storage access that the click asked for.
        activity.onRequestPermissionsResult(1, arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE), intArrayOf(0))
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The started pick intent is passed back with the result so the activity can match the
        // reply to its own request.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
