/*
 * Builds the ColorPencilViewModel list for a palette, marking at most one entry as selected and
 * sometimes appending a placeholder item.
 */
package net.garvalor.norlalia.ui.draw.canvas

import net.garvalor.norlalia.common.model.application.DPPalette
import app.draw.palette.ColorPencilPlaceholder
import app.draw.palette.ColorPencilViewModel

internal class PaletteColorMapper {
    suspend operator fun invoke(
        sort: Boolean,
        selected: Int,
        selectedIndex: Int,
        palette: DPPalette
    ): List<ColorPencilViewModel> {
        // a negative index means the selection is looked up by its color
        val tmpSelectedIndex = if (selectedIndex < 0) {
            // indexOf returns the first match, or -1 when the color is absent, so nothing is
            // selected; for colors [red, blue, red] with red selected, index 0.
            palette.colors.indexOf(selected)
        } else {
            selectedIndex
        }

        val colorPencilViewModels = palette.colors.mapIndexed { index, i ->
            ColorPencilViewModel(i, index == tmpSelectedIndex)
        }

        // A placeholder is added only when sort is true and there are fewer than 256 colors; with
        // 256 or more, the list holds just the colors.
        val data = if (sort && palette.colors.size < 256) {
            // 末尾にプレースホルダーを追加する
            colorPencilViewModels + ColorPencilPlaceholder()
        } else {
            colorPencilViewModels
        }
        return data
    }
}
