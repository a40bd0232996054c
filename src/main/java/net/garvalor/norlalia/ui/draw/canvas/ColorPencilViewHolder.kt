/*
 * Binds one palette pencil. It widens the pencil view when its item is selected, passes the color
 * and selection state to that view, and reports clicks on the container together with the bound
 * view model.
 */
package net.garvalor.norlalia.ui.draw.canvas

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderColorPencilBinding

class ColorPencilViewHolder(val binding: ViewHolderColorPencilBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup?): ColorPencilViewHolder {
            return ColorPencilViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent?.context),
                    R.layout.view_holder_color_pencil,
                    parent,
                    false
                )
            )
        }
    }

    fun bind(viewModel: ColorPencilViewModel, itemClickListener: ((ColorPencilViewModel) -> Unit)?) {
        // Both branches rewrite the width from the current layout, so a recycled holder that was
        // selected before does not keep the wider size.
        if (viewModel.selected) {
            ConstraintSet().apply {
                clone(binding.container)
                constrainWidth(
                    binding.colorPencilView.id,
                    binding.root.resources.getDimensionPixelSize(R.dimen.selected_color_size)
                )
            }.applyTo(binding.container)
        } else {
            ConstraintSet().apply {
                clone(binding.container)
                constrainWidth(
                    binding.colorPencilView.id,
                    binding.root.resources.getDimensionPixelSize(R.dimen.color_size)
                )
            }.applyTo(binding.container)
        }
        binding.colorPencilView.apply {
            color = viewModel.color
            selectedColor = viewModel.selected
        }
        // The listener is replaced on every bind, so a click reports the item last bound to this
        // holder.
        binding.container.setOnClickListener { itemClickListener?.invoke(viewModel) }
        // Runs pending data-binding work now instead of on the next frame, so the row is current
        // before RecyclerView measures it.
        binding.executePendingBindings()
    }
}
