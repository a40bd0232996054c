/*
 * A contract for building a TooltipDialogFragment anchored to a view inside a given
 * ConstraintLayout.
 */
package tooltip

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

interface TooltipFactory {
    fun createTooltip(
            context: Context,
            layout: ConstraintLayout,
            anchorView: View
    ): TooltipDialogFragment
}
