/*
 * Binds one warning row through data binding and forwards taps on its container as the row's
 * workId. create inflates the row layout unattached and leaves attaching it to RecyclerView.
 */
package net.garvalor.norlalia.ui.me.warning

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderUserWarningBinding
import net.garvalor.norlalia.extension.setOnOneClickListener

class UserWarningViewHolder(val binding: ViewHolderUserWarningBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        viewModel: UserWarningViewModel,
        itemClickListener: ((workId: Int) -> Unit)? = null
    ) {
        binding.viewModel = viewModel
        // Each bind replaces the container's listener, so a recycled row reports the workId of the
        // model it was last bound to, not an earlier one.
        binding.container.setOnOneClickListener {
            itemClickListener?.invoke(viewModel.workId)
        }
    }

    companion object {
        fun create(parent: ViewGroup): UserWarningViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding: ViewHolderUserWarningBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.view_holder_user_warning,
                parent,
                false
            )

            return UserWarningViewHolder(binding)
        }
    }
}
