/*
 * Shows a mixed list of palette rows, ad rows and info rows in a RecyclerView. setItems swaps the
 * backing list and notifies the view. getItemViewType maps each item to a code, and
 * onCreateViewHolder inflates the matching holder. onBindViewHolder then fills that holder and
 * wires taps to the callbacks, passing the palette id.
 */
package app.palette.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.InfoViewHolder
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.ads.AdGridItem
import net.garvalor.norlalia.viewcommon.view.ads.LargeAdsViewHolder
import textfield.setOnClick

class PaletteAdapter(private val lifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Gets the palette id when a row's container or author name is tapped; if null, those taps do
     * nothing.
     */
    var onItemClick: ((paletteId: Int) -> Unit)? = null
    /**
     * Handed, with onSecondaryItemClick, to the popup menu's item listener built in
     * PaletteSettingsMenuAction.
     */
    var onMenuItemClick: ((paletteId: Int) -> Unit)? = null
    var onSecondaryItemClick: ((paletteId: Int) -> Unit)? = null

    /**
     * Holds palette view models, ad items and info items, and is replaced only through setItems.
     */
    private var items: List<CellSizeProvider> = emptyList()

    /**
     * A longer list is treated as the old list plus appended rows, so going from 12 to 20 items
     * reports 8 rows inserted at position 12. An equal or shorter list triggers a full refresh.
     */
    fun setItems(newItems: List<CellSizeProvider>) {
        val oldItemsSize = items.size
        items = newItems
        if (oldItemsSize < newItems.size) {
            notifyItemRangeInserted(oldItemsSize, items.size - oldItemsSize)
        } else {
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The literal cases in onCreateViewHolder must match these view types, and any other value
     * throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is AdGridItem -> 0
            is InfoViewItem -> 1
            else -> item.getViewType()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DorsaVanViewHolder) {
            val item = items[position] as DorsaVanViewModel
            // The callbacks are read once here, so a row keeps the handlers that were set at bind
            // time until it is bound again.
            val onItemClick = onItemClick
            val onMenuItemClick = onMenuItemClick
            val onSecondaryItemClick = onSecondaryItemClick
            holder.binding.run {
                // Data binding needs a lifecycle owner to observe LiveData in the layout.
                this.lifecycleOwner = this@PaletteAdapter.lifecycleOwner
                // The title is copied once from its LiveData, so later changes show only after a
                // rebind.
                titleTextView.text = item.title.value
                imageView.setImageBitmap(item.bitmap)
                authorTextView.text = item.userName
                authorTextView.setOnClick(PaletteItemClickAction(item, onItemClick))
                colorPalette.colorPalette = item.colors
                container.setOnClick(PaletteContainerClickAction(onItemClick, item))
                menuImageView.setOnClick(PaletteSettingsMenuAction(holder, item, onMenuItemClick, onSecondaryItemClick))
                executePendingBindings()
            }
        } else if (holder is LargeAdsViewHolder) {
            holder.bind(lifecycleOwner)
        } else if (holder is InfoViewHolder) {
            holder.bind(items[position] as InfoViewItem, lifecycleOwner)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // 5 equals DorsaVanViewModel.VIEW_TYPE, which getItemViewType passes through for
            // palette rows.
            5 -> DorsaVanViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.view_holder_my_palette,
                    parent,
                    false
                )
            )
            0 -> LargeAdsViewHolder.create(parent)
            1 -> InfoViewHolder.create(parent)
            else -> error("AdapterItemViewType not found. $viewType")
        }
    }
}
