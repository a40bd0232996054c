/*
 * Opens a color picker for the animation background when invoked. Being a (View) -> Unit, an
 * instance can be passed wherever a click lambda is expected.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline

import android.graphics.Color
import android.view.View
import app.colorselect.SelectColorDialogFragment
import tooltip.screenRect
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DPPalette

class BackgroundColorClickHandler(
    private val fragment: AnimationTimelineFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The palette gets Color.TRANSPARENT appended as its last color, and the current
        // background color and the color pencil view's screen rectangle are passed along. The
        // binding must be non-null here, or !! throws.
        SelectColorDialogFragment.newInstance(
            "",
            fragment.getString(R.string.background_color),
            null,
            DPPalette.create(fragment.animationViewModel.palette.value.colors + intArrayOf(Color.TRANSPARENT)),
            fragment.animationViewModel.backgroundColor.value,
            fragment.binding!!.colorPencilView.screenRect()
        ).show(fragment.childFragmentManager, "SelectDrawColorDialogFragment")
    }
}
