/*
 * Picks the canvas pointer size from the current tool and three size settings, following the same
 * rules as the nib shape. Combining the four flows re-runs the choice whenever any of them
 * changes. Each result goes to the canvas view's pointerSize.
 */
package app.draw

import app.canvas.DrawMode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity

class PointerSizeObserver(private val activity: DrawActivity) {
    suspend fun observe() {
        combine(
            activity.viewModel.tool,
            activity.viewModel.defaultPointerSize,
            activity.viewModel.typeSize,
            activity.viewModel.flagSize
        ) { tool, defaultPointerSize, typeSize, flagSize ->
            PointerSizeCombiner.combine(tool, defaultPointerSize, typeSize, flagSize)
        }.collect(PointerSizeApplier(activity))
    }

    object PointerSizeCombiner {
        fun combine(tool: DrawMode, defaultPointerSize: Int, typeSize: Int, flagSize: Int): Int {
            // Pen uses defaultPointerSize, Eraser uses typeSize and selection tools use flagSize;
            // any other tool gets a size of 1.
            return when (tool) {
                is DrawMode.Pen -> defaultPointerSize
                is DrawMode.Eraser -> typeSize
                else -> if (tool.isSelectionTool()) {
                    flagSize
                } else {
                    1
                }
            }
        }
    }

    class PointerSizeApplier(private val activity: DrawActivity) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            activity.binding.canvasView.pointerSize = value
        }
    }
}
