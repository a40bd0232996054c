/*
 * Positions the help card beside the dialog's anchor rectangle after a layout pass: it clones the
 * container's constraints, passes them to placeCard with the anchor space, the anchor rect and the
 * card's measured width, applies them back, and then draws the card arrow.
 */
package toolmenu

import tooltip.placeCard
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import ui.util.cardarrow.CardArrow
import app.databinding3.HelpCardBinding

class AnchorLayoutListener(
    private val binding: HelpCardBinding,
    private val fragment: EditPaletteMenuDialog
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
        // Unregistered first, so the relayout that applyTo triggers does not run the placement
        // again.
        view.removeOnLayoutChangeListener(this)
        val set = ConstraintSet()
        set.clone(binding.container)
        val anchorView = binding.anchorSpace
        val anchorRect = fragment.anchorRect
        val targetView = binding.cardView
        val targetWidth = binding.cardView.width
        placeCard(
            set,
            anchorView,
            anchorRect,
            targetView,
            targetWidth
        )
        set.applyTo(binding.container)
        CardArrow.drawArrowDefault(targetView, anchorView)
    }
}
