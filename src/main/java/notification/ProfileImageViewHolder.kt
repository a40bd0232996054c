package notification

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.DotImageBinding

/**
 * Holds the binding for one profile image cell.
 */
class ProfileImageViewHolder(
    val binding: DotImageBinding
) : RecyclerView.ViewHolder(binding.root)
