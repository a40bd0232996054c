/*
 * Shows locally stored Palette objects in a FlexibleItemAdapter list. It adds one
 * FirstPaletteSolidItem when the adapter is built and makes one DorsaVanViewHolder row per
 * palette.
 */
package net.garvalor.norlalia.dorsaVan

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup

import com.github.valletra.flexibleitemadapter.FlexibleItemAdapter

import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.view.viewholder.FirstPaletteSolidItem
import net.garvalor.norlalia.view.viewholder.DorsaVanViewHolder

class DorsaVanAdapter(private val palettes: List<Palette>) : FlexibleItemAdapter<Palette>(palettes) {

    init {
        // Runs once per adapter instance, and MyPalettesFragment builds a new adapter on every
        // reload.
        addSolidItem(FirstPaletteSolidItem())
    }

    /**
     * baseItemPosition indexes palettes directly, so it counts palette rows only.
     */
    override fun onBindBaseItemViewHolder(holder: RecyclerView.ViewHolder?, baseItemPosition: Int) {
        (holder as DorsaVanViewHolder).setPalette(palettes[baseItemPosition])
    }

    override fun onCreateBaseItemViewHolder(parent: ViewGroup?): DorsaVanViewHolder {
        return DorsaVanViewHolder.createViewHolder(parent)
    }

}
