/*
 * Keeps the pencil binding so the adapter can restyle the cell on each bind.
 */
package app.draw.palette

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ColorPencilLayoutBindingBase

internal class ColorPencilViewHolder(val binding: ColorPencilLayoutBindingBase) : RecyclerView.ViewHolder(binding.root)
