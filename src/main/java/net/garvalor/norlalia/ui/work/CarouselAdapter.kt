/*
 * Displays a mixed list of regular and anniversary carousel rows. Each row's viewType ordinal
 * picks the holder to create. On binding, the adapter casts the row back to its model and wires
 * click handlers. Those handlers read the listener properties only when a click happens, so
 * listeners assigned or replaced after binding still take effect. A null listener makes the click
 * do nothing.
 */
package net.garvalor.norlalia.ui.work

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.extension.setOnOneClickListener
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

class CarouselAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var carouselItems: List<AdapterItemViewModel> = emptyList()
        set(value) {
            field = value
            // Every assignment redraws the whole list, with no diffing, even if only one row
            // changed.
            notifyDataSetChanged()
        }
    /**
     * Handed to the holder's bind as its inner callback, separate from itemClickListener, which
     * covers the whole item view.
     */
    var byNameClickListener: ((CarouseItemViewModel) -> Unit)? = null
    var itemClickListener: ((CarouseItemViewModel) -> Unit)? = null
    var anniversaryItemClickListener: (() -> Unit)? = null

    override fun getItemCount(): Int = carouselItems.size
    /**
     * The ordinal must match a branch in onCreateViewHolder; any other view type throws there.
     */
    override fun getItemViewType(position: Int): Int = carouselItems[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            AdapterItemViewType.CAROUSEL_ITEM.ordinal -> {
                CarouselItemViewHolder.createViewHolder(parent)
            }
            AdapterItemViewType.CAROUSEL_ANNIVERSARY_ITEM.ordinal -> {
                CarouselAnniversaryItemViewHolder.createViewHolder(parent)
            }
            else -> {
                throw IllegalArgumentException("unknown view type $viewType")
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CarouselItemViewHolder -> {
                // Any CAROUSEL_ITEM row that is not a CarouseItemViewModel fails here with a
                // ClassCastException.
                val model = carouselItems[position] as CarouseItemViewModel
                holder.bind(model) { byNameClickListener?.invoke(model) }
                holder.itemView.setOnClickListener { itemClickListener?.invoke(model) }
            }
            is CarouselAnniversaryItemViewHolder -> {
                holder.bind(carouselItems[position] as CarouseAnniversaryItemViewModel)
                // Unlike the regular item, the anniversary click goes through
                // setOnOneClickListener, and its callback receives no model.
                holder.itemView.setOnOneClickListener { anniversaryItemClickListener?.invoke() }
            }
        }
    }
}
