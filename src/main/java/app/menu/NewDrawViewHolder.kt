/*
 * Holds the data-bound view of the new-draw cell, whose root becomes the item view.
 */
package app.menu

import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.databinding.ViewHolderNewDrawBinding

class NewDrawViewHolder(
    val binding: ViewHolderNewDrawBinding
) : RecyclerView.ViewHolder(binding.root)
