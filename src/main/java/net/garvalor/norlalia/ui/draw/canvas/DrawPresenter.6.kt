package net.garvalor.norlalia.ui.draw.canvas

import android.graphics.Color
import android.graphics.Point
import androidx.lifecycle.ViewModel
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class DrawPresenter : ViewModel() {

    private lateinit var downStartPoint: Point
    private var drawContinuing = false
    private lateinit var viewModel: DrawViewModel
    private var drawContinuityPoints: List<Point> = emptyList()
    private var selectionContinuousPixels: Set<PointPixel> = emptySet()
    private var downSelectionContinuousPixels: Set<PointPixel> = emptySet()
    private var moveOffsetPoint = Point()

    /* pointer event */
    fun pointerUpdated(updatePoint: UpdatePoint) {
        val drawMode = viewModel.drawMode.value ?: return

        when (drawMode) {
            is DrawMode.Pen, is DrawMode.Eraser -> {
                // Pointer updates are ignored unless a stroke is in progress.
                if (!drawContinuing) {
                    return
                }

                val activeLayerIndex = viewModel.activeLayerIndex.value ?: return
                val color = if (drawMode.isEraser()) {
                    // The eraser paints transparent pixels through the same path as the pen.
                    Color.TRANSPARENT
                } else {
                    viewModel.currentColor.value ?: return
                }
                val currentPoints = getLinePoints(updatePoint.prePoint, updatePoint.newPoint, false)
                // Falls back to a size of 1 when no size is set.
                val penSize =
                    (if (drawMode.isEraser()) viewModel.eraserSize else viewModel.penSize).value
                        ?: 1

                if (viewModel.isEnabledPixelPerfect.value == true) {
                    val activeColorMap =
                        viewModel.layerColorMaps.value?.getOrNull(activeLayerIndex)?.colorMap?.deepCopy()
                            ?: return

                    // Pixel-perfect keeps every point of the stroke so far and redraws all of it
                    // onto a fresh copy of the layer's stored color map on each update. The
                    // pixel-perfect pass can then look at neighbouring points across segment
                    // boundaries.
                    drawContinuityPoints += currentPoints
                    val drawPoints = getDrawPoints(
                        getPixelPerfectPoints(drawContinuityPoints),
                        penSize
                    ).let {
                        filterByMeshLockPoints(it)
                    }.let {
                        canvasFilterByAlphaLockPoints(it)
                    }

                    activeColorMap.let {
                        val colorMap = activeColorMap.deepCopy()
                        drawPoints.forEach { point ->
                            colorMap.setColor(point.x, point.y, color)
                        }
                        // A new ActiveColorMap is assigned, not a mutated one, so observers of
                        // activeColorMap receive the change.
                        viewModel.activeColorMap.value = ActiveColorMap(activeLayerIndex, colorMap)
                    }
                } else {
                    // Without pixel-perfect, only the newest segment is painted, on top of the
                    // current activeColorMap.
                    val activeColorMap = viewModel.activeColorMap.value ?: return

                    val drawPoints = getDrawPoints(
                        currentPoints.toSet(),
                        penSize
                    ).let {
                        filterByMeshLockPoints(it)
                    }.let {
                        canvasFilterByAlphaLockPoints(it)
                    }

                    activeColorMap.let {
                        val colorMap = activeColorMap.colorMap.deepCopy()
                        drawPoints.forEach { point ->
                            colorMap.setColor(
                                point.x,
                                point.y,
                                color
                            )
                        }
                        viewModel.activeColorMap.value = ActiveColorMap(activeLayerIndex, colorMap)
                    }
                }
            }

            is DrawMode.Line -> {
                if (!drawContinuing) {
                    return
                }

                val activeLayerIndex = viewModel.activeLayerIndex.value ?: return
                val activeColorMap =
                    viewModel.layerColorMaps.value?.getOrNull(activeLayerIndex)?.colorMap?.deepCopy()
                        ?: return
                val color = viewModel.currentColor.value ?: return

                // The line always runs from the down point to the current point and is drawn on a
                // fresh copy of the layer, so earlier preview lines do not remain. Only the
                // alpha-lock filter is applied here.
                val points = getLinePoints(downStartPoint, updatePoint.newPoint).toSet()
                val drawPoints = canvasFilterByAlphaLockPoints(points)
                activeColorMap.let {
                    activeColorMap.deepCopy().let { copyColorMap ->
                        drawPoints.forEach { drawColorMap ->
                            copyColorMap.setColor(drawColorMap.x, drawColorMap.y, color)
                        }
                        viewModel.activeColorMap.value = ActiveColorMap(activeLayerIndex, copyColorMap)
                    }
                }
            }

            is DrawMode.Selection, is DrawMode.SelectionContinuous -> {
                if (!drawContinuing) {
                    return
                }

                val activeLayerIndex = viewModel.activeLayerIndex.value ?: return
                val activeColorMap =
                    viewModel.layerColorMaps.value?.getOrNull(activeLayerIndex)?.colorMap?.deepCopy()
                        ?: return
                val rectangle = viewModel.rectangle.value ?: return

                // Both Selection and SelectionContinuous must implement HasSelectionMode, or this
                // cast throws.
                val selectionMode = drawMode as HasSelectionMode

                when (selectionMode.selectionMode) {
                    SelectionMode.RECT -> {
                        // Normalizing the corners lets the drag go in any direction.
                        val point1 = Point(
                            min(downStartPoint.x, updatePoint.newPoint.x),
                            min(downStartPoint.y, updatePoint.newPoint.y)
                        )
                        val point2 = Point(
                            max(downStartPoint.x, updatePoint.newPoint.x),
                            max(downStartPoint.y, updatePoint.newPoint.y)
                        )
                        // The +1 makes the bounds inclusive: x from 3 to 5 gives a width of 3.
                        val rectWidth = point2.x - point1.x + 1
                        val rectHeight = point2.y - point1.y + 1
                        val pointPixels = mutableSetOf<PointPixel>()
                        repeat(rectWidth) { planeX ->
                            repeat(rectHeight) { planeY ->
                                val color = activeColorMap.getColor(
                                    point1.x + planeX,
                                    point1.y + planeY
                                )
                                // Transparent pixels are never part of a selection.
                                if (color != Color.TRANSPARENT) {
                                    pointPixels.add(
                                        PointPixel(
                                            color,
                                            point1.x + planeX,
                                            point1.y + planeY
                                        )
                                    )
                                }
                            }
                        }
                        // Unions with downSelectionContinuousPixels, not
                        // selectionContinuousPixels, so each update rebuilds the selection from
                        // that base plus the current rectangle. Shrinking the drag therefore drops
                        // pixels that earlier updates added.
                        downSelectionContinuousPixels.union(pointPixels)
                    }

                    SelectionMode.MAGIC -> {
                        // Magic wand results are merged into the running selection, so during one
                        // drag this selection only grows.
                        val colorPixels = selectionContinuousPixels.union(
                            createMagicWandSelectionPointPixels(updatePoint.newPoint)
                                .filter { it.color != Color.TRANSPARENT }
                        )

                        colorPixels
                    }
                }.apply {
                    // The bitmap is rebuilt and the mode switched only when the pixel count
                    // changes, which skips that work on updates that add nothing.
                    if (this.size != selectionContinuousPixels.size) {
                        selectionContinuousPixels = this
                        setupSelectionBitmap(rectangle, this)

                        // Later updates in this drag run as SelectionContinuous with the same
                        // selection mode.
                        viewModel.drawMode.value =
                            DrawMode.SelectionContinuous(selectionMode.selectionMode)
                    }
                }
            }

            is DrawMode.ShapeRightBottom -> {
                if (!drawContinuing) {
                    return
                }

                val movableShapeMode =
                    viewModel.drawMode.value?.getCurrentMovableShapeMode() ?: return
                val rectangle = viewModel.rectangle.value ?: return
                val drawColor = viewModel.currentColor.value ?: return

                // Example: a down point of (5,2) and a current point of (2,4) give a top-left of
                // (2,2), a width of 4 and a height of 3.
                val shapeLeftTopPoint = Point(
                    min(updatePoint.newPoint.x, downStartPoint.x),
                    min(updatePoint.newPoint.y, downStartPoint.y)
                )

                val pointPixels = when (movableShapeMode) {
                    MovableShapeMode.RECTANGLE -> {
                        val rectangleWidthPixels =
                            abs(updatePoint.newPoint.x - downStartPoint.x) + 1
                        val rectangleHeightPixels =
                            abs(updatePoint.newPoint.y - downStartPoint.y) + 1

                        createRectanglePoints(
                            rectangleWidthPixels,
                            rectangleHeightPixels
                        ).map {
                            PointPixel(
                                drawColor,
                                shapeLeftTopPoint.x + it.x,
                                shapeLeftTopPoint.y + it.y
                            )
                        }.toSet()
                    }

                    MovableShapeMode.CIRCLE -> {
                        val rectangleWidthPixels =
                            abs(updatePoint.newPoint.x - downStartPoint.x) + 1
                        val rectangleHeightPixels =
                            abs(updatePoint.newPoint.y - downStartPoint.y) + 1

                        createCirclePoints(
                            rectangleWidthPixels,
                            rectangleHeightPixels
                        ).map {
                            PointPixel(
                                drawColor,
                                shapeLeftTopPoint.x + it.x,
                                shapeLeftTopPoint.y + it.y
                            )
                        }.toSet()
                    }
                }

                // The shape preview replaces the selection on every update instead of adding to
                // it.
                selectionContinuousPixels = pointPixels
                setupSelectionBitmap(rectangle, pointPixels)
            }
        }
    }

    fun pointerMoved(updatePoint: MovementPoint) {
        when (val drawMode = viewModel.drawMode.value ?: return) {
            is DrawMode.SelectionMoving -> {
                // Diffs add up in moveOffsetPoint. All three moving modes share this offset and
                // the same setupSelectionMoving call.
                moveOffsetPoint =
                    moveOffsetPoint.let {
                        Point(
                            it.x + updatePoint.diffX,
                            it.y + updatePoint.diffY
                        )
                    }
                setupSelectionMoving()
            }
            is DrawMode.CanvasMoving -> {
                moveOffsetPoint =
                    moveOffsetPoint.let {
                        Point(
                            it.x + updatePoint.diffX,
                            it.y + updatePoint.diffY
                        )
                    }
                setupSelectionMoving()
            }
            is DrawMode.ShapeMoving -> {
                moveOffsetPoint =
                    moveOffsetPoint.let {
                        Point(
                            it.x + updatePoint.diffX,
                            it.y + updatePoint.diffY
                        )
                    }
                setupSelectionMoving()
            }
            else -> {
                // no-op
            }
        }
    }
}
