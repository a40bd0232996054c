/*
 * Wraps an item binding and uses its root view as the RecyclerView item view.
 */
package app.canvases

import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.databinding.ViewHolderDeveloperMenuBinding as CanvasItemBinding

internal class CanvasViewHolder(val binding: CanvasItemBinding) : RecyclerView.ViewHolder(binding.root)
