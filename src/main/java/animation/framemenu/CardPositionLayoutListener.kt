/*
 * Places the menu card once the dialog root has been laid out, for the case where the fragment saw
 * no layout yet. It uses the same rule as the fragment: if the card plus 32dp does not fit above
 * the anchor rectangle, the card goes beside the anchor with a bottom arrow, otherwise above it
 * with the default arrow.
 */
package animation.framemenu

import tooltip.placeCardBeside
import tooltip.placeCardCentered
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import app.databinding3.FrameSettingsBaseBinding
import app.ui.dpToPx
import app.ui.dpToPxInt
import ui.util.cardarrow.drawArrowDefault
import ui.util.cardarrow.drawBottomArrow

class CardPositionLayoutListener(private val fragment: AnimationLayerMenuDialogFragment, private val binding: FrameSettingsBaseBinding) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing the listener first makes it run only once. Applying constraints starts another
        // layout, which would otherwise call this again in a loop.
        view.removeOnLayoutChangeListener(this)
        // The card height is measured by now. Before layout it would have been 0.
        if (fragment.anchorViewRect.top - binding.cardView.height - fragment.dpToPx(32F) < 0) {
            ConstraintSet().apply {
                clone(binding.container)
                clear(binding.cardView.id, ConstraintSet.START)
                connect(binding.cardView.id, ConstraintSet.START, binding.anchorSpace.id, ConstraintSet.END, fragment.dpToPxInt(8))
                placeCardBeside(this, binding.anchorSpace, fragment.anchorViewRect, binding.cardView)
                applyTo(binding.container)
            }
            binding.cardView.drawBottomArrow(binding.anchorSpace)
        } else {
            ConstraintSet().apply {
                clone(binding.container)
                clear(binding.cardView.id, ConstraintSet.TOP)
                connect(binding.cardView.id, ConstraintSet.BOTTOM, binding.anchorSpace.id, ConstraintSet.TOP, fragment.dpToPxInt(8))
                placeCardCentered(this, binding.anchorSpace, fragment.anchorViewRect, binding.cardView)
                applyTo(binding.container)
            }
            binding.cardView.drawArrowDefault(binding.anchorSpace)
        }
    }

}
