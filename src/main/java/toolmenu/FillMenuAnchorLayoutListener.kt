/*
 * Waits for the fill menu's root view to be laid out, then places the card beside the fragment's
 * anchor rectangle and draws the card's arrow toward it.
 */
package toolmenu

import tooltip.placeCard
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import app.databinding3.BucketGradientBinding
import ui.util.cardarrow.drawArrowDefault

class FillMenuAnchorLayoutListener(
    private val binding: BucketGradientBinding,
    private val fragment: FillMenuDialogFragment,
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
        // Removed at once so the placement runs only on the first layout pass after the listener
        // is registered.
        view.removeOnLayoutChangeListener(this)
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.container)
        // Place the card against the anchor rect
        placeCard(
            constraintSet,
            binding.anchorSpace,
            fragment.anchorRectLazy.value,
            binding.cardView,
            binding.cardView.width,
        )
        constraintSet.applyTo(binding.container)
        binding.cardView.drawArrowDefault(binding.anchorSpace)
    }
}
