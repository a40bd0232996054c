/*
 * Shows canvas-size items in a RecyclerView by turning each model's view type ordinal into a
 * holder. CANVAS_SIZE is the only type it can create. Each bound row passes clicks on its
 * rectangle to itemClickListener. Assigning viewModels notifies the adapter, so assign a new list
 * rather than changing the current one.
 */
package net.garvalor.norlalia.ui.draw.create

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.model.Rectangle
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

class CanvasSizeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemClickListener: ((Rectangle) -> Unit)? = null

    var viewModels: List<AdapterItemViewModel> = listOf()
        set(value) {
            val currentSize = field.size
            val newSize = value.size
            field = value
            if (currentSize < newSize) {
                notifyItemRangeInserted(currentSize, newSize - currentSize)
            } else {
                notifyDataSetChanged()
            }
        }

    override fun getItemCount(): Int = viewModels.size

    override fun getItemViewType(position: Int): Int = viewModels[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than CANVAS_SIZE throws IllegalStateException.
        return when (viewType) {
            AdapterItemViewType.CANVAS_SIZE.ordinal -> CanvasSizeViewHolder.createViewHolder(parent)
            else -> error("AdapterItemViewType not found. $viewType")
        }
    }

    /**
     * Holders of any other type are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is CanvasSizeViewHolder -> holder.bind(viewModels[position] as CanvasSizeViewModel, itemClickListener)
        else -> Unit
    }
}
