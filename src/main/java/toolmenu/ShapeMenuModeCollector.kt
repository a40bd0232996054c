/*
 * Hides the fixed-ratio and fill options while the shape view model's penType is LINE, and shows
 * them for every other shape tool.
 */
package toolmenu

import androidx.core.view.isVisible
import app.canvas.ShapeTool
import app.databinding3.ShapeMenuBinding

class ShapeMenuModeCollector(
    private val fragment: ShapeMenuDialogFragment,
    private val binding: ShapeMenuBinding,
) {
    suspend fun collect() {
        fragment.shapeViewModel.penType.collect { mode ->
            val showsOptions = mode != ShapeTool.LINE
            binding.fixedRatioContainer.isVisible = showsOptions
            binding.fillContainer.isVisible = showsOptions
        }
    }
}
