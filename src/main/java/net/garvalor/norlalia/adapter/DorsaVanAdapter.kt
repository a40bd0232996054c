/*
 * Binds a mutable list of Palette objects to DorsaVanViewHolder rows, with one
 * FirstPaletteSolidItem registered at construction beside those base items.
 */
package net.garvalor.norlalia.adapter

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.github.valletra.flexibleitemadapter.FlexibleItemAdapter
import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.view.viewholder.FirstPaletteSolidItem
import net.garvalor.norlalia.view.viewholder.DorsaVanViewHolder

class DorsaVanAdapter(private val palettes: MutableList<Palette>) : FlexibleItemAdapter<Palette>(palettes) {

    init {
        addSolidItem(FirstPaletteSolidItem())
    }

    /**
     * baseItemPosition indexes palettes directly, and the cast assumes every base-item holder came
     * from onCreateBaseItemViewHolder below.
     */
    override fun onBindBaseItemViewHolder(holder: RecyclerView.ViewHolder?, baseItemPosition: Int) {
        (holder as DorsaVanViewHolder).palette = palettes[baseItemPosition]
    }

    override fun onCreateBaseItemViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return DorsaVanViewHolder.createViewHolder(parent)
    }

}
