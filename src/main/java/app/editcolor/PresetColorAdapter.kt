/*
 * Feeds a mixed list of info and color cells to a RecyclerView. getItemViewType maps each item's
 * viewType through AdapterItemViewTypes, and onCreateViewHolder builds the matching holder.
 * onBindViewHolder then fills it and sends color taps back through tappedColor.
 */
package app.editcolor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.InfoViewHolder
import net.garvalor.norlalia.viewcommon.view.InfoViewModel
import viewtype.AdapterItemViewTypes

internal class PresetColorAdapter(
    val items: List<CellSizeProvider>,
    val tappedColor: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = AdapterItemViewTypes.viewTypeOf(items[position].viewType)

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (holder) {
            is ColorViewHolder -> {
                // Items are cast by holder type, so an item's view type must match its class or
                // this cast throws.
                val vm = items[position] as PresetColorViewModel
                val color = vm.color
                holder.binding.colorView.setBackgroundColor(color)
                // Setting the listener on each bind replaces any earlier one, so a recycled holder
                // reports the color it now shows.
                holder.itemView.setOnClickListener {
                    tappedColor(color)
                }
            }
            is InfoViewHolder -> {
                holder.bind(items[position] as InfoViewModel, null)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Only 16 and 1 have holders here; any other value from getItemViewType throws.
        return when (viewType) {
            16 -> {
                ColorViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.view_holder_color,
                        parent,
                        false,
                    ),
                )
            }
            1 -> InfoViewHolder.InfoViewHolderFactory.create(parent)
            else -> throw IllegalStateException("AdapterItemViewType not found. $viewType")
        }
    }
}
