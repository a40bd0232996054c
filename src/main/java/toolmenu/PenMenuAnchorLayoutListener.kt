/*
 * Positions the pen menu card beside the anchor rectangle after a layout pass, for the case where
 * the fragment's views had not been laid out yet when it was created.
 */
package toolmenu

import android.view.View
import tooltip.placeCard
import androidx.constraintlayout.widget.ConstraintSet
import ui.util.cardarrow.drawArrowDefault
import app.databinding3.PenSettingsBaseBinding

class PenMenuAnchorLayoutListener(
    private val binding: PenSettingsBaseBinding,
    private val fragment: PenMenuDialogFragment
) : View.OnLayoutChangeListener {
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
        // Runs once after the first layout, then positions the card at the anchor
        v.removeOnLayoutChangeListener(this)
        // The set starts as a copy of the layout's current constraints, is edited by placeCard and
        // is then written back; cardView.width only holds a real size after layout.
        ConstraintSet().apply {
            clone(binding.penSettingsLayout)
            placeCard(this,
                binding.anchorSpace,
                fragment.anchorRect,
                binding.cardView,
                binding.cardView.width
            )
            applyTo(binding.penSettingsLayout)
        }
        binding.cardView.drawArrowDefault(binding.anchorSpace)
    }
}
