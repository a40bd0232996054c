package net.garvalor.norlalia.ui.draw.canvas

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import app.canvas.BrushShape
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

/** The editor's bucket fill, layer merge and selection move, through DrawPresenter as Koin builds it for DrawActivity. */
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

    private lateinit var screen: EditorDrawViewModel

    private fun open(): DrawPresenter {
        val picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val draw = GlobalContext.get().get<BitmapImportFactory>(named(DrawType.CANVAS.value))
            .create(picture, "${Color.RED},${Color.WHITE},${Color.BLUE}", 0, "tools", 0).blockingGet()
        val presenter = GlobalContext.get().get<DrawPresenter> { parametersOf(view, draw) }
        screen = EditorDrawViewModel()
        presenter.onCreated(view, screen)
        idle()
        return presenter
    }

    private fun pixel(layer: Int, x: Int, y: Int) = screen.layers.value!![layer].image.value.getPixel(x, y)

    @Test
    fun bucketFillsAndMergeJoinsLayers() {
        val presenter = open()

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

    // A rectangle dragged from (0, 0) to (1, 1) around a red dot, moved by (4, 5): the dot lands at (5, 6), the
    // place it left is empty, and undo puts it back.
    @Test
    fun rectSelectionMovesItsPixelsAndUndoTakesItBack() {
        val presenter = open()
        presenter.onClickPaletteColor(Color.RED)
        tap(presenter, 1, 1)
        presenter.onClickRectSelect()
        presenter.onPenDown(DPPoint(0, 0))
        presenter.onPointerUpdated(DPPoint(0, 0), DPPoint(1, 1))
        presenter.onPenUp(DPPoint(1, 1))
        presenter.onClickMove()
        presenter.onPenDown(DPPoint(1, 1))
        presenter.onPointerMoved(MovementPoint(4, 5))
        presenter.onPenUp(DPPoint(5, 6))
        idle()
        assertEquals(listOf(Color.RED, Color.WHITE, Color.TRANSPARENT), listOf(pixel(0, 5, 6), pixel(0, 4, 5), pixel(0, 1, 1)))

        presenter.onClickUndo()
        idle()
        assertEquals(listOf(Color.WHITE, Color.RED), listOf(pixel(0, 5, 6), pixel(0, 1, 1)))
    }

    // Square nib 3 at (1, 1), filled rect (3, 3)-(7, 7): the white gap at their corner joins only diagonally.
    @Test
    fun squareNibFilledRectDiagonalBucket() = open().run {
        onClickPaletteColor(Color.RED)
        setPenShape(BrushShape.SQUARE)
        onPenSizeProgressChanged(3)
        tap(this, 1, 1)
        setShapeFill(true)
        // The shape button comes back to the last shape chosen.
        onClickRectanble(); onClickPen(); onClickShape()
        onPenDown(DPPoint(3, 3))
        onPointerUpdated(DPPoint(3, 3), DPPoint(7, 7))
        onPenUp(DPPoint(7, 7))
        setBucketDiagonal(true)
        onClickPaletteColor(Color.BLUE)
        onClickBucket()
        tap(this, 7, 0)
        setBucketDiagonal(false)
        onClickPaletteColor(Color.WHITE)
        tap(this, 0, 0)
        assertEquals(listOf(Color.WHITE, Color.BLUE, Color.RED, Color.RED), listOf(pixel(0, 2, 2), pixel(0, 0, 7), pixel(0, 5, 5), pixel(0, 7, 3)))
    }
}
