package toolmenu

import androidx.core.view.isVisible
import app.canvas.DrawMode
import app.databinding3.ShapeMenuBinding

class ShapeMenuModeCollector(
    private val fragment: ShapeMenuDialogFragment,
    private val binding: ShapeMenuBinding,
) {
    suspend fun collect() {
        fragment.shapeViewModel.tool.collect { mode ->
            val showsOptions = mode !is DrawMode.Line
            binding.fixedRatioContainer.isVisible = showsOptions
            binding.fillContainer.isVisible = showsOptions
        }
    }
}
