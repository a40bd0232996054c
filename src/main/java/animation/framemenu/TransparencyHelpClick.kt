/*
 * Opens a tooltip with the transparency help text, anchored to the on-screen bounds of the opacity
 * help button and shown on the layer menu's parent fragment manager.
 */
package animation.framemenu

import tooltip.screenRect
import databinding.AnimationFrameSettingsBinding
import net.garvalor.norlalia.R
import tooltip.TooltipDialogFragment

class TransparencyHelpClick(private val fragment: AnimationLayerMenuDialogFragment, private val binding: AnimationFrameSettingsBinding) : (android.view.View) -> kotlin.Unit {
  public override fun invoke(v: android.view.View) { val tipContent = listOf(fragment.getString(R.string.animation_transparency_help))

    // The second list is passed empty, and the anchor rectangle is read at click time, so it
    // matches where the button is then.
    TooltipDialogFragment.newInstance(tipContent, emptyList(), binding.opacityHelpButtonView.screenRect())
      .show(fragment.parentFragmentManager, "TooltipDialogFragment") }
}
