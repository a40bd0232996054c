package toolmenu

import android.view.View
import androidx.activity.u_2
import androidx.constraintlayout.widget.ConstraintSet
import app.databinding3.DialogFragmentPaletteColorMenuBinding
import ui.util.cardarrow.CardArrow

/**
 * Deferred placement for PaletteColorMenuDialog, used when its root was not yet laid out.
 */
class EditMenuAnchorLayoutListener(
    val binding: DialogFragmentPaletteColorMenuBinding,
    val host: PaletteColorMenuDialog
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        indicatorView: View,
        i1: Int, i2: Int, i3: Int, i4: Int, i5: Int, i6: Int, i7: Int, i8: Int
    ) {
        // Removed first, so the placement and arrow run once, on the first layout.
        indicatorView.removeOnLayoutChangeListener(this)

        ConstraintSet().run {
            d(binding.container)
            u_2.P(this, binding.anchorSpace, host.anchorRect, binding.cardView, binding.cardView.width)
            a(binding.container)
            // Drawn after the constraints are applied, so the arrow follows the placed card.
            CardArrow.drawArrowDefault(binding.cardView, binding.anchorSpace)
        }
    }
}
