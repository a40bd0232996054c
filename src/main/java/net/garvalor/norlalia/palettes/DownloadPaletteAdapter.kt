/*
 * Binds palettes fetched from the API into DownloadPaletteViewHolder rows. It passes
 * displayDownloadCount to each row, so one adapter class serves lists with and without the count.
 */
package net.garvalor.norlalia.palettes

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.github.valletra.flexibleitemadapter.FlexibleItemAdapter

import net.garvalor.norlalia.domain.api.NorlaliaPalette
import net.garvalor.norlalia.view.viewholder.DownloadPaletteViewHolder

class DownloadPaletteAdapter(
        private val palettes: List<NorlaliaPalette>,
        private val displayDownloadCount: Boolean = true)
    : FlexibleItemAdapter<NorlaliaPalette>(palettes) {

    override fun onBindBaseItemViewHolder(holder: RecyclerView.ViewHolder?, baseItemPosition: Int) {
        (holder as DownloadPaletteViewHolder).setApiPalette(palettes[baseItemPosition], displayDownloadCount)
    }

    override fun onCreateBaseItemViewHolder(parent: ViewGroup?): DownloadPaletteViewHolder {
        return DownloadPaletteViewHolder.createViewHolder(parent)
    }

    /**
     * Counts only the palettes list, so adapter positions map one to one onto it.
     */
    override fun getItemCount(): Int {
        return palettes.size
    }

}
