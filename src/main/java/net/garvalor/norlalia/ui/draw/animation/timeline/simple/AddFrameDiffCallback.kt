/*
 * Diff rules for add-frame items: the same item only when it is the same instance, and unchanged
 * when equals holds.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline.simple

import androidx.recyclerview.widget.DiffUtil

class AddFrameDiffCallback : DiffUtil.ItemCallback<AddFrameViewModel>() {
    override fun areContentsTheSame(
        oldItem: AddFrameViewModel,
        newItem: AddFrameViewModel
    ): Boolean = oldItem == newItem

    /**
     * A new AddFrameViewModel instance in a fresh list counts as a new item, even though equals
     * would match it.
     */
    override fun areItemsTheSame(
        oldItem: AddFrameViewModel,
        newItem: AddFrameViewModel
    ): Boolean = oldItem === newItem
}
