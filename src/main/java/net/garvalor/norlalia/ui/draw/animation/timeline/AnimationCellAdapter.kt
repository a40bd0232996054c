/*
 * Binds animation cell view models to holders that observe them through the given LifecycleOwner.
 * Cell taps go to an optional listener along with the tapped item view, and the view model's id
 * decides row identity.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class AnimationCellAdapter(
    private val lifecycleOwner: LifecycleOwner
) : ListAdapter<AnimationCellViewModel, AnimationCellViewHolder>(
    object : DiffUtil.ItemCallback<AnimationCellViewModel>() {
        override fun areItemsTheSame(vm1: AnimationCellViewModel, vm2: AnimationCellViewModel) = vm1.id == vm2.id
        override fun areContentsTheSame(vm1: AnimationCellViewModel, vm2: AnimationCellViewModel) = vm1 == vm2
    }
) {

    // This is read when a tap happens, so it can be set or changed after binding, and taps are
    // ignored while it is null.
    var listener: AnimationFrameAdapterListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnimationCellViewHolder {
        return AnimationCellViewHolder.create(lifecycleOwner, parent)
    }

    override fun onBindViewHolder(holder: AnimationCellViewHolder, position: Int) {
        val item: AnimationCellViewModel = getItem(position)
        holder.bind(item) { cellViewModel ->
            this.listener?.onClickCell(holder.itemView, cellViewModel)
        }
    }
}
