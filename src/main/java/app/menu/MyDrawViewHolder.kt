/*
 * Holds the data-bound view of one saved draw cell, whose root becomes the item view.
 */
package app.menu

import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.databinding.ViewHolderMyDrawBinding

class MyDrawViewHolder(
    val binding: ViewHolderMyDrawBinding
) : RecyclerView.ViewHolder(binding.root)
