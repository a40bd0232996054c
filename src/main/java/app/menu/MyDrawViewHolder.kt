package app.menu

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ImageInfoBinding

/**
 * Exposes the binding so the adapter can set the item, lifecycle owner and click handlers.
 */
class MyDrawViewHolder(
    val binding: ImageInfoBinding
) : RecyclerView.ViewHolder(binding.root)
