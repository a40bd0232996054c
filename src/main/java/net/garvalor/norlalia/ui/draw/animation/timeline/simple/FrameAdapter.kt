/*
 * Adapter for frames in the simple timeline. Each bind sets a click handler that passes the
 * holder's item view and the frame model to the FrameClickListener. It then starts a
 * main-dispatcher coroutine that collects the frame's cell list and rebuilds the layer container
 * from it. That collection lives in the holder's job, which is cancelled before a rebind, on
 * recycle, and on lifecycle destroy.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline.simple

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.LayerContainerBaseBinding2 as AnimationSimpleFrameBaseBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import layer.LayerViewModel
import net.garvalor.norlalia.R

class FrameAdapter(
    private val lifecycleOwner: LifecycleOwner,
    clickListener: FrameClickListener
) : ListAdapter<AnimationSimpleFrameViewModel, RecyclerView.ViewHolder>(FrameDiffCallback()) {

    private val clickListener: FrameClickListener = clickListener

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders always come from onCreateViewHolder, so the cast holds; any other type would
        // throw.
        holder as AnimationSimpleFrameViewHolder
        val viewModel = getItem(position)
        holder.binding.containerLayout.setOnClickListener {
            clickListener.onFrameClicked(holder.itemView, viewModel)
        }
        // Cancel first so a collection started for this holder's previous item can't keep writing
        // layers into the reused views.
        holder.job.cancel()
        holder.job = CoroutineScope(Dispatchers.Main).launch {
            // collectLatest drops an unfinished rebuild when a newer cell list arrives, so only
            // the latest list reaches setLayers.
            viewModel.frameViewModel.cellViewModels.collectLatest { cells ->
                // One layer per cell, shown with its timeline layer's visibility and opacity.
                holder.binding.layerContainerView.setLayers(cells.mapIndexed { index, cell ->
                    val layer = viewModel.animationLayerViewModels.getOrNull(index)
                    // getOrNull gives null past the end of the layer list: with 3 cells and 2
                    // timeline layers, the third cell gets new flows set to visible true and
                    // opacity 1f.
                    LayerViewModel(
                        MutableStateFlow(index),
                        cell.image,
                        layer?.isVisible ?: MutableStateFlow(true),
                        layer?.transparency ?: MutableStateFlow(1f),
                        cell.isActive,
                        MutableStateFlow(false),
                    )
                })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<AnimationSimpleFrameBaseBinding>(
            LayoutInflater.from(parent.context),
            R.layout.view_holder_animation_simple_frame,
            parent,
            false,
            null
        )

        // Passes the adapter's lifecycle owner so each holder can cancel its job when that
        // lifecycle is destroyed.
        return AnimationSimpleFrameViewHolder(lifecycleOwner, binding)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as AnimationSimpleFrameViewHolder
        super.onViewRecycled(holder)
        // Stops the collection once the holder is recycled, so it no longer updates views that are
        // off screen.
        holder.job.cancel()
    }
}
