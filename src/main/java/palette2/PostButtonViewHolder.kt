/*
 * Wraps the data-bound primary button layout; the adapter sets its click listener on bind.
 */
package palette2

import app.databinding2.PrimaryButtonBaseBinding

class PostButtonViewHolder(val binding: PrimaryButtonBaseBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)
