/*
 * Places the shape menu card next to its anchor once layout has run, then lines up the arrow with
 * the card. It reads the anchor rectangle from the dialog fragment passed in and rewrites the
 * constraints of the container.
 */
package toolmenu

import tooltip.placeCard
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import app.databinding3.ShapeMenuBinding
import ui.util.cardarrow.CardArrow

internal class CardAnchorLayoutListener(
    private val binding: ShapeMenuBinding,
    private val viewModel: ShapeMenuDialogFragment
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
        // Removing itself first makes this listener run only once, so the layout that applyTo
        // triggers does not call it again.
        v.removeOnLayoutChangeListener(this)
        // カードの位置を反映
        ConstraintSet().apply {
            clone(binding.container)
            placeCard(
                this,
                binding.anchorSpace,
                viewModel.anchorRect,
                binding.cardView,
                binding.cardView.width
            )
            applyTo(binding.container)
            // 反映した状態で Arrow の位置を合わせる
            CardArrow.drawArrowDefault(binding.cardView, binding.anchorSpace)
        }
    }
}
