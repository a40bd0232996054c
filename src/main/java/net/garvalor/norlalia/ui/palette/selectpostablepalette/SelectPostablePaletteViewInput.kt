/*
 * Lets the presenter close the dialog; the fragment dismisses it.
 */
package net.garvalor.norlalia.ui.palette.selectpostablepalette

interface SelectPostablePaletteViewInput {

    fun close()
}
