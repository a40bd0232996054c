package blockedusers

import android.view.ViewGroup
import androidx.lifecycle.s_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.a0_2
import app.elvizo.BlockedCountItem
import app.elvizo.BlockedOrMutedCountViewHolder
import app.elvizo.BlockedUserItem
import app.elvizo.BlockedUserViewHolder
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.InfoViewHolder
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.ads.AdGridItem
import net.garvalor.norlalia.viewcommon.view.ads.LargeAdsViewHolder
import viewtype.ViewTypes

class BlockedUsersAdapter(
    val lifecycleOwner: s_2,
) : a0_2<CellSizeProvider, RecyclerView.c0_2>(BlockedUsersDiffCallback()) {

    class BlockedUsersDiffCallback : androidx.recyclerview.widget.s_2.e_2<CellSizeProvider>() {
        /**
         * Users match by id and count rows by label. Any two ads match, and unknown types never
         * match.
         */
        override fun a(oldData: CellSizeProvider, newData: CellSizeProvider): Boolean {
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
         * Items other than users and info rows compare by cell height alone, so equal heights
         * count as equal.
         */
        override fun b(oldData: CellSizeProvider, newData: CellSizeProvider): Boolean {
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
     * Clicks do nothing until a handler is assigned.
     */
    var onItemClick: (userId: Int) -> Unit = IgnoreIntCallback

    override fun getItemViewType(position: Int): Int {
        // The view type comes from cell height, so the cases in onCreateViewHolder must cover
        // every value toViewType returns here.
        return ViewTypes.toViewType(d(position).getCellHeight())
    }

    /**
     * A height that maps to an unlisted type throws when its holder is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        18 -> BlockedUserViewHolder.Factory.create(
            parent
        )

        19 -> BlockedOrMutedCountViewHolder.Factory.create(parent)

        0 -> LargeAdsViewHolder.Factory.create(parent)

        1 -> InfoViewHolder.InfoViewHolderFactory.create(parent)

        else -> error("AdapterItemViewType not found. $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.c0_2, position: Int) {
        // Each cast assumes the item's type matches the holder created for its view type. A
        // mismatch throws ClassCastException.
        when (holder) {
            is BlockedUserViewHolder -> holder.bind(
                item = d(position) as BlockedUserItem,
                onItemClick = onItemClick,
            )

            is BlockedOrMutedCountViewHolder -> {
                holder.binding.setItem(d(position) as BlockedCountItem)
            }

            is LargeAdsViewHolder -> holder.bind(lifecycleOwner)

            is InfoViewHolder -> {
                holder.bind(d(position) as InfoViewItem, null)
            }
        }
    }

    private object IgnoreIntCallback : (Int) -> Unit {
        override fun invoke(p1: Int) {}
    }
}
