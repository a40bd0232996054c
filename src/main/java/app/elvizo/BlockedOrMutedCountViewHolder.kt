/*
 * Wraps an inflated count-row binding in a RecyclerView view holder. Callers build it through
 * create, which inflates the layout against the parent view.
 */
package app.elvizo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ViewHolderBlockedOrMutedCountBinding

class BlockedOrMutedCountViewHolder(val binding: ViewHolderBlockedOrMutedCountBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val TYPE = 0

        fun create(parent: ViewGroup): BlockedOrMutedCountViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Passing false keeps the view unattached, because RecyclerView adds item views
            // itself. The parent still supplies the layout params.
            val binding = ViewHolderBlockedOrMutedCountBinding.inflate(inflater, parent, false)

            return BlockedOrMutedCountViewHolder(binding)
        }
    }
}
