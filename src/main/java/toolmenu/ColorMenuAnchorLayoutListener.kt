/*
 * One-shot layout listener that, on the first layout change, places the card beside the current
 * value of the host's anchorRect, using the card's measured width.
 */
package toolmenu

import tooltip.placeCard
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import app.databinding3.DialogFragmentSelectSelectionToolBinding as SelectSelectionToolBinding

class ColorMenuAnchorLayoutListener(
    val binding: SelectSelectionToolBinding,
    val host: SelectSelectionToolDialogFragment
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        indicatorView: View,
        i1: Int, i2: Int, i3: Int, i4: Int, i5: Int, i6: Int, i7: Int, i8: Int
    ) {

        // Removed first so that the new layout pass requested by applyTo does not run it again.
        indicatorView.removeOnLayoutChangeListener(this)

        ConstraintSet().run {
            clone(binding.container)
            placeCard(this, binding.anchorSpace, host.anchorRect.value, binding.cardView, binding.cardView.width)
            applyTo(binding.container)
        }
    }
}
