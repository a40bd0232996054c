package net.garvalor.norlalia.ui.draw.canvas

import org.robolectric.RuntimeEnvironment
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import app.data2.CanvasFromBitmapFactory
import account.DeviceClock
import app.draw.palette.ColorPencilViewModel
import app.settings.PreferenceAppSettings
import io.reactivex.rxjava3.schedulers.Schedulers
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
 * The palette edit menu (toolmenu/EditPaletteMenuDialog) through DrawPresenter as Koin builds it for
 * DrawActivity: sort orders the palette by hue, remove-unused keeps the colours the canvas uses
 * (at least two); intermediate and combined colours replace the current palette colour.
 */
@RunWith(RobolectricTestRunner::class)
class PaletteMenuTest {
    @get:Rule val koinReset = KoinReset()

    private val context = RuntimeEnvironment.getApplication()
    private val dao = NorlaliaDatabaseFactory.create(context, PreferenceAppSettings(context)).canvasDao()

    private val view = Proxy.newProxyInstance(
        DrawViewInput::class.java.classLoader, arrayOf(DrawViewInput::class.java)
    ) { _, _, _ -> null } as DrawViewInput

    private fun paletteOf(screen: EditorDrawViewModel) =
        screen.paletteColors.value.filterIsInstance<ColorPencilViewModel>().map { it.color }

    // A canvas filled with the palette's first colour, opened in the presenter as DrawActivity opens it.
    private fun open(vararg colors: Int): Pair<DrawPresenter, EditorDrawViewModel> {
        val picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(colors[0]) }
        val draw = CanvasFromBitmapFactory(dao, DeviceClock(), context, Schedulers.io())
            .create(picture, colors.joinToString(","), 0, "palette", 0).blockingGet()
        val presenter = GlobalContext.get().get<DrawPresenter> { parametersOf(view, draw) }
        val screen = EditorDrawViewModel()
        presenter.onCreated(view, screen)
        shadowOf(Looper.getMainLooper()).idle()
        return presenter to screen
    }

    @Test
    fun sortAndRemoveUnusedColors() {
        val (presenter, screen) = open(Color.BLUE, Color.GREEN, Color.RED)

        presenter.sortPaletteColors()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Color.RED, Color.GREEN, Color.BLUE), paletteOf(screen))

        // Only blue is drawn; the first unused colour stays so that two remain.
        presenter.removeUnusedColors()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Color.RED, Color.BLUE), paletteOf(screen))
    }

    /** The palette colour menu's intermediate and combined colours replace the current palette colour with the mix. */
    @Test
    fun intermediateAndCombinedColors() {
        val (presenter, screen) = open(Color.RED, Color.WHITE)
        presenter.onClickPaletteColor(Color.RED)
        presenter.onIntermediateColor(Color.BLUE)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Color.rgb(127, 0, 127), Color.WHITE), paletteOf(screen))
        // Half-transparent blue over it (source over).
        presenter.onCombineColor(Color.argb(128, 0, 0, 255))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Color.rgb(63, 0, 191), Color.WHITE), paletteOf(screen))
    }
}
