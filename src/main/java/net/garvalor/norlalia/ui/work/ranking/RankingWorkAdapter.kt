/*
 * Shows a mixed ranking list in a RecyclerView: each AdapterItemViewModel's view type picks a view
 * holder, and binding casts the model to the matching type. Click callbacks are stored as nullable
 * properties and read only when a click happens, so they can be set after items are bound.
 * Replacing viewModels triggers either an append notification or a full refresh.
 */
package net.garvalor.norlalia.ui.work.ranking

import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewViewHolder
import net.garvalor.norlalia.ui.common.LargeAdsViewHolder
import net.garvalor.norlalia.ui.work.common.OneColumnWorkViewHolder
import net.garvalor.norlalia.ui.work.common.OneColumnWorkViewModel

class RankingWorkAdapter(private val scale: Float) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When the new list is longer it is treated as the old list with items appended: going from 20
     * to 41 items reports 21 items inserted at position 20. An equal or shorter list refreshes
     * everything.
     */
    var viewModels: List<AdapterItemViewModel> = listOf()
        set(value) {
            val oldSize = field.size
            field = value
            if (oldSize < value.size) {
                notifyItemRangeInserted(oldSize, field.size - oldSize)
            } else {
                notifyDataSetChanged()
            }
        }

    var itemClickListener: ((workId: Int, imageView: ImageView) -> Unit)? = null
    var likeImageViewClickListener: ((workId: Int) -> Unit)? = null
    var profileClickListener: ((workId: Int) -> Unit)? = null

    override fun getItemCount(): Int = viewModels.size

    /**
     * The enum ordinal is the view type, decoded again in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = viewModels[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            AdapterItemViewType.RANKING_WORK.ordinal -> RankingWorkViewHolder.createViewHolder(parent, scale)
            // Requires the parent's context to be a LifecycleOwner, or the cast throws.
            AdapterItemViewType.ONE_COLUMN_WORK.ordinal -> OneColumnWorkViewHolder.createViewHolder(parent.context as LifecycleOwner, parent)
            AdapterItemViewType.LARGE_ADS.ordinal -> LargeAdsViewHolder.createViewHolder(parent)
            AdapterItemViewType.INFO.ordinal -> InfoViewViewHolder.create(parent)
            else -> throw IllegalStateException("AdapterItemViewType not found. $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast matches the holder chosen for the same position's view type, so a model whose
        // viewType disagrees with its class would throw here.
        when (holder) {
            is RankingWorkViewHolder -> {
                val viewModel = (viewModels[position] as RankingWorkViewModel)
                holder.bind(
                    viewModel,
                    { itemClickListener?.invoke(viewModel.workId, it) },
                    { likeImageViewClickListener?.invoke(viewModel.workId) }
                )
            }
            is OneColumnWorkViewHolder -> holder.bind(
                viewModels[position] as OneColumnWorkViewModel,
                { itemClickListener?.invoke(it, holder.binding.imageView) },
                { profileClickListener?.invoke(it) },
                { likeImageViewClickListener?.invoke(it) }
            )
            is LargeAdsViewHolder -> holder.bind(holder.itemView.context as LifecycleOwner)
            is InfoViewViewHolder -> holder.bind((viewModels[position] as InfoViewModel))
        }
    }
}
