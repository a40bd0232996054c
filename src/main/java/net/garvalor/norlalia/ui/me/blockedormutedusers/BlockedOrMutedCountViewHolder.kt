/*
 * Wraps the blocked-or-muted count row for a RecyclerView: create inflates the binding against the
 * parent, and bind hands the count view model to the binding.
 */
package net.garvalor.norlalia.ui.me.blockedormutedusers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.databinding.ViewHolderBlockedOrMutedCountBinding

class BlockedOrMutedCountViewHolder(
    private val binding: ViewHolderBlockedOrMutedCountBinding,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Passing false leaves attaching the inflated view to the RecyclerView.
         */
        fun create(parent: ViewGroup): BlockedOrMutedCountViewHolder {
            return BlockedOrMutedCountViewHolder(
                ViewHolderBlockedOrMutedCountBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    fun bind(viewModel: BlockedOrMutedCountViewModel) {
        binding.viewModel = viewModel
    }
}
