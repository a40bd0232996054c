/*
 * Feeds a RecyclerView a mixed list of notification rows, large ads and info rows. Each item's
 * viewType ordinal picks the holder made in onCreateViewHolder, and onBindViewHolder casts the
 * item back to the model that holder expects. Assigning viewModels sends the change notifications,
 * and row taps go out through itemClickListener.
 */
package net.garvalor.norlalia.ui.notification

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewViewHolder
import net.garvalor.norlalia.ui.common.LargeAdsViewHolder

class NotificationAdapter(private val lifecycleOwner: LifecycleOwner) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // A longer list is treated as appended items; anything else reloads everything.
    var viewModels = emptyList<AdapterItemViewModel>()
        set(value) {
            // The old size is read before the field is replaced. The insert path assumes the first
            // items are unchanged: going from 20 to 31 items inserts 11 at position 20.
            val originItemCount = field.size
            field = value
            if (originItemCount < viewModels.size) {
                this.notifyItemRangeInserted(originItemCount, viewModels.size - originItemCount)
            } else {
                notifyDataSetChanged()
            }
        }

    /**
     * Receives the tapped notification's model; while null, taps do nothing.
     */
    var itemClickListener: ((viewModel: NotificationViewModel) -> Unit)? = null

    override fun getItemCount(): Int {
        return viewModels.size
    }

    override fun getItemViewType(position: Int): Int {
        // The ordinal is the view type int, so it must match the comparisons in
        // onCreateViewHolder.
        return viewModels[position].viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == AdapterItemViewType.GLOBAL_NOTIFICATION.ordinal -> {
                NotificationViewHolder.createViewHolder(parent)
            }
            viewType == AdapterItemViewType.LARGE_ADS.ordinal -> {
                LargeAdsViewHolder.createViewHolder(parent)
            }
            viewType == AdapterItemViewType.INFO.ordinal -> {
                InfoViewViewHolder.create(parent)
            }
            else -> {
                // A view type with no holder here throws instead of returning an unusable view.
                throw IllegalStateException("AdapterItemViewType not found. $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NotificationViewHolder -> {
                // The cast relies on each model's viewType matching its class; a mismatch throws
                // at bind time.
                val viewModel = viewModels[position] as NotificationViewModel
                holder.bind(viewModel)
                // The listener is set again on every bind, so a recycled row reports the model it
                // now shows.
                holder.itemView.setOnClickListener {
                    itemClickListener?.invoke(viewModel)
                }
            }
            is LargeAdsViewHolder -> {
                holder.bind(lifecycleOwner)
            }
            is InfoViewViewHolder -> {
                holder.bind(viewModels[position] as InfoViewModel)
            }
        }
    }
}
