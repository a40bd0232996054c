/*
 * Row holder for a layer visibility list: create inflates the row layout, and bind points its data
 * binding at one view model and routes taps on the visibility icon to the listener.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline.layeroptions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderTimelineLayerVisibilityBinding

/**
 * Private constructor, so holders come only from create.
 */
class TimelineLayerVisibilityViewHolder private constructor(
    private val binding: ViewHolderTimelineLayerVisibilityBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        viewLifecycleOwner: LifecycleOwner,
        viewModel: TimelineLayerVisibilityViewModel,
        listener: TimelineLayerVisibilityAdapterListener
    ) {
        // The lifecycle owner lets the binding observe the view model's LiveData, so the icon
        // follows visibility changes.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.layerVisibleImageView.apply {
            // Replaced on every bind, so a recycled holder reports its current view model.
            setOnClickListener {
                listener.onClickLayerVisibilityView(viewModel)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): TimelineLayerVisibilityViewHolder {
            val binding =
                DataBindingUtil.inflate<ViewHolderTimelineLayerVisibilityBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.view_holder_timeline_layer_visibility,
                    parent,
                    false
                )
            return TimelineLayerVisibilityViewHolder(binding)
        }
    }
}
