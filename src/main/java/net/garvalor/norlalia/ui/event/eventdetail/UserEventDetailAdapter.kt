/*
 * Shows an event's detail screen as one mixed list of a header, works, large ads and info rows,
 * with ListAdapter and AdapterItemDiffUtilCallbacks computing updates. Each item's view type is
 * the ordinal of its AdapterItemViewType. onCreateViewHolder turns that ordinal back into a
 * holder, and onBindViewHolder switches on the holder's class and casts the item at the same
 * position to the matching view model. The click listener properties are read only when a click
 * happens, so they can be set or replaced after rows are bound.
 */
package net.garvalor.norlalia.ui.event.eventdetail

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
import net.garvalor.norlalia.ui.work.WorkViewHolder
import net.garvalor.norlalia.ui.work.WorkViewModel

class UserEventDetailAdapter(
    private val lifecycleOwner: LifecycleOwner
) : ListAdapter<AdapterItemViewModel, RecyclerView.ViewHolder>(AdapterItemDiffUtilCallbacks()) {

    /**
     * The ordinal is both produced here and matched in onCreateViewHolder, so the two always agree
     * even if the enum is reordered.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType.ordinal

    /**
     * All listeners are optional, and a click with none set does nothing; each bound lambda calls
     * ?.invoke on the current property value at click time.
     */
    var onClickJoinEventListener: (() -> Unit)? = null
    var onClickEventOwnerListener: (() -> Unit)? = null
    var onClickTagListener: ((tag: String) -> Unit)? = null
    var itemClickListener: ((workId: Int) -> Unit)? = null
    var likeImageViewClickListener: ((workId: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than these four, such as an item whose enum value has no branch
        // here, throws IllegalStateException instead of creating a holder.
        return when (viewType) {
            AdapterItemViewType.USER_EVENT_DETAIL_HEADER.ordinal -> UserEventDetailHeaderViewHolder.create(parent)
            AdapterItemViewType.WORK.ordinal -> WorkViewHolder.createViewHolder(lifecycleOwner, parent)
            AdapterItemViewType.LARGE_ADS.ordinal -> LargeAdsViewHolder.createViewHolder(parent)
            AdapterItemViewType.INFO.ordinal -> InfoViewViewHolder.create(parent)
            else -> throw java.lang.IllegalStateException("AdapterItemViewType not found. $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast assumes the item at this position has the view model type that matches the
        // holder made for its view type; a mismatch throws ClassCastException.
        when (holder) {
            is UserEventDetailHeaderViewHolder ->
                holder.bind(
                    lifecycleOwner,
                    getItem(position) as UserEventDetailHeaderViewModel,
                    { onClickJoinEventListener?.invoke() },
                    { onClickEventOwnerListener?.invoke() },
                    { tag -> onClickTagListener?.invoke(tag) }
                )
            is WorkViewHolder ->
                getItem(position).let { viewModel ->
                    (viewModel as WorkViewModel).let {
                        // The workId comes from the view model bound here, so after a rebind a
                        // click reports the id of the item now shown in this row.
                        holder.bind(
                            viewModel = it,
                            itemClickListener = { itemClickListener?.invoke(it.workId) },
                            likeImageViewClickListener = { likeImageViewClickListener?.invoke(it.workId) }
                        )
                    }
                }
            is LargeAdsViewHolder -> holder.bind(lifecycleOwner)
            is InfoViewViewHolder -> holder.bind(viewModel = getItem(position) as InfoViewModel, lifecycleOwner = lifecycleOwner)
        }
    }
}
