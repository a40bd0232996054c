/*
 * The visible area is a window of cells over a drawing of drawSize cells, and cellSize turns
 * window cells into view pixels. Outside code pushes in pixels, selection, grid settings and tool
 * through setters that redraw. Every touch goes first to the scale detector for pinch zoom and
 * then to the action switch, which handles one-finger drags and two-finger pans. The resulting
 * cursor and window changes are published through the subjects and state flows. onDraw paints the
 * window and then reports it on drawFrameSubject.
 */
package net.garvalor.norlalia.ui.draw.canvas

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import app.canvas.DrawMode
import app.color.DrawArea
import app.color.DrawingPixels
import app.color.Point2
import app.color.Rect2
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.DPPoint
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The drawing area of the editor, over the layers. It shows the visible part of the drawing cell by cell (the
 * pixels being drawn, the selection and the grid) and turns touches into cell
 * positions: one finger moves the cursor (or, in pen mode, touches the cell under it), two fingers
 * pan and zoom the visible area.
 */
@SuppressLint("ClickableViewAccessibility")
class CanvasView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Emits the area each drawn frame shows. */
    val drawFrameSubject: PublishSubject<DrawArea> = PublishSubject.create()
    /** (previous cell, current cell) whenever the cursor changes cell. */
    val pointerUpdated: PublishSubject<Pair<DPPoint, DPPoint>> = PublishSubject.create()
    /** The cursor's movement in cells for each step of a one-finger drag. */
    val pointerMoved: PublishSubject<MovementPoint> = PublishSubject.create()
    /**
     * Emits once per gesture, when a second finger first lands.
     */
    val onPanBegin: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Emits when the scale detector starts a pinch.
     */
    val onScaleBegin: PublishSubject<Unit> = PublishSubject.create()
    /** Down, up and cancel of a one-finger touch, for drawing straight under the finger. */
    val touchPhaseForPenMode: PublishSubject<MotionEvent> = PublishSubject.create()

    /**
     * Starts as a 24 by 24 window at the origin, matching the initial drawSize.
     */
    private val visibleDrawAreaState = MutableStateFlow(DrawArea(Point2(0, 0), DPDrawSize(24, 24)))
    val visibleDrawArea: StateFlow<DrawArea> get() = visibleDrawAreaState

    /**
     * Set on each down from isOnSelectionEdge and cleared on up or cancel.
     */
    private val selectResizeEdgeTouchStateFlow = MutableStateFlow(false)
    /** True while a finger holds an edge of the selection during select-resize. */
    val selectResizeEdgeTouchState: StateFlow<Boolean> get() = selectResizeEdgeTouchStateFlow

    /**
     * Changed only through moveCursorTo, so every change is also emitted on pointerUpdated.
     */
    var cellPointerPosition = DPPoint(0, 0)
        private set

    /**
     * The drawing's size in cells, which bounds the window position, the zoom and the cursor cell.
     */
    private var drawSize = DPDrawSize(24, 24)
    private var drawingPixels: DrawingPixels? = null
    private var selectedArea: Rect2? = null
    private var gridLineColor = Color.LTGRAY
    private var isGridVisible = false
    /**
     * Read only during one-finger drags, to choose between moving the window and moving the
     * cursor.
     */
    private var tool: DrawMode = DrawMode.Pen(app.canvas.PenPattern.NORMAL)

    /**
     * Anti-aliasing is off so cell rectangles keep hard edges.
     */
    private val fillPaint = Paint().apply { style = Paint.Style.FILL; isAntiAlias = false }
    private val linePaint = Paint().apply { style = Paint.Style.STROKE; strokeWidth = 1f; isAntiAlias = false }

    // One-finger drag state, in view pixels.
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    /**
     * Movement smaller than a whole cell is carried over between move events. With cellSize 20,
     * two moves of 12 px give 0 cells and then 1 cell, leaving 4 px.
     */
    private var dragRemainderX = 0f
    private var dragRemainderY = 0f
    /**
     * Once set, it stays set until the next down, up or cancel, so a finger left behind after a
     * pan does not start a drag.
     */
    private var isMultiTouch = false
    /**
     * The midpoint of pointers 0 and 1 at the last applied pan step.
     */
    private var lastFocusX = 0f
    private var lastFocusY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            onScaleBegin.onNext(Unit)
            return true
        }

        // Example: a 24 by 24 drawing fully shown with scaleFactor 1.5 gives side 16, centre
        // (12,12), and left-top (4,4), which stays within the clamp of 0 to 8. Only width is read,
        // so the window becomes a square.
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val area = visibleDrawAreaState.value
            // Zooming in shows fewer cells; the visible area stays a square no larger than the
            // drawing's longer side, so zooming out shows the whole drawing.
            val side = (area.size.width / detector.scaleFactor).roundToInt()
                .coerceIn(min(4, drawSize.width), max(drawSize.width, drawSize.height))
            // When the side rounds to the current one, nothing changes and no redraw is made.
            if (side != area.size.width) {
                // The centre uses integer division, and the new left-top keeps it, before
                // updateVisibleArea clamps the window.
                val center = Point2(area.leftTop.x + area.size.width / 2, area.leftTop.y + area.size.height / 2)
                updateVisibleArea(Point2(center.x - side / 2, center.y - side / 2), DPDrawSize(side, side))
            }
            return true
        }
    })

    init {
        // A FrameLayout would skip onDraw otherwise.
        setWillNotDraw(false)
    }

    /**
     * Pixels per cell come from the view width alone; max(1, ...) avoids dividing by zero for an
     * empty window. A width of 480 with 24 visible cells gives 20.
     */
    private val cellSize: Float
        get() = width.toFloat() / max(1, visibleDrawAreaState.value.size.width)

    fun setDrawingPixels(pixels: DrawingPixels) {
        drawingPixels = pixels
        invalidate()
    }

    fun setVisibleDrawArea(drawArea: DrawArea) {
        // drawSize only grows, so the given area fits inside it. A 24-wide drawing and an area at
        // x 8 with width 32 make it 40. The area itself is taken without clamping.
        drawSize = DPDrawSize(max(drawSize.width, drawArea.leftTop.x + drawArea.size.width), max(drawSize.height, drawArea.leftTop.y + drawArea.size.height))
        visibleDrawAreaState.value = drawArea
        invalidate()
    }

    fun setGridLineColor(color: Int) {
        gridLineColor = color
        invalidate()
    }

    fun setGridVisible(isVisible: Boolean) {
        isGridVisible = isVisible
        invalidate()
    }

    /**
     * The selection, in cells of the drawing; the drawing size bounds the area the view can show.
     * A drawing of another size (the one opened, or one resized) shows whole, as the layers show it.
     */
    fun setSelectedArea(selectedArea: Rect2?, drawSize: DPDrawSize, visibleArea: DrawArea) {
        this.selectedArea = selectedArea
        // A new drawing size discards visibleArea and shows the whole drawing; otherwise
        // visibleArea is adopted without clamping.
        val resized = drawSize != this.drawSize
        this.drawSize = drawSize
        if (resized) reset() else if (visibleArea != visibleDrawAreaState.value) visibleDrawAreaState.value = visibleArea
        invalidate()
    }

    fun setTool(drawMode: DrawMode) {
        // No redraw is needed, because the tool only affects later touches.
        tool = drawMode
    }

    /** Shows the whole drawing again. */
    fun reset() {
        updateVisibleArea(Point2(0, 0), drawSize)
    }

    private fun updateVisibleArea(leftTop: Point2, size: DPDrawSize) {
        // This keeps the window inside the drawing, or pins it at 0 when the window is larger.
        // With drawSize 24 and size 16, x 10 becomes 8.
        val x = leftTop.x.coerceIn(0, max(0, drawSize.width - size.width))
        val y = leftTop.y.coerceIn(0, max(0, drawSize.height - size.height))
        visibleDrawAreaState.value = DrawArea(Point2(x, y), size)
        invalidate()
    }

    private fun cellAt(x: Float, y: Float): DPPoint {
        val area = visibleDrawAreaState.value
        // Touches outside the view map to the nearest edge cell. With cellSize 20 and left-top x
        // 4, x 65 gives floor 3 and cell 7.
        val cellX = (area.leftTop.x + floor(x / cellSize).toInt()).coerceIn(0, max(0, drawSize.width - 1))
        val cellY = (area.leftTop.y + floor(y / cellSize).toInt()).coerceIn(0, max(0, drawSize.height - 1))
        return DPPoint(cellX, cellY)
    }

    private fun moveCursorTo(cell: DPPoint) {
        val previous = cellPointerPosition
        // Nothing is emitted for the same cell, so subscribers see only real cell changes.
        if (previous == cell) return
        cellPointerPosition = cell
        pointerUpdated.onNext(previous to cell)
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector sees every event, including ones the switch ignores; returning true keeps
        // the rest of the gesture coming here.
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isMultiTouch = false
                lastTouchX = event.x
                lastTouchY = event.y
                dragRemainderX = 0f
                dragRemainderY = 0f
                // Only a down can start an edge hold for select-resize.
                selectResizeEdgeTouchStateFlow.value = isOnSelectionEdge(event.x, event.y)
                moveCursorTo(cellAt(event.x, event.y))
                touchPhaseForPenMode.onNext(event)
            }
            // Further fingers only refresh the focus; onPanBegin has already fired for this
            // gesture.
            MotionEvent.ACTION_POINTER_DOWN -> {
                if (!isMultiTouch) {
                    isMultiTouch = true
                    onPanBegin.onNext(Unit)
                }
                lastFocusX = (event.getX(0) + event.getX(1)) / 2
                lastFocusY = (event.getY(0) + event.getY(1)) / 2
            }
            MotionEvent.ACTION_MOVE -> {
                if (isMultiTouch && event.pointerCount >= 2) {
                    val focusX = (event.getX(0) + event.getX(1)) / 2
                    val focusY = (event.getY(0) + event.getY(1)) / 2
                    // The window moves opposite to the focus, in whole cells truncated toward
                    // zero. The focus is remembered only when a step is applied, so smaller motion
                    // keeps adding up from the last step.
                    val dx = ((lastFocusX - focusX) / cellSize).toInt()
                    val dy = ((lastFocusY - focusY) / cellSize).toInt()
                    if (dx != 0 || dy != 0) {
                        val area = visibleDrawAreaState.value
                        updateVisibleArea(Point2(area.leftTop.x + dx, area.leftTop.y + dy), area.size)
                        lastFocusX = focusX
                        lastFocusY = focusY
                    }
                } else if (!isMultiTouch) {
                    dragRemainderX += event.x - lastTouchX
                    dragRemainderY += event.y - lastTouchY
                    lastTouchX = event.x
                    lastTouchY = event.y
                    // Whole cells are taken out of the remainder with their sign, so a drag of -25
                    // px at cellSize 20 gives -1 and leaves -5.
                    val dx = (dragRemainderX / cellSize).toInt()
                    val dy = (dragRemainderY / cellSize).toInt()
                    if (dx != 0 || dy != 0) {
                        dragRemainderX -= dx * cellSize
                        dragRemainderY -= dy * cellSize
                        if (tool.isMoveTool()) {
                            // A move tool drags the drawing under the finger instead of the cursor.
                            val area = visibleDrawAreaState.value
                            // Moving the window against the finger makes the drawing follow the
                            // finger, clamped at the drawing's edges.
                            updateVisibleArea(Point2(area.leftTop.x - dx, area.leftTop.y - dy), area.size)
                        } else {
                            // The cell delta is emitted even when the clamped cursor cannot move
                            // further; the cursor itself is then placed on the cell under the
                            // finger.
                            pointerMoved.onNext(MovementPoint(dx, dy))
                            moveCursorTo(cellAt(event.x, event.y))
                        }
                    }
                }
            }
            // Pointer-up of a second finger is not handled, so pan mode lasts until the last
            // finger lifts.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchPhaseForPenMode.onNext(event)
                selectResizeEdgeTouchStateFlow.value = false
                isMultiTouch = false
            }
        }
        return true
    }

    private fun isOnSelectionEdge(x: Float, y: Float): Boolean {
        val selection = selectedArea ?: return false
        val cell = cellAt(x, y)
        // Right and bottom are exclusive, so the edge cells are right-1 and bottom-1. For left 2,
        // top 2, right 6, bottom 5, cell (5,3) counts as an edge and (3,3) does not.
        val onVertical = (cell.x == selection.left || cell.x == selection.right - 1) && cell.y in selection.top until selection.bottom
        val onHorizontal = (cell.y == selection.top || cell.y == selection.bottom - 1) && cell.x in selection.left until selection.right
        return onVertical || onHorizontal
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val area = visibleDrawAreaState.value
        val size = cellSize
        // The paint order is pixels, grid, selection, then cursor, so later parts draw over
        // earlier ones.
        drawingPixels?.let { pixels ->
            fillPaint.color = pixels.color
            for (point in pixels.points) {
                val x = point.x - area.leftTop.x
                val y = point.y - area.leftTop.y
                // Points outside the window are skipped.
                if (x < 0 || y < 0 || x >= area.size.width || y >= area.size.height) continue
                canvas.drawRect(x * size, y * size, (x + 1) * size, (y + 1) * size, fillPaint)
            }
        }
        if (isGridVisible) {
            linePaint.color = gridLineColor
            // A window n cells wide needs n+1 lines to close both sides.
            for (i in 0..area.size.width) canvas.drawLine(i * size, 0f, i * size, area.size.height * size, linePaint)
            for (j in 0..area.size.height) canvas.drawLine(0f, j * size, area.size.width * size, j * size, linePaint)
        }
        // The outline is drawn in window coordinates even when part of the selection lies outside
        // the window.
        selectedArea?.let {
            linePaint.color = Color.BLACK
            canvas.drawRect(
                (it.left - area.leftTop.x) * size, (it.top - area.leftTop.y) * size,
                (it.right - area.leftTop.x) * size, (it.bottom - area.leftTop.y) * size, linePaint
            )
        }
        // The cursor: an outline around the cell it points at.
        linePaint.color = Color.RED
        val cursorX = (cellPointerPosition.x - area.leftTop.x) * size
        val cursorY = (cellPointerPosition.y - area.leftTop.y) * size
        canvas.drawRect(cursorX, cursorY, cursorX + size, cursorY + size, linePaint)
        // This emits after every draw, including redraws with an unchanged area.
        drawFrameSubject.onNext(area)
    }
}
