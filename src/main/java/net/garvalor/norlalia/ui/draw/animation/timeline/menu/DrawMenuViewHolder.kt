/*
 * Holds one menu row inflated from view_holder_draw_menu. create builds the row, and bind shows a
 * title and sends that same title back through the given callback when the text is clicked.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderDrawMenuBinding
import net.garvalor.norlalia.extension.setOnOneClickListener

/**
 * The private constructor means instances come only through create.
 */
class DrawMenuViewHolder private constructor(
    private val binding: ViewHolderDrawMenuBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(title: String, onClickListener: (String) -> Unit) {
        binding.titleTextView.text = title
        binding.titleTextView.setOnOneClickListener {
            onClickListener.invoke(title)
        }
    }

    companion object {

        fun create(parent: ViewGroup): DrawMenuViewHolder {
            // attachToRoot is false because RecyclerView adds the row view itself.
            val binding = DataBindingUtil.inflate<ViewHolderDrawMenuBinding>(
                LayoutInflater.from(parent.context),
                R.layout.view_holder_draw_menu,
                parent,
                false
            )
            return DrawMenuViewHolder(binding)
        }
    }
}
