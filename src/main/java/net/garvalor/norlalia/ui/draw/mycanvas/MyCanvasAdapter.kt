/*
 * Shows a mixed list of item view models in a RecyclerView. onCreateViewHolder picks the view
 * holder from the ordinal of each item's viewType, and onBindViewHolder casts the item to the view
 * model that holder expects. Callers set the click-listener properties and then assign viewModels.
 * Each bind hands the holder the listener values current at that moment, so a listener set later
 * reaches a row only when that row is bound again.
 */
package net.garvalor.norlalia.ui.draw.mycanvas

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewViewHolder
import net.garvalor.norlalia.ui.common.LargeAdsViewHolder

class MyCanvasAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * For MyCanvasViewHolder rows, these callbacks receive the row's canvasId, not its adapter
     * position.
     */
    var itemClickListener: ((Int) -> Unit)? = null
    var menuItemChangeTitleClickListener: ((Int) -> Unit)? = null
    var menuItemPostWorkClickListener: ((Int) -> Unit)? = null
    var menuItemSaveAsImageClickListener: ((Int) -> Unit)? = null
    var menuItemCopyWorkClickListener: ((Int) -> Unit)? = null
    var menuItemRegisterPaletteClickListener: ((Int) -> Unit)? = null
    var menuItemDeleteWorkClickListener: ((Int) -> Unit)? = null
    var templateCanvasEventStartDrawButtonClickListener: ((Int) -> Unit)? = null

    // A longer list is treated as appended items; anything else refreshes the whole list.
    var viewModels: List<AdapterItemViewModel> = listOf()
        set(value) {
            val prevSize = field.size
            field = value
            // For example, going from 10 to 15 items reports 5 insertions starting at position 10.
            // The first 10 rows are not rebound, so they must be unchanged. A list of the same
            // size or shorter redraws every row.
            if (prevSize < value.size) {
                notifyItemRangeInserted(prevSize, field.size - prevSize)
            } else {
                notifyDataSetChanged()
            }
        }

    override fun getItemCount(): Int {
        return viewModels.size
    }

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal serves as the view type number, and onCreateViewHolder maps it back by
        // comparing against the same ordinals.
        return viewModels[position].viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == AdapterItemViewType.TEMPLATE_CANVAS_EVENT.ordinal) {
            TemplateCanvasEventViewHolder.createViewHolder(parent)
        } else if (viewType == AdapterItemViewType.MY_DRAW.ordinal) {
            MyCanvasViewHolder.createViewHolder(parent)
        } else if (viewType == AdapterItemViewType.LARGE_ADS.ordinal) {
            LargeAdsViewHolder.createViewHolder(parent)
        } else if (viewType == AdapterItemViewType.INFO.ordinal) {
            InfoViewViewHolder.create(parent)
        } else {
            // An item whose viewType is none of these four types fails here, when its holder is
            // created.
            throw IllegalStateException("AdapterItemViewType not found. $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast assumes the item at this position carries the view model class that goes with
        // its viewType; a mismatch throws ClassCastException. The ads holder is bound only when
        // the item view's context is a LifecycleOwner; otherwise it is left unbound.
        when (holder) {
            is TemplateCanvasEventViewHolder -> {
                holder.bind(
                    viewModels[position] as TemplateCanvasEventViewModel,
                    templateCanvasEventStartDrawButtonClickListener
                )
            }
            is MyCanvasViewHolder -> {
                holder.bind(
                    viewModel = viewModels[position] as MyCanvasViewModel,
                    itemClickListener = itemClickListener,
                    menuItemChangeTitleClickListener = menuItemChangeTitleClickListener,
                    menuItemPostWorkClickListener = menuItemPostWorkClickListener,
                    menuItemSaveAsImageClickListener = menuItemSaveAsImageClickListener,
                    menuItemCopyWorkClickListener = menuItemCopyWorkClickListener,
                    menuItemRegisterPaletteClickListener = menuItemRegisterPaletteClickListener,
                    menuItemDeleteWorkClickListener = menuItemDeleteWorkClickListener
                )
            }
            is LargeAdsViewHolder -> {
                (holder.itemView.context as? LifecycleOwner)?.let { holder.bind(it) }
            }
            is InfoViewViewHolder -> {
                holder.bind(viewModels[position] as InfoViewModel)
            }
        }
    }

}
