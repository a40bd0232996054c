package note.menu

import android.view.View
import androidx.activity.u_2
import androidx.constraintlayout.widget.ConstraintSet
import app.databinding2.CardComposeBinding
import app.ui.dpToPxFragment
import app.ui.dpToPxIntFragment
import ui.util.cardarrow.drawArrowDefault
import ui.util.cardarrow.drawHorizontalArrowDefault

/**
 * Places the card after the root is laid out, by the same rules as
 * NoteMenuDialogFragment.onViewCreated.
 */
internal class NoteMenuLayoutListener(
    private val fragment: NoteMenuDialogFragment,
    private val binding: CardComposeBinding
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removed first so placement runs only on the first layout change. applyTo requests
        // another layout, which must not run this again.
        view.removeOnLayoutChangeListener(this)

        // Negative means no room above the anchor, so the card goes below it.
        val availableSpaceHeight = fragment.anchorViewRect.top - binding.cardView.height - fragment.dpToPxFragment(32f)

        binding.container.apply {
            if (availableSpaceHeight < 0) {
                with(ConstraintSet()) {
                    clone(this@apply)
                    clear(binding.cardView.id, ConstraintSet.BOTTOM)
                    connect(binding.cardView.id, ConstraintSet.TOP, binding.anchorSpace.id, ConstraintSet.BOTTOM, dpToPxIntFragment(8, fragment))
                    u_2.Q(this, binding.anchorSpace, fragment.anchorViewRect, binding.cardView)
                    applyTo(this@apply)
                    drawHorizontalArrowDefault(binding.cardView, binding.anchorSpace)
                }
            } else {
                with(ConstraintSet()) {
                    clone(this@apply)
                    clear(binding.cardView.id, ConstraintSet.TOP)
                    connect(binding.cardView.id, ConstraintSet.BOTTOM, binding.anchorSpace.id, ConstraintSet.TOP, dpToPxIntFragment(8, fragment))
                    u_2.Q(this, binding.anchorSpace, fragment.anchorViewRect, binding.cardView)
                    applyTo(this@apply)
                    drawArrowDefault(binding.cardView, binding.anchorSpace)
                }
            }
        }
    }
}
