/*
 * Wraps a data-bound item layout whose netaView hosts the Compose item, and pushes each bound view
 * model and its click handlers into that view; the private constructor means holders can be made
 * only through create.
 */
package net.garvalor.norlalia.ui.draw.neta.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderNetaCarouselItemBinding

class NetaCarouselItemViewHolder private constructor(
    private val binding: ViewHolderNetaCarouselItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        viewModel: NetaCarouselItemViewModel,
        onClickMainHandler: (viewModel: NetaCarouselItemViewModel) -> Unit,
        onClickTagHandler: (tag: NetaCarouselItemViewModel) -> Unit
    ) {
        binding.netaView.viewModel = viewModel
        binding.netaView.onClickMainHandler = onClickMainHandler
        binding.netaView.onClickTagHandler = onClickTagHandler
    }

    companion object {
        /**
         * Inflates with attachToRoot false because RecyclerView attaches item views itself, while
         * passing the parent lets the layout params resolve against it.
         */
        fun create(parent: ViewGroup): NetaCarouselItemViewHolder = NetaCarouselItemViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.view_holder_neta_carousel_item,
                parent,
                false
            )
        )
    }
}
