/*
 * Diff rules for frame items: two items count as the same when their hash codes are equal,
 * compared as decimal strings, and as unchanged when equals holds.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline.simple

import androidx.recyclerview.widget.DiffUtil

class FrameDiffCallback : DiffUtil.ItemCallback<AnimationSimpleFrameViewModel>() {
    override fun areContentsTheSame(
        oldItem: AnimationSimpleFrameViewModel,
        newItem: AnimationSimpleFrameViewModel
    ): Boolean = oldItem == newItem

    /**
     * Equal hash codes, such as 42 and 42, give equal strings, so DiffUtil treats the pair as one
     * item.
     */
    override fun areItemsTheSame(
        oldItem: AnimationSimpleFrameViewModel,
        newItem: AnimationSimpleFrameViewModel
    ): Boolean = oldItem.hashCode().toString() == newItem.hashCode().toString()
}
