/*
 * Shows animation layer view models in a RecyclerView, one data-bound row per layer, with DiffUtil
 * deciding which rows change when a new list is submitted. Each bind puts the layer and the view
 * lifecycle owner on the row binding, sends image and number taps to the listener, and observes
 * the layer's visibility icon and number LiveData. onViewRecycled removes those observers through
 * the owner kept on the binding, so a reused row stops updating for a layer it no longer shows.
 */
package ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.animation.viewmodel.AnimationLayerViewModel
import net.garvalor.norlalia.R
import net.garvalor.norlalia.ui.draw.animation.timeline.LayerOptionsCallbacks

internal class AnimationLayerAdapter(
    viewLifecycleOwner: LifecycleOwner,
    listener: LayerOptionsCallbacks
) : ListAdapter<AnimationLayerViewModel, RecyclerView.ViewHolder>(AnimationLayerDiffCallback()) {

    private val viewLifecycleOwner: LifecycleOwner = viewLifecycleOwner

    private val listener: AnimationLayerListener = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AnimationLayerViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.view_holder_animation_layer_option,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only AnimationLayerViewHolder
        // instances.
        holder as AnimationLayerViewHolder
        val layer = getItem(position)
        holder.binding.apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(layer)

            imageView.setOnClickListener {
                listener.onLayerSelected(layer)
            }
            numberView.setOnClickListener {
                listener.onLayerValueChanged(holder.binding.numberView, layer)
            }

            // Observers are added again on every bind; without the removal in onViewRecycled a
            // reused row would collect observers from every layer it once showed.
            layer.visibilityIcon.observe(viewLifecycleOwner) {
                holder.binding.imageView.setImageResource(it)
            }
            layer.layerNumber.observe(viewLifecycleOwner) {
                holder.binding.numberView.setNumber(it)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as AnimationLayerViewHolder
        super.onViewRecycled(holder)
        holder.binding.apply {
            val lifecycleOwner = lifecycleOwner
            // Cleanup runs only when the binding still holds an owner, because the observers were
            // registered against that owner.
            if (lifecycleOwner != null) {
                viewModel?.visibilityIcon?.removeObservers(lifecycleOwner)
                viewModel?.layerNumber?.removeObservers(lifecycleOwner)
                // The owner and view model are cleared only after the observer removal above, because
                // that removal reads both.
                setLifecycleOwner(null)
                setViewModel(null)
            }
        }
    }
}
