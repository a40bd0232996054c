/*
 * Shows a mixed list of global notifications, medium and large ads, and info rows in a
 * RecyclerView. Each position's view type is the ordinal of its AdapterItemViewType.
 * onCreateViewHolder maps that ordinal back to a holder factory, and onBindViewHolder dispatches
 * on the holder's class. Assigning viewModels sends the change notification, and clicks on
 * notification rows are passed to itemClickListener.
 */
package net.garvalor.norlalia.ui.notification

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewViewHolder
import net.garvalor.norlalia.ui.common.LargeAdsViewHolder
import net.garvalor.norlalia.ui.common.MediumAdsViewHolder

class GlobalNotificationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // A longer list is treated as appended items; anything else refreshes everything
    var viewModels: List<AdapterItemViewModel> = emptyList()
        set(value) {
            val beforeCount = field.count()
            field = value
            // Example: going from 20 to 30 items reports 10 items inserted at position 20, which
            // assumes the first 20 are unchanged. A list of equal or shorter length triggers a
            // full refresh.
            if (beforeCount < value.count()) {
                notifyItemRangeInserted(beforeCount, field.count() - beforeCount)
            } else {
                notifyDataSetChanged()
            }
        }
    var itemClickListener: ((GlobalNotificationViewModel) -> Unit)? = null

    override fun getItemCount(): Int = viewModels.size

    /**
     * These ordinals must match the branches in onCreateViewHolder; a type with no branch throws
     * there.
     */
    override fun getItemViewType(position: Int): Int = viewModels[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        AdapterItemViewType.GLOBAL_NOTIFICATION.ordinal -> {
            GlobalNotificationViewHolder.createViewHolder(parent)
        }
        AdapterItemViewType.MEDIUM_ADS.ordinal -> {
            MediumAdsViewHolder.createViewHolder(parent)
        }
        AdapterItemViewType.LARGE_ADS.ordinal -> {
            LargeAdsViewHolder.createViewHolder(parent)
        }
        AdapterItemViewType.INFO.ordinal -> {
            InfoViewViewHolder.create(parent)
        }
        else -> {
            throw IllegalStateException("AdapterItemViewType not found. $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GlobalNotificationViewHolder) {
            // The cast holds only while the item at this position has the type whose ordinal
            // created this holder.
            val viewModel = viewModels[position] as GlobalNotificationViewModel
            holder.bind(viewModel)
            // The listener is replaced on every bind, so a recycled row reports the item it now
            // shows. itemClickListener is read at click time, so it may be assigned after binding.
            holder.itemView.setOnClickListener {
                itemClickListener?.invoke(viewModel)
            }
        } else if (holder is MediumAdsViewHolder) {
            holder.bind()
        } else if (holder is LargeAdsViewHolder) {
            holder.bind()
        } else if (holder is InfoViewViewHolder) {
            val viewModel = viewModels[position] as InfoViewModel
            holder.bind(viewModel)
        }
    }
}
