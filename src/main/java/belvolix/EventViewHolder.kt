/*
 * Holds a PrimaryButtonBinding2 and uses its root view as the item view.
 */
package belvolix

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.PrimaryButtonBinding2

class EventViewHolder(val binding: PrimaryButtonBinding2) : RecyclerView.ViewHolder(binding.root) {
}
