/*
 * Inflates one canvas size row through data binding. It wires the row's text view so that a click
 * reports the bound item's size to the listener it is given.
 */
package net.garvalor.norlalia.ui.draw.createcanvas

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderCanvasSizeBinding
import net.garvalor.norlalia.extension.setOnOneClickListener

class CanvasSizeViewHolder(private val binding: ViewHolderCanvasSizeBinding)
    : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun createViewHolder(parent: ViewGroup?): CanvasSizeViewHolder {
            // Passing parent with attachToRoot false lets the RecyclerView add the row itself
            // while parent still supplies layout params.
            val binding = DataBindingUtil.inflate<ViewHolderCanvasSizeBinding>(
                    LayoutInflater.from(parent?.context),
                    R.layout.view_holder_canvas_size,
                    parent,
                    false)
            return CanvasSizeViewHolder(binding = binding)
        }
    }

    fun bind(viewModel: CanvasSizeViewModel, itemClickListener: ((Int) -> Unit)? = null) {
        binding.viewModel = viewModel
        // The click handler is replaced on every bind, so a recycled row reports its latest size.
        // A null listener makes clicks do nothing.
        binding.textView.setOnOneClickListener {
            itemClickListener?.invoke(viewModel.size)
        }
        // Applies the new viewModel at once rather than on the next frame, so a recycled row never
        // shows the previous size.
        binding.executePendingBindings()
    }
}
