/*
 * Click handler that opens a color selection dialog titled for the background color, built from
 * the view model's palette and its selected color.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

import android.view.View
import app.colorselect.SelectColorDialogFragment
import support.ViewRects
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DPPalette

class BackgroundColorPickerHandler(val fragment: CanvasLayersFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // The palette gets one extra color appended after the view model's colors. The binding is
        // force-unwrapped for the anchor rect, so this must run while the fragment's view exists.
        SelectColorDialogFragment.newInstance(
            "",
            title = fragment.getString(R.string.background_color),
            null,
            palette =
                DPPalette.create(
                    fragment.viewModel.palette.value.colors + 0x00000000,
                ),
            initialColor = fragment.viewModel.selectedColor.value,
            callerViewCenter = ViewRects.rectOf(fragment.binding!!.currentBackgroundColorView),
        ).show(fragment.childFragmentManager, "SelectDrawColorDialogFragment")
    }
}
