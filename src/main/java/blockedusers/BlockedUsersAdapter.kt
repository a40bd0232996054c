/*
 * Shows the blocked-users list in a RecyclerView, where each item's cell height picks its view
 * type and so its holder. The nested callback lets ListAdapter diff each new list against the
 * last, and taps on a user row go to onItemClick.
 */
package blockedusers

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.elvizo.BlockedCountItem
import app.elvizo.BlockedOrMutedCountViewHolder
import app.elvizo.BlockedUserItem
import app.elvizo.BlockedUserViewHolder
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.InfoViewHolder
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.ads.AdGridItem
import net.garvalor.norlalia.viewcommon.view.ads.LargeAdsViewHolder

class BlockedUsersAdapter(
    val lifecycleOwner: LifecycleOwner,
) : ListAdapter<CellSizeProvider, RecyclerView.ViewHolder>(BlockedUsersDiffCallback()) {

    /**
     * User rows match by userId, count rows by label, info rows by size, and any ad row matches
     * any other ad row; every other pair never matches.
     */
    class BlockedUsersDiffCallback : DiffUtil.ItemCallback<CellSizeProvider>() {
        override fun areItemsTheSame(oldData: CellSizeProvider, newData: CellSizeProvider): Boolean {
            return when (oldData) {
                is BlockedUserItem -> {
                    newData is BlockedUserItem && oldData.userId == newData.userId
                }

                is BlockedCountItem -> oldData.label == (newData as? BlockedCountItem)?.label
                is InfoViewItem -> {
                    oldData.hasSameSize(newData as? InfoViewItem)
                }

                is AdGridItem -> newData is AdGridItem
                else -> false
            }
        }

        /**
         * DiffUtil calls this only for pairs that areItemsTheSame accepted; for count and ad rows
         * it falls back to comparing cell heights, so same-class pairs with equal heights count as
         * unchanged.
         */
        override fun areContentsTheSame(oldData: CellSizeProvider, newData: CellSizeProvider): Boolean {
            return when (oldData) {
                is BlockedUserItem -> {
                    val oldId = oldData.userId
                    val newId = (newData as? BlockedUserItem)?.userId
                    oldId == newId
                }

                is InfoViewItem -> {
                    oldData.hasSameInfoViewType(newData as? InfoViewItem)
                }

                else -> oldData.getCellHeight() == newData.getCellHeight()
            }
        }
    }

    /**
     * Defaults to a no-op. Each row takes the value current at bind time, so a later assignment
     * reaches only rows bound after it.
     */
    var onItemClick: (userId: Int) -> Unit = IgnoreIntCallback

    override fun getItemViewType(position: Int): Int {
        // The view type comes from cell height (1-based type codes, less one), so the cases in
        // onCreateViewHolder must cover every value returned here.
        return getItem(position).getCellHeight() - 1
    }

    /**
     * For example, a cell height of 19 gives type 18 and a BlockedUserViewHolder, while height 1
     * gives type 0 and an ad holder; any other type throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        18 -> BlockedUserViewHolder.create(
            parent
        )

        19 -> BlockedOrMutedCountViewHolder.create(parent)

        0 -> LargeAdsViewHolder.create(parent)

        1 -> InfoViewHolder.InfoViewHolderFactory.create(parent)

        else -> error("AdapterItemViewType not found. $viewType")
    }

    /**
     * The casts rely on each view type mapping to one item class, so a holder always gets the item
     * class it was made for; holders of other classes are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BlockedUserViewHolder -> holder.bind(
                item = getItem(position) as BlockedUserItem,
                onClickButtonListener = onItemClick,
            )

            is BlockedOrMutedCountViewHolder -> {
                holder.binding.setLabel(getItem(position) as BlockedCountItem)
            }

            is LargeAdsViewHolder -> holder.bind(lifecycleOwner)

            is InfoViewHolder -> {
                holder.bind(getItem(position) as InfoViewItem, lifecycleOwner)
            }
        }
    }

    private object IgnoreIntCallback : (Int) -> Unit {
        override fun invoke(p1: Int) {}
    }
}
