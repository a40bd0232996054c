/*
 * A holder that shows a single color as the background of an inflated view. create inflates the
 * layout, and bind sets the color.
 */
package net.garvalor.norlalia.ui.draw.v2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderColorBinding

class ColorViewHolder private constructor(private val binding: ViewHolderColorBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): ColorViewHolder {
            // attachToRoot is false so RecyclerView can attach the view itself.
            return ColorViewHolder(DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.view_holder_color,
                    parent,
                    false
            ))
        }
    }

    fun bind(color: Int) {
        // The int is taken as an ARGB color, as in ColorMap and ColorPalette.
        binding.colorView.setBackgroundColor(color)
    }

}
