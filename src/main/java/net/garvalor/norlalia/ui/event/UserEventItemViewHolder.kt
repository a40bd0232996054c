/*
 * Binds one user event row through data binding and forwards taps on that row to an optional
 * listener.
 */
package net.garvalor.norlalia.ui.event

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.component.DotImageView
import net.garvalor.norlalia.databinding.ViewHolderUserEventItemBinding
import android.widget.TextView

class UserEventItemViewHolder(private val binding: ViewHolderUserEventItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(viewModel: UserEventViewModel, onClickItemListener: ((eventId: Int, imageView: DotImageView, titleTextView: TextView) -> Unit)?) {
        binding.viewModel = viewModel

        // The listener is set again on each bind, so a recycled row reports its current event id,
        // image view and title view. A null listener makes the tap do nothing.
        binding.root.setOnClickListener {
            onClickItemListener?.invoke(viewModel.id, binding.eventImageView, binding.eventTitleTextView)
        }
    }

    companion object {
        fun create(parent: ViewGroup): UserEventItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // The row is inflated with the parent's layout params but not attached, because
            // RecyclerView adds it itself.
            val binding = ViewHolderUserEventItemBinding.inflate(inflater, parent, false)
            return UserEventItemViewHolder(binding)
        }
    }
}
