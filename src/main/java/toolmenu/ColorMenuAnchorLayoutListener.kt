package toolmenu

import android.view.View
import androidx.activity.u_2
import androidx.constraintlayout.widget.ConstraintSet
import app.databinding3.SelectSelectionToolBinding

/**
 * Places the card against host.anchorRect on the first layout pass, once cardView.width has a real
 * value.
 */
class ColorMenuAnchorLayoutListener(
    val binding: SelectSelectionToolBinding,
    val host: SelectSelectionToolDialogFragment
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        indicatorView: View,
        i1: Int, i2: Int, i3: Int, i4: Int, i5: Int, i6: Int, i7: Int, i8: Int
    ) {

        // Removed first, so the placement runs once and not on every later layout.
        indicatorView.removeOnLayoutChangeListener(this)

        ConstraintSet().run {
            d(binding.rootLayout)
            u_2.P(this, binding.anchorSpace, host.anchorRect, binding.cardView, binding.cardView.width)
            a(binding.rootLayout)
        }
    }
}
