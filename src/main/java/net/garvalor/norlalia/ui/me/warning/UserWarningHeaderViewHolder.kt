/*
 * Wraps the data-bound header row layout; create inflates it and bind hands it a
 * UserWarningHeaderViewModel.
 */
package net.garvalor.norlalia.ui.me.warning

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderUserWarningHeaderBinding

class UserWarningHeaderViewHolder(
    private val binding: ViewHolderUserWarningHeaderBinding
) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(viewModel: UserWarningHeaderViewModel) {
        binding.viewModel = viewModel
        // Applies the binding now instead of on the next frame, so the row is measured with the
        // new values and not the previous model's.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup): UserWarningHeaderViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToParent is false because RecyclerView adds the view itself; parent only
            // supplies the layout params.
            val binding: ViewHolderUserWarningHeaderBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.view_holder_user_warning_header,
                parent,
                false
            )

            return UserWarningHeaderViewHolder(binding)
        }
    }
}
