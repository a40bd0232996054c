/*
 * Finishes TooltipDialogFragment's card placement after the root layout first lays out, repeating
 * the fragment's own immediate path. The listener unregisters itself, then checks whether the card
 * plus 32dp fits above the anchor's top. If it fits, the card's bottom is connected to the
 * anchor's top with the fragment's margin, then placed with placeCard and drawn with
 * CardArrow.drawArrow. If it does not fit, the card is moved below the anchor, placed with
 * placeCardCentered and drawn with drawHorizontalArrow.
 */
package tooltip

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import ui.util.cardarrow.CardArrow
import net.garvalor.norlalia.R
import app.databinding.CardTextsImagesBinding as DialogFragmentTooltipBinding
import app.ui.dpToPx
import app.ui.dpToPxInt

class TooltipAnchorLayoutListener(
        private val tooltipFragment: TooltipDialogFragment,
        private val binding: DialogFragmentTooltipBinding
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
        view.removeOnLayoutChangeListener(this)
        // This is the card's would-be top in pixels. For example, an anchor top of 300, a card
        // height of 200 and 32dp = 84px give 16, so the card goes above. An anchor top of 250
        // gives -34, so the card goes below.
        val cardViewTop = tooltipFragment.anchorRect.top - binding.cardView.height - tooltipFragment.dpToPx(32f)
        val anchorRect = tooltipFragment.anchorRect
        if (cardViewTop < 0) {
            ConstraintSet().apply {
                clone(binding.rootLayout)
                // The existing bottom link is cleared first, or the card would stay tied to the
                // anchor's top while also being connected below it.
                clear(binding.cardView.id, ConstraintSet.BOTTOM)
                connect(binding.cardView.id, ConstraintSet.TOP, binding.anchorSpace.id, ConstraintSet.BOTTOM, tooltipFragment.dpToPxInt(tooltipFragment.margin))
                placeCardCentered(this, binding.anchorSpace, anchorRect, binding.cardView)
            }.applyTo(binding.rootLayout)
            CardArrow.drawHorizontalArrow(
                    binding.cardView,
                    binding.anchorSpace,
                    ContextCompat.getColor(tooltipFragment.requireContext(), R.color.mono00_alpha80))
        } else {
            ConstraintSet().apply {
                clone(binding.rootLayout)
                // The margin is stored in dp and converted to pixels here.
                connect(binding.cardView.id, ConstraintSet.BOTTOM, binding.anchorSpace.id, ConstraintSet.TOP, tooltipFragment.dpToPxInt(tooltipFragment.margin))
                placeCard(this, binding.anchorSpace, anchorRect, binding.cardView, binding.cardView.width)
            }.applyTo(binding.rootLayout)
            CardArrow.drawArrow(
                    binding.cardView,
                    binding.anchorSpace,
                    ContextCompat.getColor(tooltipFragment.requireContext(), R.color.mono00_alpha80))
        }
    }
}
