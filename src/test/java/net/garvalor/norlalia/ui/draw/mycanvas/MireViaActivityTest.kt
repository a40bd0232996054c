/*
 * Tests the canvas gallery screen against canvases saved through the Koin-provided canvas import
 * factory. One test polls the list until the saved title shows. Another calls the adapter's row
 * callbacks directly and checks the started upload activity and the new canvas in CanvasDao. The
 * last adds five layers through the DAO so the canvas has six, then checks the refusal. Each test
 * waits on the main looper or polls, because rows and DAO writes arrive asynchronously.
 */
package net.garvalor.norlalia.ui.draw.mycanvas

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import app.data2.BitmapImportFactory
import android.graphics.BitmapFactory
import app.menu.DrawListAdapter
import app.menu.MyDrawViewHolder
import android.widget.TextView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.service.localdata.AnimationDao
import net.garvalor.norlalia.service.localdata.CanvasDao
import net.garvalor.norlalia.service.localdata.CanvasLayer
import org.junit.Assert.assertEquals
import testsupport.AppKoin
import upload.UploadWorkInfo
import net.garvalor.norlalia.common.model.application.DrawType
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.KoinReset

/** The gallery's "see all" screen shows my canvases with their titles. */
@RunWith(RobolectricTestRunner::class)
class MireViaActivityTest {
    @get:Rule val koinReset = KoinReset()

    @Test
    fun seeAllListsMyCanvases() {
        val picture = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        GlobalContext.get().get<BitmapImportFactory>(named(DrawType.CANVAS.value)).create(picture, "${Color.RED}", 0, "sky", 0).blockingGet()
        val recycler = Robolectric.buildActivity(MireViaActivity::class.java).setup().get().binding.recyclerView
        // Up to 300 tries, each idling the looper and then sleeping 10 ms, gives about three
        // seconds plus idle time before the test fails.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            val titles = (0 until (recycler.adapter?.itemCount ?: 0)).mapNotNull {
                (recycler.findViewHolderForAdapterPosition(it) as? MyDrawViewHolder)?.binding?.titleTextView?.text?.toString()
            }
            // repeat is inline, so this return leaves the test function as passed; only when every
            // try misses does control reach the throw.
            if ("sky" in titles) return
            Thread.sleep(10)
        }
        throw AssertionError("the canvas is not listed")
    }

    // The row menu's post opens the upload screen with the canvas image; copy adds a canvas of the same size.
    @Test
    fun postOpensTheUploadScreenAndCopyAddsACanvas() {
        val picture = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val draw = GlobalContext.get().get<BitmapImportFactory>(named(DrawType.CANVAS.value)).create(picture, "${Color.RED}", 0, "sky", 0).blockingGet()
        val activity = Robolectric.buildActivity(MireViaActivity::class.java).setup().get()
        val menu = activity.binding.recyclerView.adapter as DrawListAdapter
        // Here onCopyClick leads to the started upload activity, whose UploadWorkInfo extra
        // carries the file decoded below.
        menu.onCopyClick!!(draw.id)
        AppKoin.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val info = shadowOf(activity).nextStartedActivity.getParcelableExtra<UploadWorkInfo>("BUNDLE_KEY_UPLOAD_WORK_INFO")!!
        // The posted image file keeps the canvas size of 4 by 3.
        assertEquals(listOf(4, 3), BitmapFactory.decodeFile(info.file.path).let { listOf(it.width, it.height) })

        menu.onSaveClick!!(draw.id)
        val dao = AppKoin.get<CanvasDao>()
        // The new canvas is in once the DAO's last canvas has an id other than the original's.
        AppKoin.waitUntil { dao.findAtLast()!!.canvas._id != draw.id }
        // The added canvas keeps the original width of 4.
        assertEquals(4, dao.findAtLast()!!.canvas.width)
    }

    // An animation made from a canvas of 6 layers is refused for a free user (billing stand-in unpaid): the limit shows, no animation is added.
    @Test
    fun freeUserGetsNoAnimationOfMoreThanFiveLayers() {
        val picture = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val draw = GlobalContext.get().get<BitmapImportFactory>(named(DrawType.CANVAS.value)).create(picture, "${Color.RED}", 0, "sky", 0).blockingGet()
        val dao = AppKoin.get<CanvasDao>()
        val layer = dao.findById(draw.id)!!.layers.first()
        // Five more layers, at indices 1 to 5, join the imported one, making six: one over the
        // limit of five that the message names.
        for (i in 1..5) dao.insertAllCanvasLayers(CanvasLayer(0, draw.id, i, layer.pixelData, true, false, 0f, layer.image))
        val activity = Robolectric.buildActivity(MireViaActivity::class.java).setup().get()
        (activity.binding.recyclerView.adapter as DrawListAdapter).onShareClick!!(draw.id)
        var toast: TextView? = null
        // The refusal is found as a view with id text_view under the activity's root, polled until
        // it appears.
        AppKoin.waitUntil { toast = activity.binding.root.findViewById(R.id.text_view); toast != null }
        assertEquals(activity.getString(R.string.animation_add_layer_limit, 5), toast!!.text.toString())
        // No animation was saved, so the AnimationDao has no last entry.
        assertEquals(null, AppKoin.get<AnimationDao>().findAtLast())
    }
}
