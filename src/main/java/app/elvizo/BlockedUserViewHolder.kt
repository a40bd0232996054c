/*
 * View holder for a user row: create inflates the binding, and bind attaches an item and sends
 * button taps to a callback with that item's user id.
 */
package app.elvizo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ViewHolderBlockedOrMutedUserBinding

class BlockedUserViewHolder(val binding: ViewHolderBlockedOrMutedUserBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: BlockedUserItem, onClickButtonListener: (Int) -> Unit) {
        binding.run {
            // Data binding only observes the item's LiveData fields when a lifecycle owner is set.
            // The safe cast gives null if the context is not a LifecycleOwner.
            lifecycleOwner = itemView.context as? LifecycleOwner
            setViewModel(item)
            // The listener is replaced on each bind, so a recycled holder reports the id of its
            // current item.
            primaryButton.setOnClickListener { onClickButtonListener(item.userId) }
        }
    }

    companion object {
        const val TYPE = 0

        fun create(parent: ViewGroup): BlockedUserViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ViewHolderBlockedOrMutedUserBinding.inflate(inflater, parent, false)
            return BlockedUserViewHolder(binding)
        }
    }
}
