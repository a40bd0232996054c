package toolmenu

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.canvas.ShapeTool
import app.databinding3.ShapeMenuBinding
import kotlinx.coroutines.flow.FlowCollector
import net.garvalor.norlalia.R

internal class ShapeMenuSelectionCollector(
    private val fragment: ShapeMenuDialogFragment,
    private val binding: ShapeMenuBinding,
) {
    internal suspend fun collect() {
        fragment.shapeViewModel.shapeTool.collect(ShapeSelectionSink(binding, fragment))
    }

    private class ShapeSelectionSink(
        private val binding: ShapeMenuBinding,
        private val fragment: ShapeMenuDialogFragment,
    ) : FlowCollector<ShapeTool> {
        /**
         * At most one of line, circle and rectangle becomes active; any other ShapeTool value
         * leaves all three inactive.
         */
        override suspend fun emit(value: ShapeTool) {
            binding.run {
                lineButton.isActive = value == ShapeTool.LINE
                // The highlight and text colour follow the isActive just set, so each tool's three
                // views stay in step.
                lineSelectedView.isVisible = lineButton.isActive
                // requireContext throws if a value arrives after the fragment is detached.
                lineTextView.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        if (lineButton.isActive) R.color.brand else R.color.text_primary,
                    ),
                )
                circleButton.isActive = value == ShapeTool.CIRCLE
                circleSelectedView.isVisible = circleButton.isActive
                circleTextView.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        if (circleButton.isActive) R.color.brand else R.color.text_primary,
                    ),
                )
                rectButton.isActive = value == ShapeTool.RECTANGLE
                rectSelectedView.isVisible = rectButton.isActive
                rectTextView.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        if (rectButton.isActive) R.color.brand else R.color.text_primary,
                    ),
                )
            }
        }
    }
}
