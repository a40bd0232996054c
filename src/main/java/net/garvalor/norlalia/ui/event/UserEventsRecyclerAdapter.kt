/*
 * Shows a mixed list of adapter item view models in a RecyclerView, using each item's viewType
 * enum ordinal as its view type. onCreateViewHolder turns that ordinal back into a holder, and
 * onBindViewHolder picks the binding by the holder's class. Submitted lists are diffed with
 * AdapterItemDiffUtilCallbacks.
 */
package net.garvalor.norlalia.ui.event

import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import net.garvalor.norlalia.component.DotImageView
import net.garvalor.norlalia.ui.common.AdapterItemDiffUtilCallbacks
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewViewHolder
import net.garvalor.norlalia.ui.common.LargeAdsViewHolder
import net.garvalor.norlalia.ui.event.belvolix.BelvoLixHeaderViewHolder

class UserEventsRecyclerAdapter(
        private val lifecycleOwner: LifecycleOwner
) : ListAdapter<AdapterItemViewModel, RecyclerView.ViewHolder>(AdapterItemDiffUtilCallbacks()) {

    override fun getItemViewType(position: Int): Int {
        // The ordinal must match a branch in onCreateViewHolder. For example, an INFO item yields
        // INFO.ordinal, which creates an InfoViewViewHolder.
        return getItem(position).viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            AdapterItemViewType.EVENT_CATALOG_HEADER.ordinal -> BelvoLixHeaderViewHolder.create(parent)
            AdapterItemViewType.USER_EVENT_THUMBNAIL.ordinal -> UserEventItemViewHolder.create(parent)
            AdapterItemViewType.INFO.ordinal -> InfoViewViewHolder.create(parent)
            AdapterItemViewType.LARGE_ADS.ordinal -> LargeAdsViewHolder.createViewHolder(parent)
            else -> {
                // Any enum entry without a branch above ends up here, so an item of that kind
                // crashes when it is shown.
                throw IllegalStateException("AdapterItemViewType not found. $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BelvoLixHeaderViewHolder -> {
                holder.bind {
                    // The listener is read when the header is clicked, so a value set after
                    // binding still applies. While it is null, the click does nothing.
                    onClickCreateUserEventListener?.invoke()
                }
            }
            is UserEventItemViewHolder -> {
                // This assumes every USER_EVENT_THUMBNAIL item is a UserEventViewModel.
                val viewModel = getItem(position) as UserEventViewModel
                // The listener's current value is passed, so changing it later only affects rows
                // bound afterwards.
                holder.bind(viewModel, onCLickItemListener)
            }
            is InfoViewViewHolder -> {
                val viewModel = getItem(position) as InfoViewModel
                holder.bind(viewModel, lifecycleOwner)
            }
            is LargeAdsViewHolder -> {
                holder.bind(lifecycleOwner)
            }
        }
    }

    var onClickCreateUserEventListener: (() -> Unit)? = null
    var onCLickItemListener: ((Int, DotImageView, TextView) -> Unit)? = null
}
