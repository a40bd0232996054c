/*
 * Shows a single color as the background of a swatch view. Holders are built only through create,
 * which inflates view_holder_color without attaching it and leaves attachment to RecyclerView.
 */
package net.garvalor.norlalia.ui.draw.canvas

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderColorBinding

class ColorViewHolder private constructor(private val binding: ViewHolderColorBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): ColorViewHolder {
            return ColorViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.view_holder_color,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Only the background color is set, so each bind replaces the color a recycled holder showed
     * before.
     */
    fun bind(@ColorInt color: Int) {
        binding.colorView.setBackgroundColor(color)
    }
}
