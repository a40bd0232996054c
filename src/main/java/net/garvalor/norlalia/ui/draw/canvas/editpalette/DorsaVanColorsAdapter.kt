/*
 * Feeds a RecyclerView a mixed list of item view models for the palette editor. Each item's view
 * type is turned into its enum ordinal, and onCreateViewHolder uses that ordinal to pick one of
 * three holders. onBindViewHolder then dispatches on the holder's class and casts the item at that
 * position to the model that holder expects. The two click callbacks given at construction are
 * forwarded into the add row and the color rows. Assigning viewModels swaps the whole list at
 * once.
 */
package net.garvalor.norlalia.ui.draw.canvas.editpalette

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewViewHolder

class DorsaVanColorsAdapter(
    private val addDorsaVanClickListener: () -> Unit,
    private val colorClickListener: (color: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var viewModels: List<AdapterItemViewModel> = emptyList()
        set(value) {
            field = value
            // The whole list is replaced, so every row is rebound rather than diffed.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = viewModels.size

    /**
     * The ordinal returned here is the viewType that onCreateViewHolder matches below, so both
     * must use the same enum.
     */
    override fun getItemViewType(position: Int): Int = viewModels[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            AdapterItemViewType.ADD_MY_PALETTE.ordinal -> {
                AddDorsaVanViewHolder.create(parent)
            }
            AdapterItemViewType.MY_PALETTE_COLORS.ordinal -> {
                DorsaVanColorsViewHolder.create(parent)
            }
            AdapterItemViewType.INFO.ordinal -> {
                InfoViewViewHolder.create(parent)
            }
            else -> {
                // Any item whose view type is not one of these three fails here, when its row is
                // first created.
                throw IllegalStateException(
                    "AdapterItemViewType not found. $viewType"
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other class is left unbound; there is no else branch.
        when (holder) {
            is AddDorsaVanViewHolder -> {
                holder.bind { addDorsaVanClickListener() }
            }
            is DorsaVanColorsViewHolder -> {
                // Assumes an item whose view type is MY_PALETTE_COLORS is a
                // DorsaVanColorsViewModel; anything else throws ClassCastException.
                holder.bind(
                    viewModels[position] as DorsaVanColorsViewModel
                ) { color ->
                    colorClickListener(color)
                }
            }
            is InfoViewViewHolder -> {
                // This assumes an INFO item is an InfoViewModel, just as the color branch assumes
                // its own model.
                holder.bind(viewModels[position] as InfoViewModel)
            }
        }
    }
}
