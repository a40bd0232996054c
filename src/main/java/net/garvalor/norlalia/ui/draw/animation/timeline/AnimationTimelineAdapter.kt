/*
 * Feeds AnimationCellViewModel items to a RecyclerView of cells. Each bind wires a click that
 * reports through listener. It also starts a main-thread coroutine that collects the cell's image
 * flow into its ImageView. The holder's job field keeps that coroutine so it can be cancelled on
 * rebind, on recycle, or when the owner is destroyed.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding3.AbstractImageBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.garvalor.norlalia.R
import app.animation.viewmodel.AnimationCellViewModel

class AnimationTimelineAdapter(
    private val lifecycleOwner: LifecycleOwner
) : ListAdapter<AnimationCellViewModel, AnimationCellViewHolder>(CellDiffCallback()) {

    class CellDiffCallback : DiffUtil.ItemCallback<AnimationCellViewModel>() {
        override fun areItemsTheSame(oldItem: AnimationCellViewModel, newItem: AnimationCellViewModel): Boolean {
            // Identity is decided by equals on the view models.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: AnimationCellViewModel, newItem: AnimationCellViewModel): Boolean {
            // Contents count as unchanged when the two hashCode values match. Such items are then
            // not rebound.
            return "${oldItem.hashCode()}" == "${newItem.hashCode()}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnimationCellViewHolder {
        val binding = DataBindingUtil.inflate<AbstractImageBinding>(
            LayoutInflater.from(parent.context),
            R.layout.view_holder_animation_cell,
            parent,
            false
        )
        return AnimationCellViewHolder(lifecycleOwner, binding)
    }

    override fun onBindViewHolder(cellHolder: AnimationCellViewHolder, position: Int) {
        val cellViewModel = getItem(position)
        val cellSelection = CellSelectionLambda(this, cellHolder)
        // The click handler reads adapter.listener when tapped, so a listener set after binding is
        // still used.
        cellHolder.binding.rootLayout.setOnClickListener { cellSelection(cellViewModel) }
        // The earlier collection is cancelled first. Otherwise a reused holder could keep
        // receiving bitmaps from the cell it showed before.
        cellHolder.job.cancel()
        // collect runs until the flow ends or this Job is cancelled.
        cellHolder.job = CoroutineScope(Dispatchers.Main).launch {
            cellViewModel.image.collect { cellHolder.binding.imageView.setImageBitmap(it) }
        }
    }

    override fun onViewRecycled(holder: AnimationCellViewHolder) {
        super.onViewRecycled(holder)
        // A recycled holder stops collecting, so its off-screen ImageView gets no more updates.
        holder.job.cancel()
    }

    /**
     * While null, cell taps are ignored.
     */
    var listener: OnCellClickListener? = null
}
