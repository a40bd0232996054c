/*
 * The palette dialog reports a tapped palette to its parent fragment through this callback.
 */
package app.menu2

import net.garvalor.norlalia.service.localdata.Palette

interface PaletteSelectListener {

    fun onPaletteSelected(palette: Palette)
}
