/*
 * Checks the gallery's export of a drawing. Each test imports a 4x3 white bitmap with one red
 * pixel through the BitmapImportFactory bound to the draw type's value, asks a presenter for the
 * export, and reads the result back through the content resolver. The canvas path maps the loaded
 * bitmap through BitmapSaveFunction at scale 5 and decodes the PNG. The animation path calls
 * exportGif at scale 3 and inspects the raw GIF header bytes. saved takes both the import factory
 * and the presenter from the global Koin context.
 */
package app.data2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import app.mirevia.BitmapSaveFunction
import app.mirevia.MireViaPresenter
import app.mirevia.MireViaViewState
import net.garvalor.norlalia.common.model.application.DrawType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.KoinReset

/** The gallery's save: a canvas as PNG and an animation as GIF at the chosen scale (DrawListFragment.onSaveSizeSelected). */
@RunWith(RobolectricTestRunner::class)
class GalleryExportTest {
    @get:Rule val koinReset = KoinReset()
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Returns a presenter plus the id of the stored drawing. The color string lists the picture's
     * two colors, white and red, comma separated.
     */
    private fun saved(type: DrawType): Pair<MireViaPresenter, Int> {
        val koin = GlobalContext.get()
        val picture = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE)
            setPixel(1, 2, Color.RED)
        }
        val draw = koin.get<BitmapImportFactory>(named(type.value)).create(picture, "${Color.WHITE},${Color.RED}", 0, "", 0).blockingGet()
        // The presenter is built with a null first parameter and a fresh view state, and only its
        // export members are used here.
        return koin.get<MireViaPresenter> { parametersOf(null, MireViaViewState()) } to draw.id
    }

    /**
     * Export results are typed Any. The cast to Uri and the !! make a non-Uri result or a stream
     * that cannot be opened fail the test at once.
     */
    private fun read(uri: Any) = context.contentResolver.openInputStream(uri as Uri)!!.use { it.readBytes() }

    @Test
    fun canvasIsSavedAsPngScaledWithHardPixels() {
        val (presenter, id) = saved(DrawType.CANVAS)
        // loadBitmap yields the stored bitmap, and BitmapSaveFunction with scale 5 turns it into
        // the Uri of the saved file.
        val png = read(presenter.canvasLoaderFactory.loadBitmap(id).map(BitmapSaveFunction(presenter, 5)).blockingGet())
        val image = BitmapFactory.decodeByteArray(png, 0, png.size)
        // 4x3 at scale 5 gives 20x15.
        assertEquals(20, image.width)
        assertEquals(15, image.height)
        // No filtering: the whole 5x5 block of the red pixel stays red.
        assertEquals(Color.RED, image.getPixel(5, 10))
        // Pixel (1,2) scales to the block x 5..9, y 10..14. (5,10) and (9,14) are its corners, and
        // x 10 is the first white column past it.
        assertEquals(Color.RED, image.getPixel(9, 14))
        assertEquals(Color.WHITE, image.getPixel(10, 14))
    }

    @Test
    fun animationIsSavedAsGifOfScaledSizeWithEveryFrame() {
        val (presenter, id) = saved(DrawType.ANIMATION)
        // With exportGif at scale 3, the 4x3 drawing becomes 12x9.
        val gif = read(presenter.animationExporter.exportGif(id, 3).blockingGet())
        assertEquals("GIF89a", String(gif, 0, 6))
        // Logical screen size, little-endian, right after the signature.
        assertEquals(12, (gif[6].toInt() and 0xff) or ((gif[7].toInt() and 0xff) shl 8))
        assertEquals(9, (gif[8].toInt() and 0xff) or ((gif[9].toInt() and 0xff) shl 8))
        // One graphic control extension (0x21 0xF9 0x04) per frame.
        assertEquals(1, (0 until gif.size - 2).count { gif[it] == 0x21.toByte() && gif[it + 1] == 0xF9.toByte() && gif[it + 2] == 0x04.toByte() })
    }
}
