/*
 * Inflates and binds one user row for a RecyclerView. createViewHolder inflates the row layout
 * through data binding without attaching it. bind fills a fresh UserViewModel from a NorlaliaUser
 * and forwards row clicks to the given listener.
 */
package net.garvalor.norlalia.users

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderUserBinding
import net.garvalor.norlalia.domain.api.NorlaliaUser

class UserViewHoloder(
        private val binding: ViewHolderUserBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun createViewHolder(parent: ViewGroup?): UserViewHoloder {
            val binding: ViewHolderUserBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent?.context), R.layout.view_holder_user, parent, false)
            return UserViewHoloder(binding)
        }
    }

    fun bind(user: NorlaliaUser, onClickListener: View.OnClickListener) {
        // A new view model is made on every bind, so no values from a recycled row carry over.
        val userViewModel = UserViewModel()
        userViewModel.profileImageUrl = user.profileImageUrl
        // 名前がないときはゲストユーザーという表示をする
        userViewModel.userName = if (user.name.isEmpty()) binding.root.context.getString(R.string.guest) else user.name

        binding.viewModel = userViewModel

        binding.root.setOnClickListener {
            onClickListener.onClick(binding.root)
        }
    }
}
