/*
 * Shows a help tooltip for the always-display-palette setting on click, with one description
 * string and one image. It is anchored to the help button's rectangle and shown through the
 * fragment's child fragment manager.
 */
package app.draw

import android.util.Size
import android.view.View
import app.support.toRect
import net.garvalor.norlalia.R
import tooltip.TooltipDialogFragment
import tooltip.TooltipImage

class AlwaysDisplayPaletteTooltipListener(private val fragment: DrawSettingsFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        // The anchor rectangle is computed from the help button view on each click, so the tooltip
        // lines up with the button's current position.
        TooltipDialogFragment.newInstance(
            messageTextList = listOf(fragment.getString(R.string.always_display_palette_description)),
            messageImageList = listOf(
                TooltipImage(
                    R.drawable.always_display_palette,
                    Size(200, 173),
                    0
                )
            ),
            anchorRect = fragment.binding.isAlwaysDisplayPaletteHelpButtonView.toRect(),
            displayTime = 10
        ).show(fragment.childFragmentManager, "TooltipDialogFragment")
    }
}
