/*
 * Models the current drawing tool as one closed set of states: pen, bucket, eraser, dropper,
 * canvas panning, line, three phases of a movable shape and three phases of a selection. The
 * derived flags below classify a state only by its own outer type and fields, and never look at
 * the modes nested inside Eraser, Dropper or CanvasMoving.
 */
package net.garvalor.norlalia.ui.draw.canvas

sealed class DrawMode {
    data class Pen(val penMode: PenMode) : DrawMode()
    object Bucket : DrawMode()
    /**
     * Eraser, Dropper and CanvasMoving each carry another DrawMode that no flag here reads, so
     * Eraser(Pen(PenMode.NORMAL)).isPen is false.
     */
    data class Eraser(val drawMode: DrawMode) : DrawMode()
    data class Dropper(val drawMode: DrawMode) : DrawMode()

    data class CanvasMoving(val drawMode: DrawMode) : DrawMode()

    object Line : DrawMode()

    /**
     * ShapeLeftTop, ShapeRightBottom and ShapeMoving each carry a MovableShapeMode, which
     * currentMovableShapeMode reads from whichever of the three this is.
     */
    data class ShapeLeftTop(val movableShapeMode: MovableShapeMode) : DrawMode()

    data class ShapeRightBottom(val movableShapeMode: MovableShapeMode) : DrawMode()

    data class ShapeMoving(val movableShapeMode: MovableShapeMode) : DrawMode()

    data class Selection(override val selectionMode: SelectionMode) : DrawMode(), HasSelectionMode

    data class SelectionContinuous(override val selectionMode: SelectionMode) : DrawMode(), HasSelectionMode

    data class SelectionMoving(override val selectionMode: SelectionMode) : DrawMode(), HasSelectionMode

    val isPen: Boolean get() = this is Pen
    val isNormalPen: Boolean get() = this is Pen && this.penMode == PenMode.NORMAL
    val isMeshPen: Boolean get() = this is Pen && this.penMode == PenMode.MESH
    val isBucket: Boolean get() = this is Bucket
    val isEraser: Boolean get() = this is Eraser
    val isDropper: Boolean get() = this is Dropper
    val isLine: Boolean get() = this is Line
    /**
     * True for all three shape states, so ShapeLeftTop(CIRCLE) and ShapeMoving(CIRCLE) both give
     * true, while any other state has a null mode and gives false.
     */
    val isCircle: Boolean get() = currentMovableShapeMode == MovableShapeMode.CIRCLE
    val isRectangle: Boolean get() = currentMovableShapeMode == MovableShapeMode.RECTANGLE
    val isSelectionContinuous: Boolean get() = this is SelectionContinuous
    /**
     * Canvas panning counts as moving too, alongside dragging a selection or a shape.
     */
    val isMoving: Boolean get() = this is SelectionMoving || this is ShapeMoving || isCanvasMoving
    val isCanvasMoving: Boolean get() = this is CanvasMoving
    val isSelection: Boolean get() = this is Selection || this is SelectionContinuous || this is SelectionMoving
    /**
     * Checks circle, then rectangle, then Line; Pen, Bucket and every selection state give null.
     */
    val currentShape: ShapeMode? get() = when {
        this.isCircle -> ShapeMode.CIRCLE;
        this.isRectangle -> ShapeMode.RECTANGLE
        this.isLine -> ShapeMode.LINE
        else -> null
    }
    val currentMovableShapeMode: MovableShapeMode? get() =
        (this as? ShapeLeftTop)?.movableShapeMode ?:
        (this as? ShapeRightBottom)?.movableShapeMode ?:
        (this as? ShapeMoving)?.movableShapeMode
    val currentSelectionMode: SelectionMode? get() =
        (this as? Selection)?.selectionMode ?:
        (this as? SelectionContinuous)?.selectionMode ?:
        (this as? SelectionMoving)?.selectionMode
    /**
     * Gives the same result as currentSelectionMode == SelectionMode.RECT.
     */
    val isRectSelection: Boolean get() =
        this is Selection && this.selectionMode == SelectionMode.RECT ||
        this is SelectionContinuous && this.selectionMode == SelectionMode.RECT ||
        this is SelectionMoving && this.selectionMode == SelectionMode.RECT
    val isMagicSelection: Boolean get() =
        this is Selection && this.selectionMode == SelectionMode.MAGIC ||
        this is SelectionContinuous && this.selectionMode == SelectionMode.MAGIC ||
        this is SelectionMoving && this.selectionMode == SelectionMode.MAGIC

    /**
     * Line counts as a shape here but not in isMovingShape, because Line is not one of the three
     * movable-shape states.
     */
    val isShape: Boolean get() =
        this.isLine || this.isCircle || this.isRectangle

    val isMovingShape get() =
        this is ShapeLeftTop || this is ShapeRightBottom || this is ShapeMoving
}
