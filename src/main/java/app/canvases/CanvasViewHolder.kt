package app.canvases

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.CanvasItemBinding

/**
 * Holds the binding so the adapter can reach the item's views without lookups.
 */
internal class CanvasViewHolder(val binding: CanvasItemBinding) : RecyclerView.ViewHolder(binding.root)
