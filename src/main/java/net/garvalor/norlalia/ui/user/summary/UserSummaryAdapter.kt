/*
 * Feeds a RecyclerView with a mixed list of user summaries, large ads and info rows, creating each
 * view holder from the item's view type ordinal. Assigning viewModels notifies the view of the
 * change, and user-summary clicks are routed to listener, which is read when a row is bound.
 */
package net.garvalor.norlalia.ui.user.summary

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewViewHolder
import net.garvalor.norlalia.ui.common.LargeAdsViewHolder

class UserSummaryAdapter(private val lifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: UserSummaryViewHolderListener? = null

    var viewModels: List<AdapterItemViewModel> = listOf()
        set(value) {
            val prevSize = field.size
            field = value
            // A longer list is treated as an append: with 20 old and 30 new items, only positions
            // 20 to 29 are reported as inserted, so the old items must stay in place; a list of
            // the same size or shorter redraws everything.
            if (prevSize < value.size) {
                notifyItemRangeInserted(prevSize, field.size - prevSize)
            } else {
                notifyDataSetChanged()
            }
        }

    override fun getItemCount(): Int = viewModels.size

    /**
     * The enum ordinal serves as the view type, so onCreateViewHolder has to match on the same
     * ordinals.
     */
    override fun getItemViewType(position: Int): Int = viewModels[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            AdapterItemViewType.USER_SUMMARY.ordinal -> UserSummaryViewHolder.createViewHolder(lifecycleOwner, parent)
            AdapterItemViewType.LARGE_ADS.ordinal -> LargeAdsViewHolder.createViewHolder(parent)
            AdapterItemViewType.INFO.ordinal -> InfoViewViewHolder.create(parent)
            else -> throw IllegalStateException("AdapterItemViewType not found. $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is UserSummaryViewHolder -> holder.bind(viewModels[position] as UserSummaryViewModel, listener)
            is LargeAdsViewHolder -> holder.bind(lifecycleOwner)
            is InfoViewViewHolder -> holder.bind(viewModels[position] as InfoViewModel)
        }
    }
}
