/*
 * Feeds the following-tags list, which mixes tag rows, large ad rows and info rows. Updates are
 * diffed with AdapterItemDiffUtilCallbacks. Each item's viewType ordinal selects which holder is
 * created and how the item is bound.
 */
package net.garvalor.norlalia.ui.me.followingtags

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
import net.garvalor.norlalia.ui.work.tagworks.TagItemViewModel
import net.garvalor.norlalia.ui.work.tagworks.TagViewHolder

class FollowingTagsAdapter(
    private val lifecycleOwner: LifecycleOwner
) : ListAdapter<AdapterItemViewModel, RecyclerView.ViewHolder>(AdapterItemDiffUtilCallbacks()) {
    /**
     * Defaults to a no-op. It is read at bind time, so it should be set before items are
     * submitted.
     */
    var onClickUnfollowButton: (tagName: String) -> Unit = {}

    /**
     * The enum ordinal serves as the view type and is matched back in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = getItem(position).viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An unknown ordinal throws IllegalStateException through error().
        return when (viewType) {
            AdapterItemViewType.TAG.ordinal -> TagViewHolder.create(parent)
            AdapterItemViewType.LARGE_ADS.ordinal -> LargeAdsViewHolder.createViewHolder(parent)
            AdapterItemViewType.INFO.ordinal -> InfoViewViewHolder.create(parent)
            else -> error("AdapterItemViewType not found. $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder was created from the same position's viewType, so the item cast matches the
        // holder. Any other holder type is left unbound.
        when (holder) {
            is TagViewHolder -> holder.bind(getItem(position) as TagItemViewModel, lifecycleOwner, onClickUnfollowButton)
            is LargeAdsViewHolder -> holder.bind(lifecycleOwner)
            is InfoViewViewHolder -> holder.bind(getItem(position) as InfoViewModel)
        }
    }
}
