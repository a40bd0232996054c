/*
 * Does the same deferred placement as the flip menu, for RotateMenuDialogFragment's binding. Once
 * the root is laid out, it clones container's constraints and places card against space and
 * fragment.anchorRect. It then applies the constraints and draws the arrow.
 */
package toolmenu

import tooltip.placeCard
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import app.databinding3.AbstractRotateButtonsBinding
import ui.util.cardarrow.CardArrow

internal class RotateMenuLayoutListener(
    private val binding: AbstractRotateButtonsBinding,
    private val fragment: RotateMenuDialogFragment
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
        oldBottom: Int
    ) {
        // This is one-shot: unregistering here stops the constraint change below from triggering
        // this callback again and again.
        view.removeOnLayoutChangeListener(this)

        val constraintSet = ConstraintSet().also { set ->
            set.clone(binding.container)
        }

        val space = binding.space
        val anchorRect = fragment.anchorRect
        val card = binding.card
        // Taken inside the callback, when the card already has its measured width.
        val anchorViewWidth = card.width

        placeCard(constraintSet, space, anchorRect, card, anchorViewWidth)
        constraintSet.applyTo(binding.container)
        CardArrow.drawArrowDefault(card, space)
    }
}
