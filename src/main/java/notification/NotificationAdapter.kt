/*
 * Shows notification rows mixed with ad and info cells in a RecyclerView. Each item's cell height
 * doubles as its view type: getItemViewType returns it, onCreateViewHolder maps it to a holder,
 * and onBindViewHolder fills that holder according to its class, casting the item at that
 * position. Tapping a row and tapping its avatar strip both call onClickItem with that row's
 * model. The lifecycleOwner is handed to ad and info holders when they bind.
 */
package notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.InfoViewHolder
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.ads.LargeAdsViewHolder
import net.garvalor.norlalia.viewcommon.view.loadImage
import net.garvalor.norlalia.viewcommon.view.loadImageUncached
import net.garvalor.norlalia.viewcommon.view.setTimestamp

class NotificationAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val onClickItem: (NotificationViewModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nothing here refreshes the views when this list is replaced. Every element's cell height
     * must be 1, 2 or 3, or onCreateViewHolder throws IllegalStateException.
     */
    var items: List<CellSizeProvider> = listOf()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].getCellHeight()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProfileListViewHolder -> {
                // A ProfileListViewHolder is only created for height 3, so this cast holds as long
                // as only NotificationViewModel reports that height.
                val item = items[position] as NotificationViewModel
                holder.binding.apply {
                    root.setOnClickListener { onClickItem(item) }
                    iconImageView.run {
                        isVisible = item.iconUrl != null
                        loadImage(item.iconUrl)
                    }
                    imageView.run {
                        isVisible = item.imageUrl != null
                        loadImageUncached(item.imageUrl)
                    }
                    titleTextView.text = item.title
                    messageTextView.run {
                        isVisible = item.message.isNotEmpty()
                        text = item.message
                    }
                    dateTextView.setTimestamp(item.timestamp)
                    profileImageRecyclerView.run {
                        isVisible = item.profileImageUrls.isNotEmpty()
                        // A fresh adapter is built on every bind, so a recycled row never shows
                        // the previous row's avatars, and an empty list hides the strip.
                        adapter = ProfileImageAdapter(item.profileImageUrls) { onClickItem(item) }
                    }
                }
            }
            is LargeAdsViewHolder -> {
                holder.bind(lifecycleOwner)
            }
            is InfoViewHolder -> holder.bind(items[position] as InfoViewItem, lifecycleOwner)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ADS -> LargeAdsViewHolder.LargeAdsViewHolderFactory.create(parent)
            INFO -> InfoViewHolder.InfoViewHolderFactory.create(parent)
            NotificationViewModel.CELL_HEIGHT -> {
                ProfileListViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.view_holder_notification,
                        parent,
                        false
                    )
                )
            }
            else -> throw IllegalStateException("AdapterItemViewType not found. $viewType")
        }
    }

    /**
     * These values must differ from NotificationViewModel.CELL_HEIGHT (3), because the when in
     * onCreateViewHolder takes the first matching branch.
     */
    private companion object {
        /** Cell heights of the ad item and the info item, which are their view types here. */
        const val ADS = 1
        const val INFO = 2
    }
}
