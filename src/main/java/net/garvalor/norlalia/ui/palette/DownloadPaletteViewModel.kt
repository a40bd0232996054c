/*
 * Holds the ready-to-show fields for one downloadable palette in a list. Its viewType defaults to
 * DOWNLOAD_PALETTE.
 */
package net.garvalor.norlalia.ui.palette

import net.garvalor.norlalia.R
import net.garvalor.norlalia.model.api.NorlaliaPalette
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

class DownloadPaletteViewModel(
    val paletteId: Int,
    val title: String,
    val imageUrl: String,
    val authorName: String,
    val description: String,
    val downloadCount: String,
    val colors: String,
    val visibleDescription: Boolean,
    val visibleMenu: Boolean,
    val menuItemResource: Int,
    val visibleDownloadCount: Boolean,
    override val viewType: AdapterItemViewType = AdapterItemViewType.DOWNLOAD_PALETTE
) : AdapterItemViewModel {

    companion object {
        /**
         * Turns a palette into row fields. The download count becomes text, so 42 becomes "42".
         * The description is shown only when the text is not empty. Official palettes hide both
         * the menu and the download count. isDorsaVan picks the my-palette menu over the general
         * one.
         */
        fun convert(palette: NorlaliaPalette): DownloadPaletteViewModel {
            return DownloadPaletteViewModel(
                paletteId = palette.id,
                title = palette.title,
                imageUrl = palette.imageUrl,
                authorName = palette.user.name,
                description = palette.text,
                downloadCount = palette.downloadCount.toString(),
                colors = palette.getColors(),
                visibleDescription = palette.text.isNotEmpty(),
                visibleMenu = !palette.isOfficial,
                menuItemResource = if (palette.isDorsaVan) R.menu.menu_download_my_palette else R.menu.menu_download_palette,
                visibleDownloadCount = !palette.isOfficial
            )
        }
    }
}
