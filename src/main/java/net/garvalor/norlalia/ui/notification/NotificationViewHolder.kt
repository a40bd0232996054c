/*
 * Wraps the data-bound layout for one notification row: createViewHolder inflates it, and bind
 * pushes a NotificationViewModel into the binding and colors the title by pin state.
 */
package net.garvalor.norlalia.ui.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderGlobalNotificationBinding

class NotificationViewHolder private constructor(val binding: ViewHolderGlobalNotificationBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * Inflates with attachToRoot false because RecyclerView attaches the row itself. Since the
         * constructor is private, this is the only way to build a holder.
         */
        fun createViewHolder(parent: ViewGroup?): NotificationViewHolder =
            NotificationViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent?.context),
                        R.layout.view_holder_global_notification,
                        parent,
                        false
                    )
            )
    }

    fun bind(viewModel: NotificationViewModel) {
        binding.viewModel = viewModel
        // The color is set on every bind, so a recycled row never keeps the previous row's pinned
        // color.
        binding.titleTextView.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                if (viewModel.isPinned) R.color.primary else R.color.text_black
            )
        )
    }
}
