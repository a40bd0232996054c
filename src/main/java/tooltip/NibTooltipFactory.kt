/*
 * Builds the nib-shape tooltip from one description line and two labelled 96x96 images. The anchor
 * view's bounds are converted into the given layout's coordinates and passed to
 * TooltipDialogFragment.newInstance, which supplies the default duration, margin and pixel-art
 * setting.
 */
package tooltip

import android.content.Context
import android.graphics.Rect
import android.util.Size
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import net.garvalor.norlalia.R

class NibTooltipFactory : TooltipFactory {
    override fun createTooltip(
            context: Context,
            layout: ConstraintLayout,
            anchorView: View
    ): TooltipDialogFragment {
        val texts = listOf(context.getString(R.string.nib_shape_description))
        val images = listOf(
                TooltipImage(R.drawable.nib_type_circle, Size(96, 96), R.string.nib_shape_circle),
                TooltipImage(R.drawable.nib_type_square, Size(96, 96), R.string.nib_shape_square)
        )
        // offsetDescendantRectToMyCoords shifts the empty Rect by the anchor's offset inside
        // layout, so only left and top carry information. The size is then added from the anchor
        // itself: an anchor at (40,100) measuring 48x48 gives Rect(40,100,88,148). This call
        // throws if anchorView is not a descendant of layout.
        val anchorRect = Rect().apply { layout.offsetDescendantRectToMyCoords(anchorView, this) }
                .run {
                    Rect(
                            left,
                            top,
                            left + anchorView.width,
                            top + anchorView.height,
                    )
                }
        return TooltipDialogFragment.newInstance(texts, images, anchorRect)
    }
}
