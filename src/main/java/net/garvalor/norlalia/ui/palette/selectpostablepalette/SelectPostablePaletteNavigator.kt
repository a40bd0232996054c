/*
 * Implemented by the parent fragment to receive the palette picked here.
 */
package net.garvalor.norlalia.ui.palette.selectpostablepalette

import net.garvalor.norlalia.model.Palette

interface SelectPostablePaletteNavigator {

    fun showUploadPalette(palette: Palette)
}
