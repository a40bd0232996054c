/*
 * Builds the palette screen's item list from the loaded palettes. The list starts with an add
 * cell, followed by one grid model per palette. An end-state info row is appended when the paging
 * key reports no next page.
 */
package app.dorsavan

import android.graphics.Color
import kotlin.math.ceil
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.service.localdata.Palette
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.InfoViewModel
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

fun buildPaletteItems(
    screenWidthDp: Int,
    margin: Int,
    minimumColorChipSize: Int,
    palettes: List<Palette>,
    pagingKey: PagingKey,
): ArrayList<CellSizeProvider> {
    val items = arrayListOf<CellSizeProvider>(
        AddPaletteItem()
    ).apply {
        addAll(
            palettes.map { palette ->
                val intColors = palette.intColors
                val mod = intColors.size
                // The number of chips that fit is (screenWidthDp + margin) / (minimumColorChipSize
                // + margin), in integer division. spanCount is the color count divided by that,
                // rounded up and capped at 4. For example, width 360, margin 8 and chip 40 give
                // 368 / 48 = 7, so 10 colors give spanCount 2.
                val spanCount = minOf(
                    4f,
                    ceil(
                        mod.toFloat() /
                            ((screenWidthDp + margin) / (minimumColorChipSize + margin))
                    )
                ).toInt()
                val split = ceil(mod.toFloat() / spanCount).toInt()
                DorsaVanColorsViewModel(
                    palette.title,
                    IntArray(spanCount * split) { Color.TRANSPARENT }.also {
                        // Colors fill down each column before moving right. With spanCount 2 and
                        // split 5, color 6 (x 1, y 1) lands in slot 1 * 2 + 1 = 3. Slots past the
                        // last color stay transparent.
                        for (x in 0 until spanCount) {
                            for (y in 0 until split) {
                                val from = x * split + y
                                val to = y * spanCount + x
                                if (from < mod) {
                                    it[to] = intColors[from]
                                }
                            }
                        }
                    }.toList(),
                    spanCount
                )
            }
        )
        if (!pagingKey.existsNextPage) {
            val infoViewModel = InfoViewModel()
            infoViewModel.infoType.k(InfoView.Type.EndState)
            add(infoViewModel)
        }
    }
    return items
}
