/*
 * Compares layer rows for list diffing: every old and new pair counts as the same item, and their
 * contents match only when LayerViewModel equality says so.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

import androidx.recyclerview.widget.DiffUtil
import layer.LayerViewModel

class LayerDiffCallback :
    DiffUtil.ItemCallback<LayerViewModel>() {
    override fun areItemsTheSame(oldItem: LayerViewModel, newItem: LayerViewModel): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: LayerViewModel, newItem: LayerViewModel): Boolean {
        return oldItem == newItem
    }
}
