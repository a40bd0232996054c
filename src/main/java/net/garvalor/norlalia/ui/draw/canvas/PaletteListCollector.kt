/*
 * Applies each emitted palette list to the thumbnail recycler's ColorPaletteAdapter, then
 * recomputes that recycler's height within pasteLayout.
 */
package net.garvalor.norlalia.ui.draw.canvas

import actions.ActivityAction
import androidx.constraintlayout.widget.b_2
import kotlinx.coroutines.flow.FlowCollector
import net.garvalor.norlalia.draw.common.palette.ColorPaletteAdapter
import app.draw.palette.ColorPencilViewModel

internal class PaletteListCollector(
    private val activity: DrawActivity
) : FlowCollector<List<ColorPencilViewModel>> {
    override suspend fun emit(value: List<ColorPencilViewModel>) {
        // update data
        val adapter = activity.binding.thumbnailRecycler.adapter as ColorPaletteAdapter
        adapter.submitList(value, ActivityAction(activity, 8))

        // update the palette's height for the number of colors
        val constraintSet = b_2()
        constraintSet.d(activity.binding.pasteLayout)
        // The height depends on value.size, which counts every item including any placeholder, and
        // on whether the view model is previewing.
        val height = activity.computePaletteHeight(value.size, activity.viewModel.isPreviewing.value)
        constraintSet.g(activity.binding.thumbnailRecycler.id, height)
        constraintSet.a(activity.binding.pasteLayout)
    }
}
