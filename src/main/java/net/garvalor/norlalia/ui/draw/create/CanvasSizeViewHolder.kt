/*
 * Inflates and binds one data-bound row for a canvas size. createViewHolder inflates the layout
 * without attaching it to the parent. bind sets the view model on the binding and makes a tap on
 * the text view report the model's rectangle.
 */
package net.garvalor.norlalia.ui.draw.create

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderCanvasSizeBinding
import net.garvalor.norlalia.extension.setOnOneClickListener
import net.garvalor.norlalia.model.Rectangle

class CanvasSizeViewHolder(private val binding: ViewHolderCanvasSizeBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each bind replaces the click listener, so a recycled holder reports its latest model's
     * rectangle. With a null listener, taps do nothing.
     */
    fun bind(viewModel: CanvasSizeViewModel, itemClickListener: ((Rectangle) -> Unit)? = null) {
        binding.viewModel = viewModel
        binding.textView.setOnOneClickListener {
            itemClickListener?.invoke(viewModel.rectangle)
        }
        // Applies the binding now, so the row shows the new model right away and not on a later
        // frame.
        binding.executePendingBindings()
    }

    companion object {
        fun createViewHolder(parent: ViewGroup?): CanvasSizeViewHolder {
            return DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent?.context),
                R.layout.view_holder_canvas_size,
                parent,
                false,
            ).let { CanvasSizeViewHolder(it as ViewHolderCanvasSizeBinding) }
        }
    }
}
