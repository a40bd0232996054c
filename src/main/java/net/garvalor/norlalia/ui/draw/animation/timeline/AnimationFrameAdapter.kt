/*
 * Adapter for the frame rows of the animation timeline. Each row is inflated through data binding
 * with the shared lifecycle owner. Binding a row routes taps on the frame number and taps inside
 * the nested cell list to the callbacks. It then starts a Main-dispatcher job that runs
 * bindFrameCoroutines for that row. The job is cancelled on rebind and on recycle, so a reused
 * view stops receiving updates from its previous model.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import app.animation.viewmodel.AnimationCellViewModel
import app.animation.viewmodel.AnimationFrameViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.garvalor.norlalia.R

internal class AnimationFrameAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val callbacks: AnimationCellListener,
) : ListAdapter<AnimationFrameViewModel, AnimationFrameViewHolder>(AnimationFrameDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnimationFrameViewHolder {
        return AnimationFrameViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.view_holder_animation_frame,
                parent,
                false,
            ),
            lifecycleOwner,
        )
    }

    override fun onBindViewHolder(holder: AnimationFrameViewHolder, position: Int) {
        val model = getItem(position)
        val onFrameClick = { anchorView: View, viewModel: AnimationFrameViewModel ->
            callbacks.bindFrame(anchorView, viewModel)
        }
        val onCellClick = object : OnCellClickListener {
            override fun onCellClick(v: View, cellViewModel: AnimationCellViewModel) {
                // frameIndex.value is read when the tap happens, so the callback gets the frame's
                // index at that moment rather than at bind time.
                callbacks.bindCell(model.frameIndex.value, v, cellViewModel)
            }
        }
        // Forces any pending data-binding updates onto the views before the listeners are
        // attached.
        holder.binding.executePendingBindings()

        holder.binding.frameNumberView.setOnClickListener {
            onFrameClick(holder.itemView, model)
        }
        (holder.binding.recyclerView.adapter as AnimationTimelineAdapter).listener = onCellClick
        // The previous job must be cancelled before it is replaced. Otherwise the old collectors
        // would keep writing into this holder for the old model.
        holder.job.cancel()
        holder.job = CoroutineScope(Dispatchers.Main).launch {
            bindFrameCoroutines(this, model, holder)
        }
    }

    override fun onViewRecycled(holder: AnimationFrameViewHolder) {
        super.onViewRecycled(holder)
        // Stops the row's collectors once its view leaves the list.
        holder.job.cancel()
    }
}
