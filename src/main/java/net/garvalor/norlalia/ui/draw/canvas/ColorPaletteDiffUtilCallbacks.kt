/*
 * Tells ListAdapter how to diff palette items. Items match on view type alone, so any two pencils
 * count as the same item, and a changed color or selection counts as a content change, not a move.
 * Other kinds of item match on view type alone.
 */
package net.garvalor.norlalia.ui.draw.canvas

import androidx.recyclerview.widget.DiffUtil
import net.garvalor.norlalia.ui.common.AdapterItemViewModel

class ColorPaletteDiffUtilCallbacks : DiffUtil.ItemCallback<AdapterItemViewModel>() {

    override fun areItemsTheSame(oldItem: AdapterItemViewModel, newItem: AdapterItemViewModel): Boolean {
        return oldItem.viewType == newItem.viewType
    }

    override fun areContentsTheSame(oldItem: AdapterItemViewModel, newItem: AdapterItemViewModel): Boolean {
        return if (oldItem is ColorPencilViewModel && newItem is ColorPencilViewModel) {
            oldItem.color == newItem.color && oldItem.selected == newItem.selected
        } else {
            oldItem.viewType == newItem.viewType
        }
    }
}
