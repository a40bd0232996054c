/*
 * Lists menu titles as rows, diffs submitted string lists, and passes each tapped title to one
 * settable listener through DrawMenuViewHolder rows.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline.menu

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class DrawMenuAdapter : ListAdapter<String, DrawMenuViewHolder>(
    object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(
            item1: String,
            item2: String
        ): Boolean {
            // Only the same String instance matches, so an equal but separate string counts as a
            // removed and inserted row.
            return item1 === item2
        }

        override fun areContentsTheSame(
            item1: String,
            item2: String
        ): Boolean {
            return item1 == item2
        }
    }
) {

    var itemClickListener: ((String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawMenuViewHolder {
        return DrawMenuViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: DrawMenuViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item) {
            // The listener is read on each tap, so one set after binding still applies, and while
            // it is null, taps do nothing.
            itemClickListener?.invoke(it)
        }
    }
}
