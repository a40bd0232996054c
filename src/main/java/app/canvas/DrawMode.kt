/*
 * Represents the current canvas tool: singleton objects carry no data, while data classes hold a
 * pattern, a fill type or another wrapped DrawMode, and the predicates classify a mode by type
 * checks.
 */
package app.canvas

sealed class DrawMode {

    object Move : DrawMode()
    object Smudge : DrawMode()
    object Blur : DrawMode()
    object Sharpen : DrawMode()
    data class Eraser(val eraserPattern: PenPattern, val drawMode: DrawMode) : DrawMode()
    data class Pen(val penPattern: PenPattern) : DrawMode()
    object Brush : DrawMode()
    object Select : DrawMode()
    /**
     * JvmName renames the generated getter so it does not clash on the JVM with the base class's
     * getFillType().
     */
    data class Fill(@get:JvmName("fillType") val fillType: FillType) : DrawMode()

    object Crop : DrawMode()
    data class Dropper(val drawMode: DrawMode) : DrawMode()
    data class CanvasMoving(val drawMode: DrawMode) : DrawMode()
    object Transform : DrawMode()

    fun getFillType(): FillType? {
        return (this as? Fill)?.fillType
    }

    fun canPaint(): Boolean {
        return this is Pen || isSelectionTool() || this is Fill
    }

    fun isMoveTool(): Boolean {
        return this is Move || this is Blur || this is CanvasMoving
    }

    fun isSelectionTool(): Boolean {
        return this is Brush || this is Sharpen || this is Smudge || this is Blur
    }
}
