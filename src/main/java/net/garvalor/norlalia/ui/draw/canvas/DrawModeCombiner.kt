/*
 * Bundles a draw mode with the undo, redo and rotating flags into one Quadruple, keeping argument
 * order, so they travel as one value.
 */
package net.garvalor.norlalia.ui.draw.canvas

import app.canvas.DrawMode
import net.garvalor.norlalia.common.model.application.Quadruple

class DrawModeCombiner {
  suspend operator fun invoke(
    drawMode: DrawMode,
    canUndo: Boolean,
    canRedo: Boolean,
    isRotating: Boolean
  ): Quadruple<DrawMode, Boolean, Boolean, Boolean> {
    return Quadruple(drawMode, canUndo, canRedo, isRotating)
  }
}
