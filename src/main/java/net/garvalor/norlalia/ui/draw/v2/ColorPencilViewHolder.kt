/*
 * A holder that wraps an inflated color-pencil layout. bind shows the selection by changing the
 * pencil view's top margin rather than its selected flag. It also fixes the pencil's width to the
 * adapter's item width and sets its color, which redraws it.
 */
package net.garvalor.norlalia.ui.draw.v2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderColorPencilBinding
import net.garvalor.norlalia.extension.dp

class ColorPencilViewHolder(val binding: ViewHolderColorPencilBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: ColorPencilViewModel, itemWidth: Int) {
        binding.colorPencilView.apply {
            val params = layoutParams
            (params as? FrameLayout.LayoutParams)?.topMargin = if (viewModel.selected) {
                0
            } else {
                binding.root.dp(8)
            }
            params.width = itemWidth
            // The params are assigned back so the view picks up the new margin and width.
            layoutParams = params
        }

        binding.colorPencilView.pencilColor = viewModel.color
    }

    companion object {

        fun createViewHolder(parent: ViewGroup?): ColorPencilViewHolder {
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
}
