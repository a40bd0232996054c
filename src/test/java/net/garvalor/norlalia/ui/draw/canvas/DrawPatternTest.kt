/*
 * Drives a DrawPresenter taken from Koin over an 8 x 8 white canvas and checks the pixels its
 * strokes leave in the screen model's first layer. Each stroke goes through drag, which sends pen
 * down, one pointer update and pen up, then runs the main looper so the result reaches the screen
 * model. row then reads one row back as letters. Each test builds its own presenter bound to its
 * own screen model, so each starts from a blank canvas.
 */
package net.garvalor.norlalia.ui.draw.canvas

import android.graphics.Bitmap
import android.graphics.Color.BLUE
import android.graphics.Color.RED
import android.graphics.Color.WHITE
import android.os.Looper
import app.canvas.FillType
import app.canvas.PenPattern
import app.data2.BitmapImportFactory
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

/** Stroke patterns and the gradient fill, on DrawPresenter from the app's Koin. */
@RunWith(RobolectricTestRunner::class)
class DrawPatternTest {
    @get:Rule val koinReset = KoinReset()

    private val screen = EditorDrawViewModel()

    /**
     * Lazy, so Koin is first read inside a running test, after the KoinReset rule has been
     * applied; the proxy view answers null to every call made on it.
     */
    private val presenter by lazy {
        val view = Proxy.newProxyInstance(DrawViewInput::class.java.classLoader, arrayOf(DrawViewInput::class.java)) { _, _, _ -> null } as DrawViewInput
        val picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(WHITE) }
        val draw = GlobalContext.get().get<BitmapImportFactory>(named(DrawType.CANVAS.value))
            .create(picture, "$RED,$WHITE,$BLUE", 0, "p", 0).blockingGet()
        GlobalContext.get().get<DrawPresenter> { parametersOf(view, draw) }.also { it.onCreated(view, screen) }
    }

    private fun drag(x0: Int, y0: Int, x1: Int, y1: Int) = with(presenter) {
        onPenDown(DPPoint(x0, y0))
        onPointerUpdated(DPPoint(x0, y0), DPPoint(x1, y1))
        onPenUp(DPPoint(x1, y1))
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun row(y: Int) = (0..7).joinToString("") {
        // Any colour other than the three palette colours reads as '.', so a pixel the eraser
        // changed shows as a dot.
        when (screen.layers.value!![0].image.value.getPixel(it, y)) { RED -> "r"; WHITE -> "w"; BLUE -> "b"; else -> "." }
    }

    @Test
    fun penAndEraserFollowTheirPatterns() = with(presenter) {
        setEraserPattern(PenPattern.MESH_CROSS)
        setPenPattern(PenPattern.MESH_SPARSE_REVERSE)
        onClickPaletteColor(RED)
        onClickEraser()
        drag(0, 1, 7, 1)
        onClickPen()
        drag(0, 0, 7, 0)
        // The pen pattern puts red only on columns 0 and 4 of row 0; the eraser leaves white at
        // columns 2 and 6 of row 1 and changes every other pixel there.
        assertEquals(listOf("rwwwrwww", "..w...w."), listOf(row(0), row(1)))
    }

    @Test
    fun gradientStopsAtAreaBorderUnlessEntireLayer() = with(presenter) {
        onClickPaletteColor(RED)
        onClickLine()
        // The red column at x = 4 splits row 0 into a left area and a right area.
        drag(4, 0, 4, 7)
        onClickPaletteColor(BLUE)
        setFillType(FillType.GRADIENT)
        drag(0, 0, 7, 0)
        // By default the gradient stays left of the red column: only x = 2 turns blue, x = 4 keeps
        // red, and 5 to 7 stay white.
        assertEquals("wwbwrwww", row(0))
        setGradientTargetEntireLayer(true)
        drag(0, 0, 7, 0)
        // With the whole layer as target, the red pixel at x = 4 and the pixels at 6 and 7 turn
        // blue too.
        assertEquals("wwbwbwbb", row(0))
        onClickUndo()
        // Undo reaches the screen model only through the main looper, and unlike drag it does not
        // idle on its own.
        idle()
        assertEquals("wwbwrwww", row(0))
    }
}
