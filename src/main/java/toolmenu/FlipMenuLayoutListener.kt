/*
 * Runs the deferred card placement for FlipMenuDialogFragment once the root view has been laid
 * out. It clones rootLayout's constraints and lets placeCard position the card against the anchor
 * rect. It then applies the constraints and draws the arrow between the card and anchorSpace.
 */
package toolmenu

import tooltip.placeCard
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import app.databinding3.FlipButtonsBaseBinding
import ui.util.cardarrow.CardArrow

internal class FlipMenuLayoutListener(
    private val binding: FlipButtonsBaseBinding,
    private val fragment: FlipMenuDialogFragment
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
        // Removing the listener first makes placement run only once. Left registered, it would
        // recompute on every later layout change, including the one that applyTo below causes.
        view.removeOnLayoutChangeListener(this)

        val constraintSet = ConstraintSet().also { set ->
            set.clone(binding.rootLayout)
        }

        val space = binding.anchorSpace
        val anchorRect = fragment.anchorRect.value
        val card = binding.cardView
        val anchorViewWidth = card.width

        placeCard(constraintSet, space, anchorRect, card, anchorViewWidth)
        constraintSet.applyTo(binding.rootLayout)
        CardArrow.drawArrowDefault(card, space)
    }
}
