/*
 * Holds one inflated global-notification row. bind hands the item to the data binding through
 * binding.viewModel and sets the title colour in code from isPinned. The constructor is private,
 * so instances are created only through createViewHolder.
 */
package net.garvalor.norlalia.ui.notification

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderGlobalNotificationBinding

class GlobalNotificationViewHolder private constructor(
    val binding: ViewHolderGlobalNotificationBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun createViewHolder(parent: ViewGroup?): GlobalNotificationViewHolder {
            val inflateView = LayoutInflater.from(parent?.context)
            val binding = DataBindingUtil.inflate<ViewHolderGlobalNotificationBinding>(
                inflateView,
                R.layout.view_holder_global_notification,
                parent,
                false
            )
            return GlobalNotificationViewHolder(binding)
        }
    }

    fun bind(viewModel: GlobalNotificationViewModel) {
        binding.viewModel = viewModel
        // Both branches set a colour on every bind, so a recycled row that showed a pinned item
        // does not keep the primary colour for an unpinned one.
        binding.titleTextView.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                if (viewModel.isPinned) R.color.primary else R.color.text_black
            )
        )
    }
}
