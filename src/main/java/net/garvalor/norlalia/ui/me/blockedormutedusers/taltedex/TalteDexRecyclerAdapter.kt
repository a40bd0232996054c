/*
 * Shows a mixed RecyclerView list of user rows, a count row, a large ad and an info row, with
 * ListAdapter diffing new lists through AdapterItemDiffUtilCallbacks. Each item's viewType ordinal
 * serves as its Int view type. onCreateViewHolder maps that ordinal back to a holder class, and
 * onBindViewHolder casts the item by holder type. Only user rows get the unmute callback, and only
 * the ad holder gets the lifecycle owner.
 */
package net.garvalor.norlalia.ui.me.blockedormutedusers.taltedex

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

class TalteDexRecyclerAdapter(private val lifecycleOwner: LifecycleOwner) :
    ListAdapter<AdapterItemViewModel, RecyclerView.ViewHolder>(AdapterItemDiffUtilCallbacks()) {

    /**
     * Defaults to a no-op and is read at bind time, so rows bound before it is set keep the no-op.
     */
    var unmuteUserButtonClickListener: (userId: Int) -> Unit = { _ -> Unit }

    override fun getItemViewType(position: Int): Int {
        // For example, an INFO item returns INFO.ordinal, which onCreateViewHolder matches back to
        // InfoViewViewHolder.
        return getItem(position).viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any ordinal outside these four branches throws IllegalStateException, so a new item type
        // needs a branch here.
        return when (viewType) {
            AdapterItemViewType.BLOCKED_OR_MUTED_USER.ordinal -> BlockedOrMutedUserViewHolder.create(parent)
            AdapterItemViewType.BLOCKED_OR_MUTED_COUNT.ordinal -> BlockedOrMutedCountViewHolder.create(parent)
            AdapterItemViewType.LARGE_ADS.ordinal -> LargeAdsViewHolder.createViewHolder(parent)
            AdapterItemViewType.INFO.ordinal -> InfoViewViewHolder.create(parent)
            else -> throw IllegalStateException("AdapterItemViewType not found. $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast assumes the item at this position matches the holder created for its view
        // type.
        when (holder) {
            is BlockedOrMutedUserViewHolder -> holder.bind(getItem(position) as BlockedOrMutedUserItemViewModel, unmuteUserButtonClickListener)
            is BlockedOrMutedCountViewHolder -> holder.bind(getItem(position) as BlockedOrMutedCountViewModel)
            is LargeAdsViewHolder -> holder.bind(lifecycleOwner)
            is InfoViewViewHolder -> holder.bind(getItem(position) as InfoViewModel)
        }
    }
}
