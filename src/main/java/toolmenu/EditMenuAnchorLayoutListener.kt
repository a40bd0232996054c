/*
 * Deferred placement for PaletteColorMenuDialog: on the first layout change it places the card at
 * the host's anchorRect, using the card's now-measured width, and then draws its arrow.
 */
package toolmenu

import tooltip.placeCard
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import app.databinding3.DialogFragmentPaletteColorMenuBinding
import ui.util.cardarrow.CardArrow

class EditMenuAnchorLayoutListener(
    val binding: DialogFragmentPaletteColorMenuBinding,
    val host: PaletteColorMenuDialog
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        indicatorView: View,
        i1: Int, i2: Int, i3: Int, i4: Int, i5: Int, i6: Int, i7: Int, i8: Int
    ) {
        // Removing itself first makes this run only once, even though applyTo triggers another
        // layout.
        indicatorView.removeOnLayoutChangeListener(this)

        ConstraintSet().run {
            clone(binding.container)
            placeCard(this, binding.anchorSpace, host.anchorRect, binding.cardView, binding.cardView.width)
            applyTo(binding.container)
            CardArrow.drawArrowDefault(binding.cardView, binding.anchorSpace)
        }
    }
}
