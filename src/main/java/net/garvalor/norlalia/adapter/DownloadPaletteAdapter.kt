/*
 * Shows a list of palettes, each bound through a DownloadPaletteViewHolder that is told whether to
 * display its download count; the same list is handed to FlexibleItemAdapter and read here for
 * binding.
 */
package net.garvalor.norlalia.adapter

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.github.valletra.flexibleitemadapter.FlexibleItemAdapter

import net.garvalor.norlalia.api.models.NorlaliaPalette
import net.garvalor.norlalia.view.viewholder.DownloadPaletteViewHolder

class DownloadPaletteAdapter(
        private val palettes: List<NorlaliaPalette>,
        private val displayDownloadCount: Boolean = true
) : FlexibleItemAdapter<NorlaliaPalette>(palettes) {

    /**
     * The holder is cast without a check, so it must come from onCreateBaseItemViewHolder below.
     */
    override fun onBindBaseItemViewHolder(holder: RecyclerView.ViewHolder?, baseItemPosition: Int) {
        (holder as DownloadPaletteViewHolder).setApiPalette(palettes[baseItemPosition], displayDownloadCount)
    }

    override fun onCreateBaseItemViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return DownloadPaletteViewHolder.createViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return palettes.size
    }
}
