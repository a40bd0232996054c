/*
 * Event with mutable fields: a no-argument instance is cancelable and has no selected palette.
 */
package net.garvalor.norlalia.event

import net.garvalor.norlalia.model.Palette

class ShowNewCanvasSetupView(var cancelable: Boolean = true,
                             var selectedPalette: Palette? = null)
