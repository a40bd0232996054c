/*
 * Inflates the developer menu row through data binding and sends taps on its container to an
 * optional callback; create builds the holder for a parent, then bind attaches the listener.
 */
package net.garvalor.norlalia.ui.draw.mycanvas

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderDeveloperMenuBinding
import net.garvalor.norlalia.extension.setOnOneClickListener

class DeveloperMenuViewHolder private constructor(
    private val binding: ViewHolderDeveloperMenuBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(clickListener: (() -> Unit)? = null) {
        // With no callback passed, a tap on the container does nothing.
        binding.container.setOnOneClickListener {
            clickListener?.invoke()
        }
    }

    companion object {
        fun create(parent: ViewGroup): DeveloperMenuViewHolder {
            // Passing false here means the inflater does not attach the row; RecyclerView adds it
            // to the parent itself.
            val binding =
                DataBindingUtil.inflate<ViewHolderDeveloperMenuBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.view_holder_developer_menu,
                    parent,
                    false
                )
            return DeveloperMenuViewHolder(binding)
        }
    }
}
