/*
 * Binds LayerViewModel items to LayerViewHolder rows, which all share a single view type. The five
 * callback properties may be set or replaced at any time. Each bind hands the holder lambdas that
 * read the property when a click happens, not when the row is bound. So a listener assigned later
 * still takes effect, and a null one makes the click do nothing. The lifecycle owner is passed to
 * every holder along with its item.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

class LayerAdapter(private val lifecycleOwner: LifecycleOwner) :
    RecyclerView.Adapter<LayerViewHolder>() {

    var items: List<LayerViewModel> = emptyList()
        set(newValue) {
            field = newValue
            // Replacing items rebinds every visible row.
            notifyDataSetChanged()
        }

    var thumbnailClickListener: ((position: Int) -> Unit)? = null

    var visibilityClickListener: ((position: Int) -> Unit)? = null

    var menuItemMergeBottomLayer: ((position: Int) -> Unit)? = null

    var menuItemClearLayer: ((position: Int) -> Unit)? = null

    var menuItemAlphaLockLayer: ((position: Int) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    /**
     * viewType is ignored because there is only one kind of row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayerViewHolder {
        return LayerViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: LayerViewHolder, position: Int) {

        val item = items[position]
        holder.bind(
            lifecycleOwner = lifecycleOwner,
            layerViewModel = item,
            thumbnailClickListener = { layerPosition ->
                thumbnailClickListener?.invoke(layerPosition)
            },
            visibilityClickListener = { layerPosition ->
                visibilityClickListener?.invoke(layerPosition)
            },
            menuItemMergeBottomLayer = { layerPosition ->
                menuItemMergeBottomLayer?.invoke(layerPosition)
            },
            menuItemClearLayer = { layerPosition ->
                menuItemClearLayer?.invoke(layerPosition)
            },
            menuItemAlphaLockLayer = { layerPosition ->
                menuItemAlphaLockLayer?.invoke(layerPosition)
            }
        )
    }
}
