/*
 * Holds one picker cell. bind() shows the drawing's bitmap and passes a tap anywhere on the cell
 * to the optional callback. createViewHolder() inflates the cell layout through data binding
 * without attaching it to the parent, because RecyclerView adds the view itself.
 */
package net.garvalor.norlalia.ui.common.selectcanvasimage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderSelectCanvasImageBinding
import net.garvalor.norlalia.extension.setOnOneClickListener

class SelectCanvasImageViewHolder(val binding: ViewHolderSelectCanvasImageBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(viewModel: CanvasImageViewModel, itemClickListener: (() -> Unit)? = null) {
        binding.imageView.setImageBitmap(viewModel.image)

        itemView.setOnOneClickListener {
            // With no callback, the tap has no effect.
            itemClickListener?.invoke()
        }
    }

    companion object {
        fun createViewHolder(parent: ViewGroup?): SelectCanvasImageViewHolder {
            val binding: ViewHolderSelectCanvasImageBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent?.context), R.layout.view_holder_select_canvas_image, parent, false
                )
            return SelectCanvasImageViewHolder(binding)
        }
    }
}
