/*
 * Holds one frame row whose binding owns a vertical nested list of cells. That list is backed by
 * its own AnimationTimelineAdapter, which shares this row's lifecycle owner. Like the cell
 * holders, the row cancels its current Job when that owner is destroyed.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ViewHolderAnimationFrameBinding
import app.ui.dpToPxInt
import kotlinx.coroutines.Job
import net.garvalor.norlalia.viewcommon.view.SpacingItemDecoration
import org.koin.core.component.KoinComponent

class AnimationFrameViewHolder(
    val binding: ViewHolderAnimationFrameBinding,
    lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Starts as an unused Job. The destroy observer cancels whichever Job is assigned at that
     * moment.
     */
    var job: Job = Job()

    init {
        // Giving the binding a lifecycle owner lets it observe LiveData in the layout while that
        // owner is active.
        binding.lifecycleOwner = lifecycleOwner

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            // Each row gets a separate adapter built from the same owner. Cell holders created
            // under it therefore stop their image jobs on the same destroy event.
            adapter = AnimationTimelineAdapter(lifecycleOwner)
            // The spacing value comes from dpToPxInt(5) on this holder.
            val gap = this@AnimationFrameViewHolder.dpToPxInt(5)
            addItemDecoration(SpacingItemDecoration(gap, 0, 0, 0, 0, 1))
        }
        val lifecycle = lifecycleOwner.lifecycle
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    job.cancel()
                }
                else -> Unit
            }
        }
        lifecycle.addObserver(observer)
    }
}
