package net.garvalor.norlalia.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderInfoViewBinding
import net.garvalor.norlalia.extension.dp

class InfoViewViewHolder(private val binding: ViewHolderInfoViewBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup?): InfoViewViewHolder {
            return InfoViewViewHolder(
                    DataBindingUtil.inflate<ViewHolderInfoViewBinding>(
                            LayoutInflater.from(parent?.context),
                            R.layout.view_holder_info_view,
                            parent,
                            false
                    )
            )
        }
    }

    init {
        // Default owner is the hosting context when it is a LifecycleOwner; bind always replaces
        // it, with null too.
        binding.lifecycleOwner = binding.root.context as? LifecycleOwner
    }

    /**
     * The height is set on every bind so a recycled holder drops the previous row's size.
     */
    fun bind(viewModel: InfoViewModel, lifecycleOwner: LifecycleOwner? = null) {
        binding.lifecycleOwner = lifecycleOwner
        binding.viewModel = viewModel
        binding.infoView.layoutParams.height = binding.root.context.dp(viewModel.size.value)
    }
}
