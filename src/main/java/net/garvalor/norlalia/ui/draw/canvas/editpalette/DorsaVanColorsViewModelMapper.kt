/*
 * Builds the adapter list for one page of palettes. An add row always comes first, followed by one
 * color row per palette in input order. An End info row is appended only when the paging key
 * reports no next page. For example, two palettes and no next page give four items; an empty page
 * with a next page gives just the add row.
 */
package net.garvalor.norlalia.ui.draw.canvas.editpalette

import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.InfoViewModel

class DorsaVanColorsViewModelMapper {
    fun transform(palettes: List<Palette>, pagingKey: PagingKey): List<AdapterItemViewModel> {
        return mutableListOf<AdapterItemViewModel>().apply {
            add(AddDorsaVanViewModel())

            addAll(
                palettes
                    .map { palette ->
                        DorsaVanColorsViewModel(
                            title = palette.title,
                            colors = palette.getIntColors()
                        )
                    }
            )

            if (!pagingKey.existsNextPage) {
                add(
                    InfoViewModel().apply {
                        infoViewType.value = InfoView.Type.End
                    }
                )
            }
        }
    }
}
