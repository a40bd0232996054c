/*
 * Holder for one frame in the simple timeline. It carries the frame binding and a coroutine job
 * that the adapter replaces on each bind, and an observer on the given lifecycle cancels whatever
 * job the holder holds when that lifecycle is destroyed.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline.simple

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.LayerContainerBaseBinding2 as AnimationSimpleFrameBaseBinding

import kotlinx.coroutines.Job

class AnimationSimpleFrameViewHolder(
    lifecycleOwner: LifecycleOwner,
    val binding: AnimationSimpleFrameBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * Starts as an idle job so the adapter can cancel it before the first bind.
     */
    var job: Job = Job()

    init {
        // The observer reads job when the event arrives, so it cancels the job current at that
        // moment, not the first one.
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> job.cancel()
                    else -> Unit
                }
            }
        })
    }
}
