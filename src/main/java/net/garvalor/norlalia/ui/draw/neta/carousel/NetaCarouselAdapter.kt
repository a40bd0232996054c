/*
 * Feeds a RecyclerView carousel from submitted lists of item view models, lets DiffUtil work out
 * the changes, and gives each bound holder callbacks that forward to this adapter's handlers.
 */
package net.garvalor.norlalia.ui.draw.neta.carousel

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class NetaCarouselAdapter : ListAdapter<NetaCarouselItemViewModel, NetaCarouselItemViewHolder>(
    object : DiffUtil.ItemCallback<NetaCarouselItemViewModel>() {
        /**
         * Rows match only when both id and type are equal, so items that share an id but differ in
         * type are treated as different rows.
         */
        override fun areItemsTheSame(
            oldItem: NetaCarouselItemViewModel,
            newItem: NetaCarouselItemViewModel
        ): Boolean = oldItem.id == newItem.id && oldItem.type == newItem.type

        override fun areContentsTheSame(
            oldItem: NetaCarouselItemViewModel,
            newItem: NetaCarouselItemViewModel
        ): Boolean = oldItem == newItem
    }
) {
    var onClickMainHandler: ((viewModel: NetaCarouselItemViewModel) -> Unit)? = null
    var onClickTagHandler: ((tag: NetaCarouselItemViewModel) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = NetaCarouselItemViewHolder.create(parent)

    override fun onBindViewHolder(holder: NetaCarouselItemViewHolder, position: Int) {
        val item = getItem(position)
        // The wrapping lambdas read the adapter's handlers at click time, so a handler assigned
        // after binding still fires, and a null one ignores the click.
        holder.bind(
            viewModel = item,
            onClickMainHandler = {
                onClickMainHandler?.invoke(it)
            },
            onClickTagHandler = {
                onClickTagHandler?.invoke(it)
            }
        )
    }
}
