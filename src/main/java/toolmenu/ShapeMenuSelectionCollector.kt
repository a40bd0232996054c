/*
 * Highlights the chosen shape tool in the shape menu. collect() subscribes to penType, and the
 * sink updates the line, circle and rectangle entries on every emission. Each entry derives its
 * active flag, selected view and text colour from one equality test, so at most one entry looks
 * selected. A ShapeTool other than these three clears all of them.
 */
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
        fragment.shapeViewModel.penType.collect(ShapeSelectionSink(binding, fragment))
    }

    private class ShapeSelectionSink(
        private val binding: ShapeMenuBinding,
        private val fragment: ShapeMenuDialogFragment,
    ) : FlowCollector<ShapeTool> {
        /**
         * requireContext throws once the fragment is detached, so collection must stop before
         * that.
         */
        override suspend fun emit(value: ShapeTool) {
            binding.run {
                lineButtonView.active = value == ShapeTool.LINE
                // The highlight and text colour follow the same test, so each tool's three
                // views stay in step.
                lineSelectedView.isVisible = value == ShapeTool.LINE
                // The colour is read back from the visibility just set. For example, CIRCLE leaves
                // the line and rectangle text in text_primary and turns the circle text brand.
                lineTextView.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        if (lineSelectedView.isVisible) R.color.brand else R.color.text_primary,
                    ),
                )
                circleButtonView.active = value == ShapeTool.CIRCLE
                circleSelectedView.isVisible = value == ShapeTool.CIRCLE
                circleTextView.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        if (circleSelectedView.isVisible) R.color.brand else R.color.text_primary,
                    ),
                )
                rectButtonView.active = value == ShapeTool.RECTANGLE
                rectSelectedView.isVisible = value == ShapeTool.RECTANGLE
                rectTextView.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        if (rectSelectedView.isVisible) R.color.brand else R.color.text_primary,
                    ),
                )
            }
        }
    }
}
