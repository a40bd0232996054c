/*
 * Places the cell menu's card beside its anchor rectangle after the view has been laid out, for
 * the case where the fragment cannot do it when the view is created. It copies the container's
 * constraints into a set, lets placeCard adjust them using the card's measured width, applies them
 * back and draws the arrow toward the anchor space.
 */
package animation.framemenu

import tooltip.placeCard
import androidx.constraintlayout.widget.ConstraintSet
import ui.util.cardarrow.CardArrow.drawArrowDefault
import app.databinding3.AbstractCardBinding

class CellAnchorLayoutListener(private val binding: AbstractCardBinding, private val fragment: CellMenuDialogFragment) : android.view.View.OnLayoutChangeListener {
  override fun onLayoutChange(v: android.view.View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
    // Removed first so placement runs only on the first layout change after registration.
    v.removeOnLayoutChangeListener(this)
    val set = ConstraintSet()
      .apply { clone(binding.container) }
    // The card width is read here because a view has no measured width before layout, when it
    // would read as zero.
    placeCard(set, binding.anchorSpace, fragment.anchorRect, binding.cardView, binding.cardView.width)
    set.applyTo(binding.container)
    drawArrowDefault(binding.cardView, binding.anchorSpace)
  }
}
