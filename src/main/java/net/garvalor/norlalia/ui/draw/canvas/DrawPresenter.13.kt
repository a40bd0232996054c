package net.garvalor.norlalia.ui.draw.canvas

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import net.garvalor.norlalia.model.Rectangle
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType

class DrawPresenter(
    private val draw: Draw
) : ViewModel() {

    private lateinit var viewModel: DrawViewModel

    private val selectionBorderMaskDisposables = CompositeDisposable()

    private var alphaLockPoints: Set<Point> = emptySet()

    private var moveOffsetPoint = Point(0, 0)
    /**
     * Must be assigned before setupSelectionMoving runs, or reading it throws.
     */
    private lateinit var moveStartSelectionColorMapImage: Bitmap
    private lateinit var moveStartSelectionBorderImage: Bitmap

    private val selectionColorMapPaint: Paint
    private val selectionBorderPaint: Paint
    private val selectionMaskStrokePaint: Paint

    private fun setupSelectionMoving() {
        val rectangle = viewModel.rectangle.value ?: return
        // オフセット移動中
        var dashOffset = 0f

        // Stops any earlier animation first, so only one loop writes selectionImage. The early
        // return above skips this clear when there is no rectangle.
        selectionBorderMaskDisposables.clear()
        selectionBorderMaskDisposables.add(
            Single.create<Bitmap> {
                val maskImage = Bitmap.createBitmap(
                    moveStartSelectionBorderImage.width,
                    moveStartSelectionBorderImage.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(maskImage)

                // 点線の追加
                val scaleWidth = moveStartSelectionBorderImage.width * 1f / rectangle.width
                // Bitmap pixels per canvas pixel. For example, a 320-pixel bitmap over a 32-wide
                // rectangle gives 10, so an offset x of 3 is drawn at 30.
                val scaleHeight = moveStartSelectionBorderImage.height * 1f / rectangle.height
                canvas.drawBitmap(
                    moveStartSelectionBorderImage,
                    moveOffsetPoint.x * scaleWidth, moveOffsetPoint.y * scaleHeight,
                    null
                )
                // Spaced 8 pixels apart and reaching twice the bitmap width. For example, a width
                // of 80 gives 20 lines, whose starts run from 0 to 152 plus the offset, so the
                // diagonals sweep across the whole square.
                for (i in 0 until (moveStartSelectionBorderImage.width / 8f * 2).toInt()) {
                    canvas.drawLine(
                        i * 8f + dashOffset, 0f,
                        0f, i * 8f + dashOffset,
                        selectionMaskStrokePaint
                    )
                }
                // Drawn last so the selected colours cover the stripes wherever they are opaque.
                canvas.drawBitmap(
                    moveStartSelectionColorMapImage,
                    moveOffsetPoint.x * scaleWidth, moveOffsetPoint.y * scaleHeight,
                    null
                )

                // 点線のオフセットを進める
                dashOffset += 2
                // The offset cycles through 0, 2, 4 and 6. Wrapping at the 8-pixel line spacing
                // makes the pattern repeat seamlessly every four frames, about 1.2 seconds at the
                // 300 ms delay.
                if (dashOffset >= 8) dashOffset = 0f
                it.onSuccess(maskImage)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .repeatWhen { it.delay(300L, TimeUnit.MILLISECONDS) }
            .subscribe { viewModel.selectionImage.value = it }
        )
    }

    /**
     * Each point becomes a selectionImageScale square. For example, with a scale of 10, point (2,
     * 3) fills Rect(20, 30, 30, 40).
     */
    private fun createSelectionBorderBitmap(rectangle: Rectangle, points: Set<PointPixel>): Bitmap {
        // createBitmap throws if the rectangle has zero width or height.
        val image = Bitmap.createBitmap(
            rectangle.width * selectionImageScale,
            rectangle.height * selectionImageScale,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(image)
        for (point in points) {
            canvas.drawRect(
                Rect(point.x * selectionImageScale,
                     point.y * selectionImageScale,
                    (point.x + 1) * selectionImageScale,
                    (point.y + 1) * selectionImageScale
                ),
                selectionBorderPaint
            )
        }

        return image
    }

    private fun createSelectionPointPixelsBitmap(rectangle: Rectangle, points: Set<PointPixel>): Bitmap {
        val image = Bitmap.createBitmap(
            rectangle.width * selectionImageScale,
            rectangle.height * selectionImageScale,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(image)
        for (point in points) {
            // The shared paint is recoloured per point and keeps the last point's colour
            // afterwards.
            selectionColorMapPaint.color = point.color
            canvas.drawRect(
                Rect(point.x * selectionImageScale,
                     point.y * selectionImageScale,
                    (point.x + 1) * selectionImageScale,
                    (point.y + 1) * selectionImageScale
                ),
                selectionColorMapPaint
            )
        }

        return image
    }

    /**
     * Expands every selected point into a pen stamp. A linked set drops overlaps between
     * neighbouring stamps and keeps insertion order. With no rectangle, nothing is drawn.
     */
    private fun getDrawPoints(selectedPoint: Set<Point>, penSize: Int): Set<Point> {
        val rectangle = viewModel.rectangle.value ?: return setOf()
        val result = linkedSetOf<Point>()
        val w = rectangle.width
        val sx = w - 1
        val h = rectangle.height
        val sy = h - 1

        selectedPoint.forEach { point ->
            when (penSize) {
                // A 2x2 block with the point at its bottom-right. Even sizes extend one pixel
                // further towards negative x and y.
                2 -> {
                    // Sizes 2–4 clamp to the edge instead of dropping pixels. Out-of-range offsets
                    // fold onto row or column 0, or onto the last one, so the set shrinks at the
                    // border.
                    result.add(Point(max(0, point.x - 1), max(0, point.y - 1)))
                    result.add(Point(max(0, point.x - 1), point.y))
                    result.add(Point(point.x, max(0, point.y - 1)))
                    result.add(Point(point.x, point.y))
                }
                3 -> {
                    result.add(Point(max(0, point.x - 1), point.y))
                    result.add(Point(point.x, point.y))
                    result.add(Point(min(sx, point.x + 1), point.y))
                    result.add(Point(point.x, max(0, point.y - 1)))
                    result.add(Point(point.x, min(sy, point.y + 1)))
                }
                4 -> {
                    result.add(Point(max(0, point.x - 1), max(0, point.y - 2)))
                    result.add(Point(max(0, point.x - 1), max(0, point.y - 1)))
                    result.add(Point(max(0, point.x - 1), point.y))
                    result.add(Point(max(0, point.x - 1), min(sy, point.y + 1)))
                    result.add(Point(point.x, max(0, point.y - 2)))
                    result.add(Point(point.x, max(0, point.y - 1)))
                    result.add(Point(point.x, point.y))
                    result.add(Point(point.x, min(sy, point.y + 1)))
                    result.add(Point(max(0, point.x - 2), max(0, point.y - 1)))
                    result.add(Point(max(0, point.x - 2), point.y))
                    result.add(Point(min(sx, point.x + 1), max(0, point.y - 1)))
                    result.add(Point(min(sx, point.x + 1), point.y))
                }
                // From size 5 up, pixels outside 0..w-1 and 0..h-1 are skipped rather than
                // clamped. Size 5 is a 5x5 square without its corners.
                5 -> {
                    for (x in listOf(-2, 2)) {
                        for (y in -1..1) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                    for (x in -1..1) {
                        for (y in -2..2) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                }
                6 -> {
                    for (x in listOf(-3, 2)) {
                        for (y in -1..0) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                    for (x in listOf(-2, 1)) {
                        for (y in -2..1) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                    for (x in listOf(-1, 0)) {
                        for (y in -3..2) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                }
                7 -> {
                    for (x in listOf(-3, 3)) {
                        for (y in -1..1) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                    for (x in listOf(-2, 2)) {
                        for (y in -2..2) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                    for (x in -1..1) {
                        for (y in -3..3) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                }
                8 -> {
                    for (x in listOf(-4, 3)) {
                        for (y in -2..1) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                    for (x in listOf(-3, 2)) {
                        for (y in -3..2) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                    for (x in -2..1) {
                        for (y in -4..3) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                }
                9 -> {
                    for (x in listOf(-4, 4)) {
                        for (y in -1..1) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                    for (x in listOf(-3, 3)) {
                        for (y in -2..2) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                    for (x in listOf(-2, 2)) {
                        for (y in -3..3) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                    for (x in -1..1) {
                        for (y in -4..4) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                }
                10 -> {
                    for (x in listOf(-5, 4)) {
                        for (y in -2..1) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                    for (x in listOf(-4, 3)) {
                        for (y in -3..2) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                    for (x in listOf(-3, 2)) {
                        for (y in -4..3) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                    for (x in -2..1) {
                        for (y in -5..4) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                }
                else -> {
                    result.add(Point(point.x, point.y))
                }
            }
        }
        return result
    }

    /**
     * Only alpha-locked layers of a CANVAS drawing are filtered. A missing layer index or layer
     * leaves the points unchanged.
     */
    private fun canvasFilterByAlphaLockPoints(drawPoints: Set<Point>): Set<Point> {
        if (draw.drawType != DrawType.CANVAS) return drawPoints

        val layerIndex = viewModel.activeLayerIndex.value ?: return drawPoints
        val layer = viewModel.layerColorMaps.value?.getOrNull(layerIndex) ?: return drawPoints
        if (layer.isAlphaLock.not()) {
            return drawPoints
        }

        // Keeps only points that are in alphaLockPoints, in drawPoints order. If that set is
        // empty, every point is removed.
        return drawPoints.intersect(alphaLockPoints)
    }
}
