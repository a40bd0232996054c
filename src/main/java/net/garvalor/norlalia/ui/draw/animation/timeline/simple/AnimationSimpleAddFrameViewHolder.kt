/*
 * Holds one add-frame row inflated from view_holder_animation_simple_add_frame. create builds the
 * row, and bind makes a click anywhere on its container run the given callback.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline.simple

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderAnimationSimpleAddFrameBinding

class AnimationSimpleAddFrameViewHolder private constructor(
    private val binding: ViewHolderAnimationSimpleAddFrameBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        viewModel: AnimationSimpleAddFrameViewModel,
        addFrameClickListener: () -> Unit
    ) {
        // The listener is set again on every bind, so a recycled row calls the callback from its
        // latest bind.
        binding.container.setOnClickListener {
            addFrameClickListener()
        }
    }

    companion object {

        fun create(parent: ViewGroup): AnimationSimpleAddFrameViewHolder {

            // The row is inflated unattached because RecyclerView attaches the row view itself.
            val binding = DataBindingUtil.inflate<ViewHolderAnimationSimpleAddFrameBinding>(
                LayoutInflater.from(parent.context),
                R.layout.view_holder_animation_simple_add_frame,
                parent,
                false
            )

            return AnimationSimpleAddFrameViewHolder(binding)
        }

    }

}
