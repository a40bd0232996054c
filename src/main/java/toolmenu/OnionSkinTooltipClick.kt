/*
 * Opens the onion skin tooltip dialog anchored to the help button's on-screen rectangle, shown
 * through the menu fragment's parent fragment manager.
 */
package toolmenu

import android.os.Bundle
import android.view.View
import app.databinding3.PenOptionsBaseBinding
import tooltip.OnionSkinTooltipDialogFragment
import tooltip.screenRect

class OnionSkinTooltipClick(
    private val binding: PenOptionsBaseBinding,
    private val fragment: ViewSettingsMenuDialogFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // The rect is read at click time, so it matches where the button is at that moment.
        val anchorRect = binding.onionSkinHelpButtonView.screenRect()
        val tooltip = OnionSkinTooltipDialogFragment().apply {
            setArguments(Bundle().apply {
                putParcelable("BUNDLE_KEY_ANCHOR_VIEW_RECT", anchorRect)
            })
        }
        tooltip.show(fragment.parentFragmentManager, "OnionSkinTooltipDialogFragment")
    }
}
