/*
 * DiffUtil callback for frame view models. Items match only when they are equal, and their
 * contents count as unchanged when their frameIndex fields are equal.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline

import androidx.recyclerview.widget.DiffUtil
import app.animation.viewmodel.AnimationFrameViewModel

class AnimationFrameDiffCallback : DiffUtil.ItemCallback<AnimationFrameViewModel>() {
    override fun areItemsTheSame(oldItem: AnimationFrameViewModel, newItem: AnimationFrameViewModel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: AnimationFrameViewModel, newItem: AnimationFrameViewModel): Boolean {
        return oldItem.frameIndex == newItem.frameIndex
    }
}
