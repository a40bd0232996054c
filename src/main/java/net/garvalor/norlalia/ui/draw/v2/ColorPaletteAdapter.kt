/*
 * A RecyclerView adapter that shows a list of item view models as pencil views. The view type is
 * the enum ordinal of each model's viewType. Only COLOR_PENCIL can be inflated, and each bind
 * passes the shared itemWidth down to the holder.
 */
package net.garvalor.norlalia.ui.draw.v2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

class ColorPaletteAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var viewModels: List<AdapterItemViewModel> = listOf()
        set(value) {
            field = value
            // Any new list triggers a full rebind of all items.
            notifyDataSetChanged()
        }

    /**
     * Changing this alone does not notify the adapter, so it only reaches items bound afterwards.
     */
    var itemWidth: Int = 0
    var itemClickListener: ((Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return viewModels.size
    }

    override fun getItemViewType(position: Int): Int {
        return viewModels[position].viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorPencilViewHolder {
        return when (viewType) {
            AdapterItemViewType.COLOR_PENCIL.ordinal -> {
                ColorPencilViewHolder.createViewHolder(parent)
            }
            else -> throw IllegalStateException("AdapterItemViewType not found. $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ColorPencilViewHolder) {
            // The cast assumes every COLOR_PENCIL model is a ColorPencilViewModel.
            holder.bind(viewModels[position] as ColorPencilViewModel, itemWidth)
        }
    }
}
