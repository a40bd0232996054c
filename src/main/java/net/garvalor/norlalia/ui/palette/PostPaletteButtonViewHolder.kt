/*
 * Row holder for the post-palette button: create inflates its binding without attaching it to the
 * parent, since RecyclerView attaches rows itself, and bind wires the container's click to a
 * callback.
 */
package net.garvalor.norlalia.ui.palette

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.databinding.ViewHolderPostPaletteButtonBinding

class PostPaletteButtonViewHolder private constructor(
    val binding: ViewHolderPostPaletteButtonBinding,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup) = PostPaletteButtonViewHolder(
            ViewHolderPostPaletteButtonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    fun bind(onClickPostPaletteButtonListener: (() -> Unit)?) {
        binding.postPaletteButtonContainer.setOnClickListener {
            // A null listener leaves the row clickable but doing nothing; each bind replaces the
            // previous listener.
            onClickPostPaletteButtonListener?.invoke()
        }
    }
}
