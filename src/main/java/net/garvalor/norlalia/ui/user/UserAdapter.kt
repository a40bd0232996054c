/*
 * Shows a mixed list of user summaries, large ads and info rows in a RecyclerView. Each row's
 * holder is picked from the enum ordinal of its view model's viewType. Callers replace viewModels
 * as a whole, and the setter chooses between an append notification and a full refresh. Binding
 * casts each view model to the type its holder expects, so every item's viewType must match its
 * class or binding throws.
 */
package net.garvalor.norlalia.ui.user

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType
import net.garvalor.norlalia.ui.common.InfoViewViewHolder
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.LargeAdsViewHolder
import net.garvalor.norlalia.ui.user.summary.UserSummaryViewHolder
import net.garvalor.norlalia.ui.user.summary.UserSummaryViewHolderListener
import net.garvalor.norlalia.ui.user.summary.UserSummaryViewModel

class UserAdapter(private val lifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemClickListener: UserSummaryViewHolderListener? = null
    /**
     * A longer list is treated as the old items plus new ones at the end, and only the tail is
     * reported: going from 20 to 32 items notifies an insert at 20 of 12. A list of the same size
     * or shorter triggers a full refresh.
     */
    var viewModels: List<AdapterItemViewModel> = listOf()
        set(value) {
            val before = field.size
            field = value
            if (before < value.size) {
                notifyItemRangeInserted(before, field.size - before)
            } else {
                notifyDataSetChanged()
            }
        }

    override fun getItemCount(): Int {
        return viewModels.size
    }

    override fun getItemViewType(position: Int): Int {
        return viewModels[position].viewType.ordinal
    }

    /**
     * Any ordinal other than the three handled here throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == AdapterItemViewType.USER_SUMMARY.ordinal -> UserSummaryViewHolder.createViewHolder(lifecycleOwner, parent)
            viewType == AdapterItemViewType.LARGE_ADS.ordinal -> LargeAdsViewHolder.createViewHolder(parent)
            viewType == AdapterItemViewType.INFO.ordinal -> InfoViewViewHolder.create(parent)
            else -> throw IllegalStateException("AdapterItemViewType not found. $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is UserSummaryViewHolder -> {
                val viewModel = viewModels[position] as UserSummaryViewModel
                holder.bind(viewModel, itemClickListener)
            }
            is LargeAdsViewHolder -> holder.bind(lifecycleOwner)
            is InfoViewViewHolder -> holder.bind(viewModels[position] as InfoViewModel)
        }
    }
}
