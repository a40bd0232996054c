/*
 * Keeps a row's data binding so the adapter can reach its views.
 */
package requestbox

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.AbstractListItemBinding

class RequestBoxRequestViewHolder(val binding: AbstractListItemBinding) : RecyclerView.ViewHolder(binding.root)
