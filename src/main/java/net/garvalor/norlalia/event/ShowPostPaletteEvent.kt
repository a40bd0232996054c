/*
 * Event holding one Palette, fixed at construction.
 */
package net.garvalor.norlalia.event

import net.garvalor.norlalia.model.Palette

class ShowPostPaletteEvent(val palette: Palette)
