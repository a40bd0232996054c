/*
 * Feeds a RecyclerView with color pencils and an add-color entry, and picks the holder from each
 * item's view type. Clicks go to the two listener properties. These are read when the click
 * happens, so they can be set or replaced after binding.
 */
package net.garvalor.norlalia.ui.draw.canvas

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.extension.setOnOneClickListener
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

class ColorPaletteAdapter : ListAdapter<AdapterItemViewModel, RecyclerView.ViewHolder>(
    ColorPaletteDiffUtilCallbacks()
) {

    var colorClickListener: ((View, ColorPencilViewModel) -> Unit)? = null
    var addColorClickListener: (() -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // The view type is the ordinal of AdapterItemViewType, which onCreateViewHolder maps back
        // to a holder. Any other type makes it throw.
        return getItem(position).viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == AdapterItemViewType.COLOR_PENCIL.ordinal -> ColorPencilViewHolder.create(parent)
            viewType == AdapterItemViewType.ADD_COLOR.ordinal -> AddColorViewHolder.create(parent)
            else -> throw IllegalStateException("AdapterItemViewType not found. $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ColorPencilViewHolder -> {
                val item = getItem(position)
                // The cast relies on every item bound to a ColorPencilViewHolder being a
                // ColorPencilViewModel. The outer listener also receives the row view.
                holder.bind((item as ColorPencilViewModel)) { itemClickListener ->
                    colorClickListener?.invoke(
                        holder.itemView,
                        itemClickListener
                    )
                }
            }
            is AddColorViewHolder -> holder.itemView.setOnOneClickListener {
                addColorClickListener?.invoke()
            }
        }
    }
}
