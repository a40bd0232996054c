/*
 * Places the menu card beside the anchor once the dialog root has finished a layout pass. It does
 * the same work as the immediate path in MenuDialogFragment.onViewCreated, which attaches it only
 * when the root is not laid out yet. The card's measured height decides whether it sits above or
 * below the anchor space. The chosen constraints are then handed to placeCardCentered and
 * committed, and the matching arrow is drawn.
 */
package app.menu.ui

import tooltip.placeCardCentered
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import app.databinding2.CardComposeBinding
import app.ui.dpToPx
import app.ui.dpToPxInt
import ui.util.cardarrow.CardArrow

/**
 * Holds the fragment so it can read anchorRectArg and its density, and holds the binding whose
 * rootLayout, cardView and anchorSpace are constrained.
 */
internal class DialogLayoutChangeListener(
    private val dialog: MenuDialogFragment,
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
        // Unregisters first so placement runs once; without this, applyTo would request a new
        // layout, fire this callback again and rebuild the constraints on every pass.
        view.removeOnLayoutChangeListener(this)
        // Free space above the card in pixels: anchor top, minus card height, minus a 32dp margin.
        // Example: top 100, card 120, density 2 gives 100 - 120 - 64 = -84, so the card goes
        // below.
        val height = dialog.anchorRectArg.top -
            binding.cardView.height -
            dialog.dpToPx(32f)

        with(binding) {
            val anchorViewBounds = dialog.anchorRectArg
            // A negative value means the card plus margin would overflow above the anchor. The
            // card's bottom link is then replaced by a top link 8dp under anchorSpace, and the
            // horizontal arrow variant is drawn.
            if (height < 0f) {
                ConstraintSet().apply {
                    clone(rootLayout)
                    clear(cardView.id, ConstraintSet.BOTTOM)
                    connect(
                        cardView.id,
                        ConstraintSet.TOP,
                        anchorSpace.id,
                        ConstraintSet.BOTTOM,
                        dialog.dpToPxInt(8),
                    )
                    placeCardCentered(
                        this,
                        anchorSpace,
                        anchorViewBounds,
                        cardView,
                    )
                    applyTo(rootLayout)
                }
                CardArrow.drawHorizontalArrowDefault(cardView, anchorSpace)
            } else {
                ConstraintSet().apply {
                    clone(rootLayout)
                    clear(cardView.id, ConstraintSet.TOP)
                    connect(
                        cardView.id,
                        ConstraintSet.BOTTOM,
                        anchorSpace.id,
                        ConstraintSet.TOP,
                        dialog.dpToPxInt(8),
                    )
                    placeCardCentered(
                        this,
                        anchorSpace,
                        anchorViewBounds,
                        cardView,
                    )
                    applyTo(rootLayout)
                }
                CardArrow.drawArrowDefault(cardView, anchorSpace)
            }
        }
    }
}
