/*
 * Feeds a RecyclerView with item view models and builds a CanvasSizeViewHolder row for each
 * CANVAS_SIZE entry. Every row gets the shared itemClickListener, which receives the clicked row's
 * size. Assigning viewModels sends the change notification, so callers only replace the list.
 */
package net.garvalor.norlalia.ui.draw.createcanvas

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

class CanvasSizeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemClickListener: ((Int) -> Unit)? = null

    var viewModels = listOf<AdapterItemViewModel>()
        set(value) {
            val oldSize = field.size
            field = value
            // When the list grows, only the tail is reported as inserted: 3 items replaced by 5
            // notifies positions 3 and 4. Rows below oldSize are not rebound, and a shorter or
            // equal list redraws everything.
            if (oldSize < field.size) {
                notifyItemRangeInserted(oldSize, field.size - oldSize)
            } else {
                notifyDataSetChanged()
            }
        }

    override fun getItemCount(): Int = viewModels.size

    /**
     * The enum ordinal is the view type, and onCreateViewHolder matches it against the
     * AdapterItemViewType ordinals.
     */
    override fun getItemViewType(position: Int): Int =
        viewModels[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CanvasSizeViewHolder =
        when (viewType) {
            AdapterItemViewType.CANVAS_SIZE.ordinal -> CanvasSizeViewHolder.createViewHolder(parent)
            else -> throw IllegalStateException("AdapterItemViewType not found. $viewType")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CanvasSizeViewHolder -> {
                // The cast holds only while every CANVAS_SIZE entry is a CanvasSizeViewModel. Any
                // other holder type is left unbound.
                val viewModel = viewModels[position] as CanvasSizeViewModel
                holder.bind(viewModel, itemClickListener)
            }
        }
    }
}
