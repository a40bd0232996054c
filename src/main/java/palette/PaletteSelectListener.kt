/*
 * Callback through which the dialog hands the chosen palette to its host.
 */
package palette

import net.garvalor.norlalia.service.localdata.Palette

interface PaletteSelectListener {
    fun onPaletteSelected(palette: Palette)
}
