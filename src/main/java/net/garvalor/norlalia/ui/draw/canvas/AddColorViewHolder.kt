/*
 * Row holder for the add-color entry of a RecyclerView list: create inflates view_holder_add_color
 * through data binding, and the init block paints the pencil view white once per holder.
 */
package net.garvalor.norlalia.ui.draw.canvas

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderAddColorBinding

class AddColorViewHolder private constructor(private val binding: ViewHolderAddColorBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.colorPencilView.setColor(Color.WHITE)
    }

    companion object {
        fun create(parent: ViewGroup): AddColorViewHolder {
            val binding = DataBindingUtil.inflate<ViewHolderAddColorBinding>(
                LayoutInflater.from(parent.context),
                R.layout.view_holder_add_color,
                parent,
                false,
            )
            return AddColorViewHolder(binding)
        }
    }
}
