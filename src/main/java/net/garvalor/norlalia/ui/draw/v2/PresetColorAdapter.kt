/*
 * Renders a mixed list of preset titles, preset colors and info rows in one RecyclerView. Each
 * item's viewType ordinal picks the holder to create, and binding then fills it and wires swatch
 * taps to colorClickListener.
 */
package net.garvalor.norlalia.ui.draw.v2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewViewHolder

class PresetColorAdapter(
    val viewModels: List<AdapterItemViewModel>,
    private val colorClickListener: (color: Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = viewModels.size

    /**
     * The ordinal is mapped back in onCreateViewHolder, so both must agree on the same enum.
     */
    override fun getItemViewType(position: Int): Int = viewModels[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            AdapterItemViewType.PRESET_TITLE.ordinal -> PresetTitleViewHolder.create(parent)
            AdapterItemViewType.PRESET_COLOR.ordinal -> ColorViewHolder.create(parent)
            AdapterItemViewType.INFO.ordinal -> InfoViewViewHolder.create(parent)
            else -> throw IllegalStateException("AdapterItemViewType not found. $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Title holders fall through unbound, since they expose no bind method.
        when (holder) {
            is ColorViewHolder -> {
                // This cast assumes every item reporting PRESET_COLOR is a PresetColorViewModel.
                val colorViewModel = viewModels[position] as PresetColorViewModel
                val color = colorViewModel.color
                holder.bind(color)
                // Reset on each bind so a recycled holder reports this position's color, not its
                // previous one.
                holder.itemView.setOnClickListener {
                    colorClickListener(color)
                }
            }
            is InfoViewViewHolder -> {
                val infoViewModel = viewModels[position] as InfoViewModel
                holder.bind(infoViewModel)
            }
        }
    }
}
