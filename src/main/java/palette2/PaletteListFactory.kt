/*
 * Turns palette API results into the rows the palette list shows. createItems builds the first
 * page: an optional placeholder header, then either a not-found info row or the rows from
 * buildItems with offset 0. buildItems can also build a later page, where offset keeps the ad
 * spacing counted from the start of the whole list. When the paging key reports no next page,
 * buildItems ends the list with an end-state row.
 */
package palette2

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.ads.AdGridItem
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.palette.NorlaliaPalette
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class PaletteListFactory(val hasHeader: Boolean) {
	fun createItems(
		palettes: List<NorlaliaPalette>,
		dorsaVanIds: List<Int>,
		pagingKey: PagingKey,
		noDivider: Boolean
	): ArrayList<CellSizeProvider> {
		val items = ArrayList<CellSizeProvider>()
		if (hasHeader) {
			items.add(PlaceholderItem())
		}
		// An empty first page yields only the not-found row, plus one ad row unless dividers are
		// off; no end-state row is added in this case.
		if (palettes.isEmpty()) {
			// 0件だったらパレットないよ
			items.add(InfoViewItem().apply { infoViewType.value = InfoView.InfoState.NotFound(null) })
			if (!noDivider) {
				items.add(AdGridItem())
			}
			return items
		}
		items.addAll(buildItems(0, palettes, dorsaVanIds, noDivider, pagingKey))
		return items
	}

	companion object {
		fun buildItems(
			offset: Int,
			palettes: List<NorlaliaPalette>,
			dorsaVanIds: List<Int>,
			noDivider: Boolean,
			pagingKey: PagingKey
		): ArrayList<CellSizeProvider> {
			val addedItems = ArrayList<CellSizeProvider>()
			for (index in palettes.indices) {
				// An ad goes before every tenth palette counted from the list start, never before
				// the very first. For example, with offset 20 the ad lands before index 0 of this
				// page, and with offset 0 it lands before index 10.
				if (!noDivider && (offset + index) != 0 && (offset + index) % 10 == 0) {
					addedItems.add(AdGridItem())
				}
				val palette = palettes[index]
				// The downloaded flag seeds the item's last two LiveData values as the flag and
				// its inverse, so an already-downloaded palette starts disabled.
				val isDownloaded = dorsaVanIds.contains(palettes[index].id)
				addedItems.add(
					DownloadPaletteItem(
						palette.id,
						palette.title,
						palette.imageUrl,
						palette.user.name,
						palette.user.profileImageUrl,
						palette.colorCodes.map { it.color },
						!palette.isOfficial,
						if (palette.isDorsaVan) R.menu.menu_download_my_palette else R.menu.menu_download_palette,
						!palette.isOfficial,
						MutableLiveData(palette.downloadCount),
						MutableLiveData(isDownloaded),
						MutableLiveData(!isDownloaded)
					)
				)
			}
			// The end-state row and its trailing ad are appended only on the last page, so they
			// stay at the bottom as pages are added.
			if (!pagingKey.existsNextPage) {
				addedItems.add(InfoViewItem().apply {
					infoViewType.value = InfoView.InfoState.EndState
				})
				if (!noDivider) {
					addedItems.add(AdGridItem())
				}
			}
			return addedItems
		}
	}
}
