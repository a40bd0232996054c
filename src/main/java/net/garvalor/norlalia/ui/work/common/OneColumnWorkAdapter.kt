/*
 * Feeds a RecyclerView from a list of AdapterItemViewModel, mapping each item's view type ordinal
 * to a work, large-ads or info view holder. Work rows get click callbacks that forward to the
 * adapter's optional listeners. Those listeners are read when the click happens, so they can be
 * set after binding. The lifecycle owner is passed to work and ad holders.
 */
package net.garvalor.norlalia.ui.work.common

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewViewHolder
import net.garvalor.norlalia.ui.common.LargeAdsViewHolder

class OneColumnWorkAdapter(
    val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A longer list is treated as the old items plus new ones at the end: with 10 old and 15 new
     * items, only positions 10..14 are announced as inserted. An equal or shorter list triggers a
     * full refresh.
     */
    var viewModels: List<AdapterItemViewModel> = emptyList()
        set(value) {
            // The old size must be captured before the field is replaced.
            val itemCount = field.size
            field = value
            if (itemCount < value.size) {
                notifyItemRangeInserted(itemCount, field.size - itemCount)
            } else {
                notifyDataSetChanged()
            }
        }
    var itemClickListener: ((position: Int) -> Unit)? = null
    var profileClickListener: ((position: Int) -> Unit)? = null
    var likeImageViewClickListener: ((position: Int) -> Unit)? = null
    var tagClickListener: ((tag: String) -> Unit)? = null

    override fun getItemCount(): Int = viewModels.size
    override fun getItemViewType(position: Int): Int {
        // The enum ordinal serves as the view type id, so onCreateViewHolder compares against the
        // same ordinals.
        return viewModels[position].viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            AdapterItemViewType.ONE_COLUMN_WORK.ordinal -> {
                OneColumnWorkViewHolder.createViewHolder(lifecycleOwner, parent)
            }
            AdapterItemViewType.LARGE_ADS.ordinal -> {
                LargeAdsViewHolder.createViewHolder(parent)
            }
            AdapterItemViewType.INFO.ordinal -> {
                InfoViewViewHolder.create(parent)
            }
            else -> {
                // Any view type other than the three handled ones fails immediately.
                throw IllegalStateException("AdapterItemViewType not found. $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OneColumnWorkViewHolder) {
            // An item bound to a work holder must be a OneColumnWorkViewModel, or this cast throws
            // ClassCastException.
            val viewModel = viewModels[position] as OneColumnWorkViewModel
            val onClickItem: (Int) -> Unit = { p: Int ->
                itemClickListener?.invoke(p)
            }
            val onClickProfile: (Int) -> Unit = { p: Int ->
                profileClickListener?.invoke(p)
            }
            val onClickLikeImage: (Int) -> Unit = { p: Int ->
                likeImageViewClickListener?.invoke(p)
            }
            val onClickTag: (String) -> Unit = { tag: String ->
                tagClickListener?.invoke(tag)
            }
            holder.bind(
                viewModel,
                onClickItem,
                onClickProfile,
                onClickLikeImage,
                onClickTag
            )
        } else if (holder is LargeAdsViewHolder) {
            holder.bind(lifecycleOwner)
        } else if (holder is InfoViewViewHolder) {
            holder.bind(viewModels[position] as InfoViewModel)
        }
    }
}
