/*
 * Shows a mixed list of palette rows, large ads and info rows in a RecyclerView, built from a flat
 * list of AdapterItemViewModel. Each item's viewType ordinal picks the holder in
 * onCreateViewHolder, and onBindViewHolder casts the item back to the model that holder needs. The
 * click callbacks are read at bind time, so they should be set before rows are bound; rows bound
 * earlier keep the callbacks they were given.
 */
package net.garvalor.norlalia.ui.draw.dorsavan

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewViewHolder
import net.garvalor.norlalia.ui.common.LargeAdsViewHolder

class DorsaVanAdapter(private val lifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing the list reports growth as an insert of the extra items at the end, so a larger
     * list must keep the old items as its leading part; a list of the same size or smaller redraws
     * everything. Example: going from 20 items to 30 inserts positions 20 to 29.
     */
    var viewModels: List<AdapterItemViewModel> = emptyList()
        set(value) {
            val previousSize = field.size
            field = value
            if (previousSize < field.size) {
                notifyItemRangeInserted(previousSize, field.size - previousSize)
            } else {
                notifyDataSetChanged()
            }
        }

    var itemClickListener: ((Int) -> Unit)? = null
    var userClickListener: ((Int) -> Unit)? = null
    var renameTitleButtonClickListener: ((Int) -> Unit)? = null
    var postButtonClickListener: ((Int) -> Unit)? = null
    var deleteButtonClickListener: ((Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return viewModels.size
    }

    /**
     * The enum ordinal is the view type, so onCreateViewHolder matches it against the same
     * ordinals; a type with no branch there throws.
     */
    override fun getItemViewType(position: Int): Int {
        return viewModels[position].viewType.ordinal
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when {
        viewType == AdapterItemViewType.MY_PALETTE.ordinal -> DorsaVanViewHolder.createViewHolder(parent)
        viewType == AdapterItemViewType.LARGE_ADS.ordinal -> LargeAdsViewHolder.createViewHolder(parent)
        viewType == AdapterItemViewType.INFO.ordinal -> InfoViewViewHolder.create(parent)
        else -> error("AdapterItemViewType not found. $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DorsaVanViewHolder -> {
                // Items of type MY_PALETTE must be DorsaVanViewModel, or this cast throws.
                val viewModel = viewModels[position] as DorsaVanViewModel
                holder.bind(
                    lifecycleOwner,
                    viewModel,
                    itemClickListener,
                    userClickListener,
                    renameTitleButtonClickListener,
                    postButtonClickListener,
                    deleteButtonClickListener
                )
            }
            is LargeAdsViewHolder -> holder.bind(lifecycleOwner)
            is InfoViewViewHolder -> holder.bind(
                viewModels[position] as InfoViewModel,
                lifecycleOwner
            )
        }
    }
}
