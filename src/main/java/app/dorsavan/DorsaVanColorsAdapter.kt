/*
 * Shows the palette screen's list, which holds the add button, one nested color grid per palette
 * and an info row. Each item's AdapterItemViewType ordinal serves as the RecyclerView view type.
 * onCreateViewHolder picks the holder by that ordinal, and onBindViewHolder picks its work by
 * holder class, casting the item to the model that type implies. Clicks leave through the two
 * constructor callbacks: the add button calls onAddClick, and the callback given to each nested
 * PaletteColorsAdapter passes its int color on to onColorClick.
 */
package app.dorsavan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.view.setOnSingleClickListener
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.AdapterItemViewType
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.InfoViewHolder
import net.garvalor.norlalia.viewcommon.view.InfoViewModel

class DorsaVanColorsAdapter(
    private val onAddClick: () -> Unit,
    private val onColorClick: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The owner replaces this list wholesale and must then call notifyDataSetChanged itself,
     * because setting it alone does not refresh the list. List order is display order.
     */
    var items: List<CellSizeProvider> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class decides the cast. A PaletteViewHolder position must hold a
        // DorsaVanColorsViewModel and an InfoViewHolder position an InfoViewModel, or the cast
        // throws.
        when (holder) {
            is AddPaletteViewHolder -> {
                holder.binding.buttonView.setOnSingleClickListener {
                    onAddClick.invoke()
                }
            }
            is PaletteViewHolder -> {
                (items[position] as DorsaVanColorsViewModel).run {
                    holder.binding.titleTextView.text = title
                    holder.binding.recyclerView.apply {
                        // A new GridLayoutManager and a new PaletteColorsAdapter are made on every
                        // bind. A recycled holder therefore always shows the column count and
                        // colors of its current palette, at the cost of rebuilding the nested
                        // list.
                        layoutManager = GridLayoutManager(holder.binding.root.context, spanCount)
                        // Each bind adds one PaletteItemDecoration tied to this model and holder.
                        // Earlier decorations are removed first so that offsets do not stack on
                        // recycled holders.
                        repeat(itemDecorationCount) { index ->
                            removeItemDecorationAt(index)
                        }
                        val margin =
                            holder.binding.root.resources.getDimensionPixelSize(R.dimen.draw_edit_color_my_palette_inner_margin)
                        addItemDecoration(PaletteItemDecoration(margin, this@run, holder))
                        adapter = PaletteColorsAdapter(colors) { intColor ->
                            onColorClick.invoke(intColor)
                        }
                    }
                }
            }
            is InfoViewHolder -> {
                (items[position] as InfoViewModel).let {
                    holder.bind(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            AdapterItemViewType.ADD_MY_PALETTE.ordinal -> {
                AddPaletteViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.view_holder_add_my_palette,
                        parent,
                        false
                    )
                )
            }
            AdapterItemViewType.MY_PALETTE_COLORS.ordinal -> {
                PaletteViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.view_holder_my_palette_colors,
                        parent,
                        false
                    )
                )
            }

            AdapterItemViewType.INFO.ordinal -> {
                InfoViewHolder.create(parent)
            }
            else -> {
                // An ordinal outside the three handled types throws, so items must never hold any
                // other AdapterItemViewType.
                throw IllegalStateException(
                    "AdapterItemViewType not found. $viewType"
                )
            }
        }
}
