/*
 * Lets DiffUtil treat two layer view models as the same row when their layerIndex matches, and as
 * unchanged only when they are equal by ==.
 */
package ui

import androidx.recyclerview.widget.DiffUtil
import app.animation.viewmodel.AnimationLayerViewModel

class AnimationLayerDiffCallback : DiffUtil.ItemCallback<AnimationLayerViewModel>() {

    override fun areItemsTheSame(oldItem: AnimationLayerViewModel, newItem: AnimationLayerViewModel): Boolean = oldItem.layerIndex == newItem.layerIndex

    override fun areContentsTheSame(oldItem: AnimationLayerViewModel, newItem: AnimationLayerViewModel): Boolean {
        return oldItem == newItem
    }
}
