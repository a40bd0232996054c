/*
 * Gives the grid each item's own spanSize by reading the item list of the RecyclerView's current
 * adapter, which must be a PresetColorAdapter whenever layout runs.
 */
package app.editcolor

import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.FragmentEditColorPresetBinding

internal class PresetSpanSizeLookup(
    val binding: FragmentEditColorPresetBinding,
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val viewModel =
            binding.recyclerView.adapter as PresetColorAdapter
        return viewModel.items[position].spanSize
    }
}
