/*
 * Wraps a data-binding row layout as a RecyclerView row whose container forwards every tap to a
 * caller-supplied callback. Rows are built only through create, and bind then attaches the
 * listener.
 */
package net.garvalor.norlalia.ui.draw.canvas.editpalette

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderAddDorsaVanBinding

class AddDorsaVanViewHolder private constructor(
    private val binding: ViewHolderAddDorsaVanBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(itemClickListener: () -> Unit) {
        binding.container.setOnClickListener { itemClickListener() }
    }

    companion object {

        fun create(parent: ViewGroup): AddDorsaVanViewHolder {
            // attachToParent is false because RecyclerView attaches the row itself; the parent
            // only lets layout params resolve.
            val binding = DataBindingUtil.inflate<ViewHolderAddDorsaVanBinding>(
                LayoutInflater.from(parent.context),
                R.layout.view_holder_add_my_palette,
                parent,
                false
            )
            return AddDorsaVanViewHolder(binding)
        }
    }
}
