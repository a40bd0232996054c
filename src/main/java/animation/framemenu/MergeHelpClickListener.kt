/*
 * Merge help click handler: opens a one-message tooltip pointing at the icon's screen rectangle,
 * in the menu's child fragment manager so that it stays tied to the menu dialog.
 */
package animation.framemenu

import android.view.View
import app.databinding3.FrameSettingsBaseBinding
import tooltip.screenRect
import net.garvalor.norlalia.R
import tooltip.TooltipDialogFragment

class MergeHelpClickListener(private val fragment: AnimationLayerMenuDialogFragment, private val binding: FrameSettingsBaseBinding) : Function1<View, Unit> {
    override fun invoke(view: View) {
        TooltipDialogFragment.newInstance(
            listOf(fragment.getString(R.string.animation_merge_bottom_help)),
            emptyList(),
            binding.mergeBottomHelpButtonView.screenRect()
        ).show(fragment.childFragmentManager, "TooltipDialogFragment")
    }
}
