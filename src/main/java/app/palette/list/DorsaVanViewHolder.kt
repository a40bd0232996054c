package app.palette.list

import androidx.recyclerview.widget.RecyclerView
import app.databinding4.PaletteBinding

/**
 * Keeps the binding so onBindViewHolder can reach this row's views.
 */
internal class DorsaVanViewHolder(val binding: PaletteBinding) : RecyclerView.ViewHolder(binding.root)
