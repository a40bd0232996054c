/*
 * Holds one work row in a RecyclerView. createViewHolder inflates view_holder_work without
 * attaching it to the parent. bind copies a WorkViewModel's fields into a fresh
 * WorkThumbnailViewModel and passes it to the layout's thumbnail view, together with the lifecycle
 * owner and the optional click callbacks.
 */
package net.garvalor.norlalia.ui.work

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderWorkBinding

class WorkViewHolder(
    val lifecycleOwner: LifecycleOwner,
    val binding: ViewHolderWorkBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        viewModel: WorkViewModel,
        itemClickListener: (() -> Unit)? = null,
        likeImageViewClickListener: (() -> Unit)? = null
    ) {
        // The LiveData fields are passed by reference, so later changes to the WorkViewModel's
        // imageUrl, likedWithAnimation or likeButtonEnabled reach the thumbnail view. spanSize is
        // not passed and stays at its default of 1.
        binding.workThumbnailView.bind(
            lifecycleOwner,
            WorkThumbnailViewModel(
                workId = viewModel.workId,
                imageUrl = viewModel.imageUrl,
                isVisibleEventLabel = viewModel.isVisibleEventLabel,
                isVisibleAnimationIcon = viewModel.isVisibleAnimationIcon,
                isVisibleLikeButton = viewModel.isVisibleLikeButton,
                likedWithAnimation = viewModel.likedWithAnimation,
                likeButtonEnabled = viewModel.likeButtonEnabled
            ),
            itemClickListener,
            likeImageViewClickListener
        )
    }

    companion object {
        fun createViewHolder(
            lifecycleOwner: LifecycleOwner,
            parent: ViewGroup?,
        ): WorkViewHolder = WorkViewHolder(
            lifecycleOwner = lifecycleOwner,
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent?.context),
                R.layout.view_holder_work,
                parent,
                false
            )
        )
    }
}
