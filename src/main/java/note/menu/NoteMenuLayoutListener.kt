/*
 * Places the menu card once the dialog root has been laid out, for the case where onViewCreated
 * ran too early to measure the card. It repeats the fragment's placement: the card is constrained
 * below the anchor with a horizontal arrow when there is no room above, or above it with the
 * default arrow otherwise.
 */
package note.menu

import tooltip.placeCardCentered
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import app.databinding2.CardComposeBinding
import app.ui.dpToPx
import app.ui.dpToPxInt
import ui.util.cardarrow.CardArrow

internal class NoteMenuLayoutListener(
    private val fragment: NoteMenuDialogFragment,
    private val binding: CardComposeBinding
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removed first so the placement runs once; applyTo triggers another layout, which would
        // otherwise call back here again.
        view.removeOnLayoutChangeListener(this)

        // The card now has its measured height; a negative result means it plus the 32 dp margin
        // does not fit above the anchor top.
        val availableSpaceHeight = fragment.anchorViewRect.top - binding.cardView.height - fragment.dpToPx(32f)

        binding.rootLayout.apply {
            if (availableSpaceHeight < 0) {
                with(ConstraintSet()) {
                    clone(this@apply)
                    clear(binding.cardView.id, ConstraintSet.BOTTOM)
                    connect(binding.cardView.id, ConstraintSet.TOP, binding.anchorSpace.id, ConstraintSet.BOTTOM, fragment.dpToPxInt(8))
                    placeCardCentered(this, binding.anchorSpace, fragment.anchorViewRect, binding.cardView)
                    applyTo(this@apply)
                    CardArrow.drawHorizontalArrowDefault(binding.cardView, binding.anchorSpace)
                }
            } else {
                with(ConstraintSet()) {
                    clone(this@apply)
                    clear(binding.cardView.id, ConstraintSet.TOP)
                    // Dropping the top constraint before adding the bottom one keeps the card from
                    // being pinned on both sides of the anchor.
                    connect(binding.cardView.id, ConstraintSet.BOTTOM, binding.anchorSpace.id, ConstraintSet.TOP, fragment.dpToPxInt(8))
                    placeCardCentered(this, binding.anchorSpace, fragment.anchorViewRect, binding.cardView)
                    applyTo(this@apply)
                    CardArrow.drawArrowDefault(binding.cardView, binding.anchorSpace)
                }
            }
        }
    }
}
