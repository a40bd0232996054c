/*
 * Turns stored palettes into grid rows for the palette list. Each palette becomes a view model
 * with its decoded bitmap, color list and menu resource. Unless separators are hidden, ad rows are
 * placed at fixed intervals. Info rows mark an empty result or the last page.
 */
package app.palette.list

import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DPPalette
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.service.localdata.Palette
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.ads.AdGridItem
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class PaletteItemFactory {
    /**
     * An empty list yields a single not-found info row, and an ad row follows only when
     * separators are shown.
     */
    fun createItems(palettes: List<Palette>, pagingKey: PagingKey, hideSeparators: Boolean, isEditable: Boolean): ArrayList<CellSizeProvider> {
        if (palettes.isEmpty()) {
            val items = ArrayList<CellSizeProvider>()
            items.add(
                InfoViewItem(size = 4).apply { infoViewType.value = InfoView.InfoState.NotFound(null) }
            )
            if (!hideSeparators) {
                items.add(AdGridItem())
            }
            return items
        } else {
            return createItemsFrom(0, palettes, pagingKey, hideSeparators, isEditable)
        }
    }

    /**
     * startIndex is the absolute position of this batch's first palette, so ad placement continues
     * across pages rather than restarting at each one.
     */
    fun createItemsFrom(
        startIndex: Int,
        palettes: List<Palette>,
        pagingKey: PagingKey,
        hideSeparators: Boolean,
        isEditable: Boolean
    ): ArrayList<CellSizeProvider> {
        val items = ArrayList<CellSizeProvider>()

        for ((index, palette) in palettes.withIndex()) {
            // An extra item goes in before every tenth palette
            if (!hideSeparators) {
                // With startIndex 8 and five palettes, the absolute indices run from 8 to 12, so
                // one ad goes before the third palette. Index 0 never gets an ad.
                if ((startIndex + index).let { it != 0 && it % 10 == 0 }) {
                    items.add(AdGridItem())
                }
            }
            items.add(
                DorsaVanViewModel(
                    id = palette.id!!,
                    title = MutableLiveData(palette.title),
                    bitmap = BitmapFactory.decodeByteArray(palette.image, 0, palette.image.size),
                    userName = palette.userName ?: "",
                    colors = DPPalette.create(palette.colors).colors.toList(),
                    menuResId = if (palette.isDownloaded) R.menu.menu_palette else R.menu.menu_my_palette,
                    isEditable = isEditable
                )
            )
        }
        // Only the final page gets the end-state row, followed by a trailing ad unless separators
        // are hidden.
        if (!pagingKey.existsNextPage) {
            items.add(InfoViewItem(size = 1).apply { infoViewType.value = InfoView.InfoState.EndState })
            if (!hideSeparators) {
                items.add(AdGridItem())
            }
        }
        return items
    }
}
