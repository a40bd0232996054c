/*
 * Tests the canvas list that MireViaPresenter.loadCanvases puts into a shared MireViaViewState.
 * listed reloads the list and returns id-to-title pairs. The first test imports a canvas, then
 * renames and deletes it through the presenter's canvasDao between reloads. The second stores an
 * old pixel-data canvas and checks the image of its single layer.
 */
package app.mirevia

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import app.data2.BitmapImportFactory
import java.util.Date
import net.garvalor.norlalia.common.model.application.DPColorMap
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.service.localdata.Canvas
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.KoinReset

/** The Gallery tab's canvas list (MireViaPresenter.loadCanvases) after create, rename and delete, and an older pixel-data canvas in it. */
@RunWith(RobolectricTestRunner::class)
class GalleryListTest {
    @get:Rule val koinReset = KoinReset()

    /**
     * A getter, so each use reads the current global Koin context instead of one captured when the
     * test object was built.
     */
    private val koin get() = GlobalContext.get()
    private val state = MireViaViewState()
    /**
     * Lazy, so the presenter is made on first use inside a test rather than at construction.
     */
    private val presenter by lazy { koin.get<MireViaPresenter> { parametersOf(null, state) } }

    private fun listed(): Map<Int, String?> {
        presenter.loadCanvases()
        // Polls up to 300 times about 10 ms apart, roughly 3 s in all, idling the main looper each
        // round so the load's results are delivered.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            // Any state other than LoadingState counts as done, so an error state also returns
            // whatever drafts are held.
            if (state.infoState.value !is InfoView.InfoState.LoadingState) return state.drafts.value.associate { it.id to it.title.value }
            Thread.sleep(10)
        }
        throw AssertionError("the canvas list did not load")
    }

    @Test
    fun newCanvasIsListedThenRenamedThenDeleted() {
        val picture = Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        val draw = koin.get<BitmapImportFactory>(named(DrawType.CANVAS.value)).create(picture, "${Color.BLUE}", 0, "sky", 0).blockingGet()
        assertEquals("sky", listed()[draw.id])
        // The draft's width follows the 16 px wide source picture.
        assertEquals(16, state.drafts.value.single { it.id == draw.id }.drawSize.width)

        // As DrawListFragment.showRenameCanvasDialog does on confirm.
        presenter.canvasDao.findById(draw.id)!!.let {
            // updateTitle changes the loaded object, which is then written back with
            // updateAllCanvas so the next listing reads the new title.
            it.updateTitle("sea")
            presenter.canvasDao.updateAllCanvas(it.canvas)
        }
        assertEquals("sea", listed()[draw.id])

        // As MireViaFragment_DeleteCanvasClickListener does on OK.
        presenter.canvasDao.deleteById(draw.id)
        // The deleted id is absent from the reloaded map.
        assertTrue(draw.id !in listed())
    }

    // A canvas of the older generation holds only pixel data: CanvasPreparer turns it into one layer as it is listed.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun oldPixelDataCanvasIsListedWithItsPixelsAsOneLayer() {
        // A 2x1 map with pixel (1,0) set to red and (0,0) left at its initial value, turned into
        // the pixel-data string.
        val pixels = DPColorMap.create(DPDrawSize(2, 1)).apply { setColor(1, 0, Color.RED) }.createStringPixelData()
        // The canvas has pixel data but no layers, and listing it is what triggers the conversion.
        presenter.canvasDao.insertAllCanvas(Canvas(title = "old", width = 2, height = 1, pixelData = pixels, createdAt = Date(0), updatedAt = Date(0), colors = "${Color.RED}"))
        val id = listed().entries.single { it.value == "old" }.key
        val layer = presenter.canvasDao.findById(id)!!.layers.single()
        val image = BitmapFactory.decodeByteArray(layer.image, 0, layer.image!!.size)
        // The layer image decodes to 0, which is transparent, at (0,0) and to red at (1,0).
        assertEquals(listOf(0, Color.RED), listOf(image.getPixel(0, 0), image.getPixel(1, 0)))
    }
}
