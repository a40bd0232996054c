/*
 * Inflates the add-frame cell layout through data binding and connects taps on its container to a
 * supplied callback. The constructor is private, so holders come only from create, and bind then
 * attaches the click action.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderAnimationAddFrameBinding

class AnimationAddFrameViewHolder private constructor(
    private val binding: ViewHolderAnimationAddFrameBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: AnimationAddFrameViewModel, addFrameClickListener: () -> Unit) {
        // The passed view model is not read, and each bind replaces the previous click listener on
        // the recycled view.
        binding.addContainer.setOnClickListener { addFrameClickListener() }
    }

    companion object {
        fun create(parent: ViewGroup): AnimationAddFrameViewHolder {
            val binding = DataBindingUtil.inflate<ViewHolderAnimationAddFrameBinding>(
                LayoutInflater.from(parent.context),
                R.layout.view_holder_animation_add_frame,
                parent,
                false
            )
            return AnimationAddFrameViewHolder(binding)
        }
    }
}
