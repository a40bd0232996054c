package net.garvalor.norlalia.ui.draw.animation.timeline.simple

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class AnimationSimpleFrameAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val listener: AnimationSimpleFrameAdapterListener
) : ListAdapter<AnimationSimpleFrameViewModel, AnimationSimpleFrameViewHolder>(
    object : DiffUtil.ItemCallback<AnimationSimpleFrameViewModel>() {
        /**
         * Matching by hashCode, which follows the flow holders and not their values, keeps a
         * frame's row when those values change. DiffUtil then rebinds the row instead of removing
         * and inserting it.
         */
        override fun areItemsTheSame(
            vm1: AnimationSimpleFrameViewModel,
            vm2: AnimationSimpleFrameViewModel
        ): Boolean {
            return vm1.hashCode().toString() == vm2.hashCode().toString()
        }

        override fun areContentsTheSame(
            vm1: AnimationSimpleFrameViewModel,
            vm2: AnimationSimpleFrameViewModel
        ): Boolean {
            return vm1 == vm2
        }
    }
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AnimationSimpleFrameViewHolder {
        // Every holder receives the same lifecycleOwner that the adapter was built with.
        return AnimationSimpleFrameViewHolder.create(lifecycleOwner, parent)
    }

    override fun onBindViewHolder(holder: AnimationSimpleFrameViewHolder, position: Int) {
        val animationSimpleFrameViewModel = getItem(position)
        holder.bind(animationSimpleFrameViewModel) {
            // Passes the clicked holder's row view together with the frame's view model.
            listener.onClickFrame(holder.itemView, it)
        }
    }
}
