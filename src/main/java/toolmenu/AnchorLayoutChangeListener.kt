/*
 * Places the eraser card once the root view has been laid out and the card's width is known. It
 * clones the root constraints, positions the card against the fragment's anchor rect, applies the
 * constraints and draws the arrow.
 */
package toolmenu

import tooltip.placeCard
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import app.databinding3.EraserOptionsBaseBinding
import ui.util.cardarrow.drawArrowDefault

class AnchorLayoutChangeListener(private val binding: EraserOptionsBaseBinding, private val fragment: EraserMenuDialogFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregistering first makes the placement run only once.
        v.removeOnLayoutChangeListener(this)
        ConstraintSet().also { cs ->
            cs.clone(binding.rootLayout)
            placeCard(
                cs,
                binding.anchorSpace,
                fragment.anchorRect,
                binding.cardView,
                binding.cardView.width
            )
            cs.applyTo(binding.rootLayout)
            binding.cardView.drawArrowDefault(binding.anchorSpace)
        }
    }
}
