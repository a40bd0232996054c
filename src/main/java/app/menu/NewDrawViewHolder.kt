package app.menu

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ConstraintPairBinding

/**
 * Exposes the binding so the adapter can attach the new-draw click handler.
 */
class NewDrawViewHolder(
    val binding: ConstraintPairBinding
) : RecyclerView.ViewHolder(binding.root)
