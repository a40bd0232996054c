/*
 * Renders a mixed list of item view models as either palette-colour rows or info rows, choosing
 * the row kind from each model's viewType. Assigning viewModels replaces the whole list and
 * redraws it. The ordinal returned by getItemViewType decides which holder onCreateViewHolder
 * builds, and onBindViewHolder casts the model to match that holder. Colour taps from palette rows
 * are forwarded to colorClickListener.
 */
package net.garvalor.norlalia.ui.draw.v2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewViewHolder

class DorsaVanColorsAdapter(
    private val colorClickListener: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var viewModels: List<AdapterItemViewModel> = emptyList()
        set(value) {
            field = value
            // Full refresh with no diffing, so every visible row is rebound on each assignment.
            notifyDataSetChanged()
        }

    override fun getItemCount() = viewModels.size

    /**
     * The enum ordinal is the view type, so each ordinal must be matched by a branch in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = viewModels[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            AdapterItemViewType.MY_PALETTE_COLORS.ordinal -> {
                DorsaVanColorsViewHolder.create(parent)
            }
            AdapterItemViewType.INFO.ordinal -> {
                InfoViewViewHolder.create(parent)
            }
            else -> {
                // Any other view type, such as a model with a different enum entry, fails here
                // when its row is created.
                throw IllegalStateException("AdapterItemViewType not found. $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DorsaVanColorsViewHolder) {
            // The cast relies on the model's viewType being MY_PALETTE_COLORS; a model of another
            // class with that type throws ClassCastException.
            val viewModel = viewModels[position] as DorsaVanColorsViewModel
            holder.bind(viewModel) { colorClickListener.invoke(it) }
        } else if (holder is InfoViewViewHolder) {
            val viewModel = viewModels[position] as InfoViewModel
            holder.bind(viewModel)
        }
    }
}
