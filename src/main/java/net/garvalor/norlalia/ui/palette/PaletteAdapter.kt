/*
 * Displays a mixed list of item view models in a RecyclerView, with four row kinds: post button,
 * downloadable palette, large ad and info. Each item's viewType ordinal picks its row kind.
 * Callers assign a whole new list to viewModels and set click listeners, which are handed to rows
 * as they bind. The lifecycle owner from the constructor goes only to ad rows.
 */
package net.garvalor.norlalia.ui.palette

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewViewHolder
import net.garvalor.norlalia.ui.common.LargeAdsViewHolder

class PaletteAdapter(private val lifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // A longer list is treated as appended items; anything else refreshes the whole list
    var viewModels: List<AdapterItemViewModel> = listOf()
        set(value) {
            // The old size must be read before field is replaced. Going from 20 to 30 items
            // notifies an insert of 10 rows at position 20, and existing rows are not rebound even
            // if their contents changed.
            val lastSize = field.size
            field = value
            if (lastSize < field.size) {
                notifyItemRangeInserted(
                    lastSize,
                    field.size - lastSize
                )
            } else {
                notifyDataSetChanged()
            }
        }

    override fun getItemCount(): Int {
        return viewModels.size
    }

    override fun getItemViewType(position: Int): Int {
        // The ordinal serves as the view type, so onCreateViewHolder must map the same enum
        // constants back; a kind missing there throws.
        return viewModels[position].viewType.ordinal
    }

    /**
     * Listeners are read in onBindViewHolder, so a listener assigned later only reaches rows bound
     * after that.
     */
    var onClickPostPaletteButtonListener: (() -> Unit)? = null
    var itemClickListener: ((id: Int) -> Unit)? = null
    var userClickListener: ((id: Int) -> Unit)? = null
    var reportMenuClickListener: ((id: Int) -> Unit)? = null
    var deleteMenuClickListener: ((id: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            AdapterItemViewType.POST_PALETTE_BUTTON.ordinal -> PostPaletteButtonViewHolder.create(parent)
            AdapterItemViewType.DOWNLOAD_PALETTE.ordinal -> DownloadPaletteViewHolder.createViewHolder(parent)
            AdapterItemViewType.LARGE_ADS.ordinal -> LargeAdsViewHolder.createViewHolder(parent)
            AdapterItemViewType.INFO.ordinal -> InfoViewViewHolder.create(parent)
            else -> throw IllegalStateException("AdapterItemViewType not found. $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PostPaletteButtonViewHolder) {
            holder.bind(onClickPostPaletteButtonListener)
        } else if (holder is DownloadPaletteViewHolder) {
            // The item at this position must be a DownloadPaletteViewModel; an item whose viewType
            // does not match its class throws ClassCastException here.
            holder.bind(
                viewModel = viewModels[position] as DownloadPaletteViewModel,
                itemClickListener = itemClickListener,
                userClickListener = userClickListener,
                reportMenuClickListener = reportMenuClickListener,
                deleteMenuClickListener = deleteMenuClickListener
            )
        } else if (holder is LargeAdsViewHolder) {
            holder.bind(lifecycleOwner)
        } else if (holder is InfoViewViewHolder) {
            holder.bind(viewModels[position] as InfoViewModel)
        }
    }
}
