/*
 * Feeds a RecyclerView the add-frame entries, building each holder through
 * AnimationAddFrameViewHolder.create and passing the constructor's callback to every bound holder.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class AnimationAddFrameAdapter(
    private val addFrameClickListener: () -> Unit
) : ListAdapter<AnimationAddFrameViewModel, AnimationAddFrameViewHolder>(
    object : DiffUtil.ItemCallback<AnimationAddFrameViewModel>() {
        /**
         * Identity comparison means a freshly built AnimationAddFrameViewModel never matches an
         * old one, so submitting new instances replaces rows instead of rebinding them.
         */
        override fun areItemsTheSame(oldItem: AnimationAddFrameViewModel, newItem: AnimationAddFrameViewModel) = oldItem === newItem
        override fun areContentsTheSame(oldItem: AnimationAddFrameViewModel, newItem: AnimationAddFrameViewModel) = oldItem == newItem
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnimationAddFrameViewHolder {
        return AnimationAddFrameViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: AnimationAddFrameViewHolder, position: Int) {
        val item: AnimationAddFrameViewModel = getItem(position)
        holder.bind(item, addFrameClickListener)
    }
}
