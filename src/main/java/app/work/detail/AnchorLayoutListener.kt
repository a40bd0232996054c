/*
 * Places the menu card beside its anchor once the dialog root has been laid out, then draws the
 * card's arrow. WorkMenuDialogFragment registers it when the root is not laid out yet. The
 * listener takes the anchor rectangle from that fragment and the views from the binding. Its
 * placement code repeats the fragment's own, so both copies must change together.
 */
package app.work.detail

import tooltip.placeCardCentered
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.dpToPx
import app.ui.dpToPxInt
import app.databinding2.CardComposeBinding
import ui.util.cardarrow.CardArrow

class AnchorLayoutListener(
    private val fragment: WorkMenuDialogFragment,
    private val binding: CardComposeBinding,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Detached first so the constraint change below, which lays the root out again, does not
        // run the placement a second time.
        view.removeOnLayoutChangeListener(this)
        // Card height is known only after layout. Example: anchor top 200 px, card 150 px tall,
        // and 32 dp = 64 px at density 2 give -14, so the card goes below.
        val topSpace = fragment.anchorRect.top - binding.cardView.height - fragment.dpToPx(32f)
        val anchorRect = fragment.anchorRect
        // Not enough room above the anchor: show the card below it
        if (topSpace < 0f) {
            ConstraintSet().apply {
                clone(binding.rootLayout)
                // The card's bottom edge is unhooked so that only its top is tied to the anchor, 8
                // dp below it.
                clear(binding.cardView.id, ConstraintSet.BOTTOM)
                connect(
                    binding.cardView.id,
                    ConstraintSet.TOP,
                    binding.anchorSpace.id,
                    ConstraintSet.BOTTOM,
                    fragment.dpToPxInt(8),
                )
                placeCardCentered(this, binding.anchorSpace, anchorRect, binding.cardView)
            }.applyTo(binding.rootLayout)
            CardArrow.drawHorizontalArrowDefault(
                card = binding.cardView,
                anchor = binding.anchorSpace,
            )
        } else {
            ConstraintSet().apply {
                clone(binding.rootLayout)
                // Mirror of the branch above: the top edge is unhooked and the card's bottom sits
                // 8 dp above the anchor.
                clear(binding.cardView.id, ConstraintSet.TOP)
                connect(
                    binding.cardView.id,
                    ConstraintSet.BOTTOM,
                    binding.anchorSpace.id,
                    ConstraintSet.TOP,
                    fragment.dpToPxInt(8),
                )
                placeCardCentered(this, binding.anchorSpace, anchorRect, binding.cardView)
            }.applyTo(binding.rootLayout)
            CardArrow.drawArrowDefault(
                card = binding.cardView,
                anchor = binding.anchorSpace,
            )
        }
    }
}
