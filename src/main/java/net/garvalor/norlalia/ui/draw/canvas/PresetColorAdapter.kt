/*
 * Feeds a RecyclerView of preset colours from a list of item view models, picking the holder by
 * each item's view type. Colour cells pass their colour to the click callback, info rows are bound
 * from their view model, and title rows get no binding.
 */
package net.garvalor.norlalia.ui.draw.canvas

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewViewHolder

class PresetColorAdapter(
    val viewModels: List<AdapterItemViewModel>,
    private val colorClickListener: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = viewModels.size

    /**
     * The enum ordinal serves as the view type so that onCreateViewHolder can map it back, which
     * means both sides must use the same enum.
     */
    override fun getItemViewType(position: Int) = viewModels[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            AdapterItemViewType.PRESET_TITLE.ordinal -> {
                PresetTitleViewHolder.create(parent)
            }
            AdapterItemViewType.PRESET_COLOR.ordinal -> {
                ColorViewHolder.create(parent)
            }
            AdapterItemViewType.INFO.ordinal -> {
                InfoViewViewHolder.create(parent)
            }
            else -> {
                // Reached for any view type not handled above, such as an enum value that was
                // added without a holder.
                throw IllegalStateException("AdapterItemViewType not found. $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ColorViewHolder -> {
                // The cast holds because only items that report PRESET_COLOR get a
                // ColorViewHolder.
                val color = (viewModels[position] as PresetColorViewModel).color
                holder.bind(color)
                // The listener is set again on every bind, so a recycled holder reports the colour
                // of its current item.
                holder.itemView.setOnClickListener { colorClickListener(color) }
            }
            is InfoViewViewHolder -> {
                holder.bind(viewModels[position] as InfoViewModel)
            }
        }
    }
}
