/*
 * Holds one timeline cell's binding and the Job that updates its image. That Job is cancelled when
 * the given lifecycle reaches ON_DESTROY.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.AbstractImageBinding
import kotlinx.coroutines.Job

class AnimationCellViewHolder(
    lifecycleOwner: LifecycleOwner,
    val binding: AbstractImageBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Starts as an unused Job, and the adapter replaces it on each bind. The observer cancels
     * whichever Job is current when destroy arrives.
     */
    var job: Job = Job()

    init {
        val lifecycle = lifecycleOwner.lifecycle
        val observer =
            LifecycleEventObserver { _, event ->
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
