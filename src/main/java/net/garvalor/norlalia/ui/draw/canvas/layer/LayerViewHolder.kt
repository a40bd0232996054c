/*
 * Holds one layer row's binding and a coroutine Job that is cancelled when the given lifecycle
 * owner is destroyed.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.LayerItemBinding
import jobs.JobFactory
import kotlinx.coroutines.Job

class LayerViewHolder(
    val binding: LayerItemBinding,
    lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A var, so the Job stored when ON_DESTROY arrives is the one cancelled; any Job replaced
     * before then is not cancelled by this observer.
     */
    var jobHandle: Job = JobFactory.create()

    init {
        // The observer stays registered for the owner's whole lifecycle and ignores every event
        // except ON_DESTROY.
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    jobHandle.cancel()
                }
                else -> { /* No action needed for other lifecycle events */ }
            }
        })
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
