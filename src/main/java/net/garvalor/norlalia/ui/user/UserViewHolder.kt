/*
 * Binds a UserViewModel into an inflated data-binding layout and forwards row clicks with the user
 * id and the row's profile ImageView.
 */
package net.garvalor.norlalia.ui.user

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderUserBinding

class UserViewHolder(private val binding: ViewHolderUserBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: UserViewModel, itemClickListener: ((Int, ImageView) -> Unit)? = null) {
        binding.viewModel = viewModel
        binding.root.setOnClickListener { itemClickListener?.invoke(viewModel.userId, binding.profileImageView) }
        // Applies the binding now rather than on the next frame, so a recycled row does not
        // briefly show the previous user.
        binding.executePendingBindings()
    }

    companion object {
        fun createViewHolder(parent: ViewGroup?): UserViewHolder {
            val inflater = LayoutInflater.from(parent?.context)
            val binding = DataBindingUtil.inflate<ViewHolderUserBinding>(inflater, R.layout.view_holder_user, parent, false)
            return UserViewHolder(binding)
        }
    }
}
