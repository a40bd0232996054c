/*
 * Defers placement of the onion-skin tooltip's card until its view has been laid out. On the first
 * layout change it applies a ConstraintSet cloned from the content container and adjusted by
 * placeCard, using the fragment's anchor rectangle and the card's measured width.
 */
package tooltip

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import app.databinding.CardSpaceBinding as DialogFragmentOnionSkinTooltipBinding

class AnchorLayoutListener(
        private val binding: DialogFragmentOnionSkinTooltipBinding,

        private val fragment: OnionSkinTooltipDialogFragment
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
        // The listener is removed first, so the placement runs once and not on every later layout.
        view.removeOnLayoutChangeListener(this)
        ConstraintSet().apply {
            clone(binding.contentContainer)
            placeCard(this, binding.anchorSpace, fragment.anchorRect, binding.cardView, binding.cardView.width)
        }.applyTo(binding.contentContainer)
    }
}
