/*
 * Shows the tag page list, mixing work, large ad, info and tag header rows in one RecyclerView.
 * getItemViewType turns each item's viewType into its enum ordinal, onCreateViewHolder maps that
 * ordinal to a holder, and onBindViewHolder casts the item to the model its holder expects. Tap
 * callbacks are nullable properties the owner can set at any time.
 */
package net.garvalor.norlalia.ui.work.tagworks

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

/**
 *  タグページのアダプター
 */
class SearchResultTagWorksAdapter(private val lifecycleOwner: LifecycleOwner) :
    ListAdapter<AdapterItemViewModel, RecyclerView.ViewHolder>(AdapterItemDiffUtilCallbacks()) {

    /** アイテムをタップした際に呼ばれる */
    var itemClickListener: ((Int) -> Unit)? = null

    /** お気に入りボタンをタップした際に呼ばれる */
    var likeImageViewClickListener: ((Int) -> Unit)? = null

    /** フォローするタグ文字列をタップした際に呼ばれる */
    var followTagTextClickListener: ((String) -> Unit)? = null

    /**
     * The ordinal is the contract with onCreateViewHolder, which only knows WORK, LARGE_ADS, INFO
     * and TAG; any other value throws there.
     */
    override fun getItemViewType(position: Int) = getItem(position).viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            AdapterItemViewType.WORK.ordinal -> WorkViewHolder.createViewHolder(lifecycleOwner, parent)
            AdapterItemViewType.LARGE_ADS.ordinal -> LargeAdsViewHolder.createViewHolder(parent)
            AdapterItemViewType.INFO.ordinal -> InfoViewViewHolder.create(parent)
            AdapterItemViewType.TAG.ordinal -> TagViewHolder.create(parent)
            else -> throw IllegalStateException("AdapterItemViewType not found. $viewType")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is on the holder class, so each branch trusts that the item at this position
        // has the matching model type; a mismatch fails the cast.
        when (holder) {
            is WorkViewHolder -> {
                val model = getItem(position) as WorkViewModel
                // The lambdas read the listener properties at tap time, so listeners set after
                // binding still fire, and a null listener makes the tap do nothing.
                holder.bind(
                    model,
                    { itemClickListener?.invoke(model.workId) },
                    { likeImageViewClickListener?.invoke(model.workId) }
                )
            }
            is LargeAdsViewHolder -> holder.bind(lifecycleOwner)
            is InfoViewViewHolder -> holder.bind(getItem(position) as InfoViewModel)
            is TagViewHolder -> holder.bind(
                getItem(position) as TagItemViewModel,
                lifecycleOwner,
                followTagTextClickListener ?: { }
            )
        }
    }
}
