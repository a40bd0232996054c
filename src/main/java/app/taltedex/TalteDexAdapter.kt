/*
 * Shows blocked-user rows, a count row, large ads and info views in a RecyclerView. Each row's
 * item decides its layout through its cell height. getItemViewType turns that height into a view
 * type, and onCreateViewHolder maps the type to a holder factory. onBindViewHolder then casts the
 * item to the type its holder expects, and DiffCallback matches rows of the same kind across
 * submitted lists.
 */
package app.taltedex

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.elvizo.BlockedCountItem
import app.elvizo.BlockedOrMutedCountViewHolder
import app.elvizo.BlockedUserItem
import app.elvizo.BlockedUserViewHolder
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.InfoViewHolder
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.ads.AdGridItem
import net.garvalor.norlalia.viewcommon.view.ads.LargeAdsViewHolder

class TalteDexAdapter(
    val lifecycleOwner: LifecycleOwner
) : ListAdapter<CellSizeProvider, RecyclerView.ViewHolder>(
    DiffCallback()
) {
    /**
     * This is read at bind time and handed to each blocked-user row. Rows bound before it is
     * replaced keep the earlier lambda, and the default ignores the page.
     */
    var onPageChanged = {page: Int -> }

    override fun getItemViewType(position: Int): Int {
        // Cell heights are 1-based type codes; the adapter's view types are those codes less one.
        return getItem(position).getCellHeight() - 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Other holder types are left unbound. A cast throws if an item's cell height maps to a
        // holder built for a different item type.
        when (holder) {
            is BlockedUserViewHolder -> holder.bind(getItem(position) as BlockedUserItem, onPageChanged)
            is BlockedOrMutedCountViewHolder -> holder.binding.setLabel(getItem(position) as BlockedCountItem)
            is LargeAdsViewHolder -> holder.bind(lifecycleOwner)
            is InfoViewHolder -> holder.bind(getItem(position) as InfoViewItem, lifecycleOwner)
        }
    }

    /**
     * A cell height of 19 gives type 18, a blocked-user row, and a height of 1 gives type 0, a
     * large ad. Any unmapped height throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        18 -> BlockedUserViewHolder.create(parent)
        19 -> BlockedOrMutedCountViewHolder.create(parent)
        0 -> LargeAdsViewHolder.LargeAdsViewHolderFactory.create(parent)
        1 -> InfoViewHolder.InfoViewHolderFactory.create(parent)
        else -> throw IllegalStateException("AdapterItemViewType not found. $viewType")
    }

    class DiffCallback : DiffUtil.ItemCallback<CellSizeProvider>() {
        override fun areItemsTheSame(oldItem: CellSizeProvider, newItem: CellSizeProvider): Boolean {
            // Blocked users are matched only by cell height, not by id, and a non-user new item is
            // never the same.
            if (oldItem is BlockedUserItem) return oldItem.getCellHeight() == (newItem as? BlockedUserItem ?: return false).getCellHeight()
            if (oldItem is BlockedCountItem) return oldItem.label == (newItem as? BlockedCountItem)?.label
            if (oldItem is InfoViewItem) return oldItem.hasSameSize(newItem as? InfoViewItem)
            if (oldItem is AdGridItem) return newItem is AdGridItem
            return false
        }

        override fun areContentsTheSame(oldItem: CellSizeProvider, newItem: CellSizeProvider): Boolean {
            if (oldItem is BlockedUserItem) return oldItem == (newItem as? BlockedUserItem ?: return false)
            if (oldItem is InfoViewItem) return oldItem.hasSameInfoViewType(newItem as? InfoViewItem)
            // Other items, such as count rows and ads, have equal contents whenever their cell
            // heights match.
            if (oldItem.getCellHeight() != newItem.getCellHeight()) return false
            return true
        }
    }
}
