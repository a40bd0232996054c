/*
 * Tests CanvasFromBitmapFactory against a real Room database from NorlaliaDatabaseFactory, using a
 * 4x3 white bitmap with one red pixel at (1, 2). The first test checks the returned draw type. It
 * then reloads the saved canvas and compares its size, colours string, title and background, and
 * the decoded pixels of its single layer. The second test checks that an empty title becomes one
 * ending in the draw id, and that a palette without white leaves the background at 0.
 */
package app.data2

import account.DeviceClock
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import org.robolectric.RuntimeEnvironment
import app.settings.PreferenceAppSettings
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.service.localdata.NorlaliaDatabaseFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Converting a picture into a canvas of the local database (the gallery's convert job). */
@RunWith(RobolectricTestRunner::class)
class CanvasFromBitmapFactoryTest {
    @get:org.junit.Rule val koinReset = testsupport.KoinReset()
    private val context = RuntimeEnvironment.getApplication()
    private val dao = NorlaliaDatabaseFactory.create(context, PreferenceAppSettings(context)).canvasDao()
    private val factory = CanvasFromBitmapFactory(dao, DeviceClock(), context, Schedulers.io())

    // Room refuses the main thread, so reads run on the io scheduler too.
    private fun saved(id: Int) = Single.fromCallable { dao.findById(id)!! }.subscribeOn(Schedulers.io()).blockingGet()

    private fun picture(): Bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.WHITE)
        setPixel(1, 2, Color.RED)
    }

    @Test
    fun pictureBecomesCanvasOfItsSizeAndColours() {
        // The palette is the colour ints joined by a comma: white -1 and red -65536 give
        // "-1,-65536".
        val colors = "${Color.WHITE},${Color.RED}"
        // blockingGet waits until the canvas is saved, so its id can be read back.
        val draw = factory.create(picture(), colors, 0, "cat", 0).blockingGet()
        assertEquals(DrawType.CANVAS, draw.drawType)

        val saved = saved(draw.id)
        assertEquals(4, saved.canvas.width)
        assertEquals(3, saved.canvas.height)
        assertEquals(colors, saved.canvas.colors)
        assertEquals("cat", saved.canvas.title)
        // White is in the palette, so it becomes the background.
        assertEquals(Color.WHITE, saved.canvas.backgroundColor)
        // single() also asserts that the conversion produced exactly one layer.
        val layer = saved.layers.single()
        // The layer holds encoded image bytes. Decoding them shows that the red pixel kept its
        // place and the white fill its colour.
        val image = BitmapFactory.decodeByteArray(layer.image, 0, layer.image!!.size)
        assertEquals(Color.RED, image.getPixel(1, 2))
        assertEquals(Color.WHITE, image.getPixel(0, 0))
    }

    @Test
    fun untitledCanvasTakesDefaultTitleWithItsId() {
        // The palette holds red alone, with no white.
        val draw = factory.create(picture(), "${Color.RED}", 0, "", 0).blockingGet()
        val canvas = saved(draw.id).canvas
        val title = canvas.title!!
        // The title doubles as the failure message, so a mismatch prints it.
        assertTrue(title, title.endsWith(draw.id.toString()))
        assertEquals(0, canvas.backgroundColor)
    }
}
