/*
 * Shows add-frame rows and binds every row to the single no-argument callback passed to the
 * constructor. The rows are built by AnimationSimpleAddFrameViewHolder.create.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline.simple

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class AnimationSimpleAddFrameAdapter(
    private val addFrameClickListener: () -> Unit
) : ListAdapter<AnimationSimpleAddFrameViewModel, AnimationSimpleAddFrameViewHolder>(
    object : DiffUtil.ItemCallback<AnimationSimpleAddFrameViewModel>() {
        override fun areItemsTheSame(
            oldItem: AnimationSimpleAddFrameViewModel,
            newItem: AnimationSimpleAddFrameViewModel
        ): Boolean {
            // Only the same instance matches, so a newly created model in a resubmitted list is
            // treated as a different item.
            return oldItem === newItem
        }

        override fun areContentsTheSame(
            oldItem: AnimationSimpleAddFrameViewModel,
            newItem: AnimationSimpleAddFrameViewModel
        ): Boolean {
            // This is only consulted for items already matched by identity, where this data class
            // equality holds.
            return oldItem == newItem
        }
    }
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AnimationSimpleAddFrameViewHolder {
        return AnimationSimpleAddFrameViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: AnimationSimpleAddFrameViewHolder, position: Int) {
        val animationSimpleAddFrameViewModel = getItem(position)
        holder.bind(animationSimpleAddFrameViewModel, addFrameClickListener)
    }

}
