package net.garvalor.norlalia.ui.draw.old

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.content.Intent
import java.util.Date
import net.garvalor.norlalia.R
import net.garvalor.norlalia.database.CanvasDao
import net.garvalor.norlalia.model.Canvas
import net.garvalor.norlalia.sns.me.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.AppKoin
import testsupport.KoinReset
import upload.UploadWorkInfo
import testsupport.tap

/** The old editor opens a stored canvas, a dot pushed with the dot button is saved to it, its drawer opens the post and settings screens, and its exported picture shows the drawing. */
@RunWith(RobolectricTestRunner::class)
class OldDrawActivityTest {
    @get:Rule val koinReset = KoinReset()

    @Test
    fun aPushedDotIsSaved() {
        val app = RuntimeEnvironment.getApplication()
        val dao = AppKoin.get<CanvasDao>()
        val white = IntArray(16) { Color.WHITE }.joinToString(",")
        dao.insertAllCanvas(Canvas(title = "old", width = 4, height = 4, pixelData = white, colors = "${Color.RED},${Color.BLUE}", createdAt = Date(), updatedAt = Date()))
        val id = dao.findAtLast().canvas._id!!

        val activity = Robolectric.buildActivity(OldDrawActivity::class.java, OldDrawActivity.createIntent(app, id.toLong())).setup().get()
        activity.findViewById<View>(R.id.dot_button)!!.tap(0f, 0f)

        AppKoin.waitUntil { shadowOf(activity).resultCode == Activity.RESULT_OK }
        // One cell, the one under the cursor, takes the palette's selected colour (its first).
        val pixels = dao.findById(id).canvas.pixelData!!.split(",").map { it.toInt() }
        assertEquals(listOf(15, 1), listOf(pixels.count { it == Color.WHITE }, pixels.count { it == Color.RED }))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        // The drawer's post and settings rows open the main screens with the extras those read.
        val menu = activity.findViewById<ListView>(R.id.menu_list_view)!!
        menu.adapter.getView(3, null, menu).performClick()
        var post: Intent? = null
        AppKoin.waitUntil { shadowOf(activity).nextStartedActivity?.also { post = it } != null }
        assertEquals("old", post!!.getParcelableExtra<UploadWorkInfo>("BUNDLE_KEY_UPLOAD_WORK_INFO")!!.title)
        menu.adapter.getView(6, null, menu).performClick()
        Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theExportedPictureShowsTheDrawing() {
        val dao = AppKoin.get<CanvasDao>()
        dao.insertAllCanvas(Canvas(title = "red", width = 3, height = 3, pixelData = IntArray(9) { Color.RED }.joinToString(","), colors = "${Color.RED}", createdAt = Date(), updatedAt = Date()))
        val id = dao.findAtLast().canvas._id!!
        val activity = Robolectric.buildActivity(OldDrawActivity::class.java, OldDrawActivity.createIntent(RuntimeEnvironment.getApplication(), id.toLong())).setup().get()
        val view = activity.findViewById<ViewGroup>(R.id.canvas_container)!!.getChildAt(0) as OldDotSurfaceView
        view.surfaceChanged(view.holder, 0, view.width, view.height) // the device's surface, which Robolectric doesn't make
        val bitmap = view.bitmap
        assertEquals(Color.RED, bitmap.getPixel(bitmap.width / 2, bitmap.height / 2))
    }
}
