/*
 * One-shot layout listener that, after the first layout change, places the card at the host's
 * current anchorRect value and then draws the card's arrow toward anchorSpace.
 */
package toolmenu

import tooltip.placeCard
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import app.databinding3.PenOptionsBaseBinding
import ui.util.cardarrow.CardArrow

class CombineMenuAnchorLayoutListener(
    val binding: PenOptionsBaseBinding,
    val host: ViewSettingsMenuDialogFragment
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        indicatorView: View,
        i1: Int, i2: Int, i3: Int, i4: Int, i5: Int, i6: Int, i7: Int, i8: Int
    ) {

        // Detached before the constraints are applied, so the layout pass that applyTo requests
        // does not call it again.
        indicatorView.removeOnLayoutChangeListener(this)

        ConstraintSet().run {
            clone(binding.container)
            placeCard(this, binding.anchorSpace, host.anchorRect.value, binding.cardView, binding.cardView.width)
            applyTo(binding.container)
            CardArrow.drawArrowDefault(binding.cardView, binding.anchorSpace)
        }
    }
}
