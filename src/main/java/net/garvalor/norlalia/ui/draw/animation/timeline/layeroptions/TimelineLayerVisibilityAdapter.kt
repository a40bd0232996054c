/*
 * Lists layer visibility rows, diffing them by layer index and binding each row to one shared
 * lifecycle owner and tap listener.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline.layeroptions

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class TimelineLayerVisibilityAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val listener: TimelineLayerVisibilityAdapterListener
) : ListAdapter<TimelineLayerVisibilityViewModel, TimelineLayerVisibilityViewHolder>(object :
    DiffUtil.ItemCallback<TimelineLayerVisibilityViewModel>() {

    /**
     * Rows count as the same item when they describe the same layer, even if their view models
     * were built anew.
     */
    override fun areItemsTheSame(
        oldItem: TimelineLayerVisibilityViewModel,
        newItem: TimelineLayerVisibilityViewModel
    ) = oldItem.layerIndex == newItem.layerIndex

    /**
     * Data-class equality compares the layer index and the visibility LiveData object, so a new
     * LiveData for the same layer makes the row rebind.
     */
    override fun areContentsTheSame(
        oldItem: TimelineLayerVisibilityViewModel,
        newItem: TimelineLayerVisibilityViewModel
    ) = oldItem == newItem
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TimelineLayerVisibilityViewHolder.create(parent)

    override fun onBindViewHolder(holder: TimelineLayerVisibilityViewHolder, position: Int) {
        val viewModel = getItem(position)
        holder.bind(lifecycleOwner, viewModel, listener)
    }
}
