/*
 * Shows a mixed list of user rows, a count row, large ad rows and info rows in a RecyclerView.
 * Each item's view type is the ordinal of its AdapterItemViewType. onCreateViewHolder maps that
 * ordinal back to a holder, and onBindViewHolder chooses the bind call by holder class, casting
 * the item at that position. AdapterItemDiffUtilCallbacks does the diffing of submitted lists.
 */
package net.garvalor.norlalia.ui.me.blockedormutedusers.blockedusers

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.ui.common.AdapterItemDiffUtilCallbacks
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewViewHolder
import net.garvalor.norlalia.ui.common.LargeAdsViewHolder
import net.garvalor.norlalia.ui.me.blockedormutedusers.BlockedOrMutedCountViewHolder
import net.garvalor.norlalia.ui.me.blockedormutedusers.BlockedOrMutedCountViewModel
import net.garvalor.norlalia.ui.me.blockedormutedusers.BlockedOrMutedUserItemViewModel
import net.garvalor.norlalia.ui.me.blockedormutedusers.BlockedOrMutedUserViewHolder

class BlockedUsersRecyclerAdapter(private val lifecycleOwner: LifecycleOwner) : ListAdapter<AdapterItemViewModel, RecyclerView.ViewHolder>(AdapterItemDiffUtilCallbacks()) {

    /**
     * The current value is passed to each user row when it is bound, so rows bound before this is
     * assigned get the no-op default.
     */
    var unblockUserButtonClickListener: (Int) -> Unit = {}

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any other ordinal, including other AdapterItemViewType entries, throws, so submitted
        // lists may hold only these four item types.
        return when (viewType) {
            AdapterItemViewType.BLOCKED_OR_MUTED_USER.ordinal -> BlockedOrMutedUserViewHolder.create(parent)
            AdapterItemViewType.BLOCKED_OR_MUTED_COUNT.ordinal -> BlockedOrMutedCountViewHolder.create(parent)
            AdapterItemViewType.LARGE_ADS.ordinal -> LargeAdsViewHolder.createViewHolder(parent)
            AdapterItemViewType.INFO.ordinal -> InfoViewViewHolder.create(parent)
            else -> throw IllegalStateException("AdapterItemViewType not found. $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast depends on the item's view type matching the holder created for it. Ad rows
        // ignore their item and receive only the lifecycle owner.
        when (holder) {
            is BlockedOrMutedUserViewHolder -> (holder.bind(getItem(position) as BlockedOrMutedUserItemViewModel, unblockUserButtonClickListener))
            is BlockedOrMutedCountViewHolder -> (holder.bind(getItem(position) as BlockedOrMutedCountViewModel))
            is LargeAdsViewHolder -> holder.bind(lifecycleOwner)
            is InfoViewViewHolder -> (holder.bind(getItem(position) as InfoViewModel))
        }
    }
}
