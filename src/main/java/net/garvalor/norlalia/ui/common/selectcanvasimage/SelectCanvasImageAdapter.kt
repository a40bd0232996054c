/*
 * Shows a mixed grid list of canvas images and info rows, choosing a view holder by each item's
 * view type. Items are swapped in by assigning the whole viewModels list, and the setter picks
 * which change notification to send. A click on an image row is forwarded to itemClickListener
 * with that row's view model.
 */
package net.garvalor.norlalia.ui.common.selectcanvasimage

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewViewHolder

internal class SelectCanvasImageAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When the new list is longer, the extra items are treated as appended at the end. For
     * example, going from 12 to 20 items notifies an insert of 8 items at position 12. Any list of
     * equal or smaller size triggers a full refresh.
     */
    var viewModels: List<AdapterItemViewModel> = listOf<AdapterItemViewModel>()
        set(value) {
            val prevSize = field.size
            field = value
            // viewModels already returns the new value here, because field was assigned on the
            // line above.
            if (prevSize < viewModels.size) {
                notifyItemRangeInserted(prevSize, viewModels.size - prevSize)
            } else {
                notifyDataSetChanged()
            }
        }

    var itemClickListener: ((CanvasImageViewModel) -> Unit)? = null

    override fun getItemCount(): Int {
        return viewModels.size
    }

    /**
     * The view type is the enum ordinal, which onCreateViewHolder maps back to a holder kind.
     */
    override fun getItemViewType(position: Int): Int {
        return this.viewModels[position].viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only CANVAS_IMAGE and INFO have holders, so an item with any other view type throws
        // here.
        return when (viewType) {
            AdapterItemViewType.CANVAS_IMAGE.ordinal -> SelectCanvasImageViewHolder.createViewHolder(parent)
            AdapterItemViewType.INFO.ordinal -> InfoViewViewHolder.create(parent)
            else -> throw IllegalStateException("AdapterItemViewType not found. $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder kind was chosen from the item's view type, so each cast below matches the
        // item at that position.
        when (holder) {
            is SelectCanvasImageViewHolder -> {
                val viewModel = viewModels[position] as CanvasImageViewModel
                // itemClickListener is read when the click happens, not at bind time, so a
                // listener set later still works, and a null listener makes the click do nothing.
                holder.bind(viewModel) {
                    itemClickListener?.invoke(viewModel)
                }
            }
            is InfoViewViewHolder -> holder.bind(viewModels[position] as InfoViewModel)
        }
    }
}
