/*
 * Wraps one blocked-or-muted user row: bind attaches a lifecycle owner and the view model, and the
 * row's button reports that row's user id to the caller.
 */
package net.garvalor.norlalia.ui.me.blockedormutedusers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.databinding.ViewHolderBlockedOrMutedUserBinding

class BlockedOrMutedUserViewHolder(
    private val binding: ViewHolderBlockedOrMutedUserBinding,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): BlockedOrMutedUserViewHolder =
            BlockedOrMutedUserViewHolder(
                ViewHolderBlockedOrMutedUserBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false)
            )
    }

    fun bind(
        viewModel: BlockedOrMutedUserItemViewModel,
        onClickButtonListener: (userId: Int) -> Unit,
    ) {
        binding.run {
            // A context that is not a LifecycleOwner casts to null, and the LiveData fields are
            // then left unobserved.
            lifecycleOwner = itemView.context as? LifecycleOwner
            binding.viewModel = viewModel
            // Each bind replaces the previous listener, so a recycled holder reports its current
            // user.
            button.setOnClickListener {
                onClickButtonListener(viewModel.userId)
            }
        }
    }
}
