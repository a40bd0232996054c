/*
 * Adapter for the timeline's add-frame cell. onCreateViewHolder inflates the add-frame layout into
 * an AddFrameViewHolder, and each bind wires that holder's add view to the callback given at
 * construction, so a tap reaches the caller with no arguments. Items are compared by
 * AddFrameDiffCallback.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline.simple

import textfield.setOnClick
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.AnimationAddBaseBinding
import net.garvalor.norlalia.R

class AddFrameAdapter(
    addFrameClickListener: () -> Unit
) : ListAdapter<AddFrameViewModel, RecyclerView.ViewHolder>(AddFrameDiffCallback()) {

    private val addFrameClickListener: () -> Unit = addFrameClickListener

    /**
     * Assumes every holder is an AddFrameViewHolder, as onCreateViewHolder makes; any other holder
     * would fail the cast with a ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AddFrameViewHolder
        val viewModel = getItem(position)
        val clickListener = addFrameClickListener
        // The handler is set through the textfield setOnClick extension each time the holder is
        // bound.
        holder.binding.addView.setOnClick {
            clickListener.invoke()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the holder's view itself.
        val binding = DataBindingUtil.inflate<AnimationAddBaseBinding>(
            LayoutInflater.from(parent.context),
            R.layout.view_holder_animation_simple_add_frame,
            parent,
            false,
            null
        )

        return AddFrameViewHolder(binding)
    }
}
