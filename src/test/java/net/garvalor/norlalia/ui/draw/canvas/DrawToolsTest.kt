package net.garvalor.norlalia.ui.draw.canvas

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import app.data2.BitmapSaveFactory
import java.lang.reflect.Proxy
import net.garvalor.norlalia.common.model.application.DPPoint
import net.garvalor.norlalia.common.model.application.DrawType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.KoinReset
import app.draw.controller.DrawViewModel as EditorDrawViewModel

/** The editor's bucket fill and layer merge, through DrawPresenter as Koin builds it for DrawActivity. */
@RunWith(RobolectricTestRunner::class)
class DrawToolsTest {
    @get:Rule val koinReset = KoinReset()

    private val view = Proxy.newProxyInstance(DrawViewInput::class.java.classLoader, arrayOf(DrawViewInput::class.java)) { _, _, _ -> null } as DrawViewInput

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun tap(presenter: DrawPresenter, x: Int, y: Int) {
        presenter.onPenDown(DPPoint(x, y))
        presenter.onPenUp(DPPoint(x, y))
        idle()
    }

    @Test
    fun bucketFillsAndMergeJoinsLayers() {
        val picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val draw = GlobalContext.get().get<BitmapSaveFactory>(named(DrawType.CANVAS.value))
            .create(picture, "${Color.RED},${Color.WHITE},${Color.BLUE}", 0, "tools", 0).blockingGet()
        val presenter = GlobalContext.get().get<DrawPresenter> { parametersOf(view, draw) }
        val screen = EditorDrawViewModel()
        presenter.onCreated(view, screen)
        idle()
        fun pixel(layer: Int, x: Int, y: Int) = screen.layers.value!![layer].image.value.getPixel(x, y)

        presenter.onClickPaletteColor(Color.BLUE)
        presenter.onClickBucket()
        tap(presenter, 0, 0)
        assertEquals(Color.BLUE, pixel(0, 7, 7))

        presenter.onClickPen()
        // A white dot on a new layer, merged down: the bottom layer holds both, the top one is emptied.
        presenter.addLayer(0)
        presenter.onClickPaletteColor(Color.WHITE)
        tap(presenter, 5, 5)
        presenter.onClickMergeBottomLayer(1)
        idle()
        assertEquals(listOf(Color.WHITE, Color.BLUE, Color.TRANSPARENT), listOf(pixel(0, 5, 5), pixel(0, 1, 1), pixel(1, 5, 5)))
    }
}
