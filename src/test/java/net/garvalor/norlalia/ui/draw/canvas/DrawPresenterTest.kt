package net.garvalor.norlalia.ui.draw.canvas

import org.robolectric.RuntimeEnvironment
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import app.data2.CanvasFromBitmapFactory
import account.DeviceClock
import app.settings.PreferenceAppSettings
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garvalor.norlalia.common.model.application.DPPoint
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.service.localdata.NorlaliaDatabaseFactory
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import testsupport.KoinReset
import app.draw.controller.DrawViewModel as EditorDrawViewModel

/**
 * The editor's drawing job through DrawPresenter as Koin builds it for DrawActivity
 * (parametersOf(view, draw)): a pen stroke lands in the layer the screen shows and in the saved
 * canvas, and undo takes it back.
 */
// The presenter's database.CanvasDao / AnimationDao are database/LocalCanvasDao / LocalAnimationDao over the app's one database (service.localdata).
@RunWith(RobolectricTestRunner::class)
class DrawPresenterTest {
    @get:Rule val koinReset = KoinReset()

    private val context = RuntimeEnvironment.getApplication()
    private val dao = NorlaliaDatabaseFactory.create(context, PreferenceAppSettings(context)).canvasDao()

    // A screen that ignores what it is told; the test reads the view model instead.
    private val view = Proxy.newProxyInstance(
        DrawViewInput::class.java.classLoader, arrayOf(DrawViewInput::class.java)
    ) { _, _, _ -> null } as DrawViewInput

    private fun blankCanvas(): Draw {
        val picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        return CanvasFromBitmapFactory(dao, DeviceClock(), context, Schedulers.io())
            .create(picture, "${Color.RED},${Color.WHITE}", 0, "stroke", 0).blockingGet()
    }

    private fun savedPixel(id: Int, x: Int, y: Int): Int {
        val layer = Single.fromCallable { dao.findById(id)!!.layers.first() }.subscribeOn(Schedulers.io()).blockingGet()
        return BitmapFactory.decodeByteArray(layer.image, 0, layer.image!!.size).getPixel(x, y)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun penStrokeIsShownSavedAndUndone() {
        val draw = blankCanvas()
        val presenter = GlobalContext.get().get<DrawPresenter> { parametersOf(view, draw) }
        val screen = EditorDrawViewModel()
        presenter.onCreated(view, screen)
        idle()
        val before = screen.layers.value!!.first().image.value.getPixel(2, 3)

        presenter.onPenDown(DPPoint(2, 3))
        presenter.onPenUp(DPPoint(2, 3))
        idle()
        val drawn = screen.layers.value!!.first().image.value.getPixel(2, 3)
        assertEquals(screen.color.value, drawn)

        presenter.pause()
        assertEquals(drawn, savedPixel(draw.id, 2, 3))

        presenter.onClickUndo()
        idle()
        assertEquals(before, screen.layers.value!!.first().image.value.getPixel(2, 3))
    }

    // Layer menu (LayerMenuDialog): add puts an empty layer above and selects it, copy duplicates the pixels,
    // delete removes one; each change reaches the saved canvas.
    @Test
    fun layerMenuAddsCopiesAndDeletesSavedLayers() {
        val draw = blankCanvas()
        val presenter = GlobalContext.get().get<DrawPresenter> { parametersOf(view, draw) }
        val screen = EditorDrawViewModel()
        presenter.onCreated(view, screen)
        idle()
        fun savedLayerCount() = Single.fromCallable { dao.findById(draw.id)!!.layers.size }.subscribeOn(Schedulers.io()).blockingGet()

        presenter.addLayer(0)
        idle()
        assertEquals(2, savedLayerCount())
        assertEquals(1, screen.selectedIndex.value)
        assertEquals(Color.TRANSPARENT, screen.layers.value!![1].image.value.getPixel(0, 0))

        presenter.copyLayer(0)
        idle()
        assertEquals(3, savedLayerCount())
        assertEquals(Color.WHITE, screen.layers.value!![1].image.value.getPixel(0, 0))

        presenter.deleteLayer(1)
        presenter.deleteLayer(0)
        idle()
        assertEquals(1, savedLayerCount())
        presenter.deleteLayer(0) // the last layer stays
        assertEquals(1, savedLayerCount())
    }
}
