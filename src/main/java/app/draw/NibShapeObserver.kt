/*
 * Chooses the nib shape for the canvas pointer from the current tool and three nib settings in the
 * view model. The four flows are combined, so a change in any of them re-runs the choice. Each
 * result is written to the canvas view's pointerNibShape.
 */
package app.draw

import app.canvas.BrushShape
import app.canvas.DrawMode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity

class NibShapeObserver(private val activity: DrawActivity) {
    suspend fun observe() {
        combine(
            activity.viewModel.tool,
            activity.viewModel.defaultNib,
            activity.viewModel.typeNib,
            activity.viewModel.flagNib
        ) { tool, defaultNib, typeNib, flagNib ->
            NibShapeCombiner.combine(tool, defaultNib, typeNib, flagNib)
        }.collect(NibShapeApplier(activity))
    }

    object NibShapeCombiner {
        fun combine(tool: DrawMode, defaultNib: BrushShape, typeNib: BrushShape, flagNib: BrushShape): BrushShape {
            // Pen uses defaultNib, Eraser uses typeNib and selection tools use flagNib; every
            // other tool falls back to a circle.
            return when (tool) {
                is DrawMode.Pen -> defaultNib
                is DrawMode.Eraser -> typeNib
                else -> if (tool.isSelectionTool()) {
                    flagNib
                } else {
                    BrushShape.CIRCLE
                }
            }
        }
    }

    class NibShapeApplier(private val activity: DrawActivity) : FlowCollector<BrushShape> {
        override suspend fun emit(value: BrushShape) {
            activity.binding.canvasView.pointerNibShape = value
        }
    }
}
