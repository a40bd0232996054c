/*
 * Maps a canvas to the value to keep, or null to drop it.
 */
package app.draw.data

import net.garvalor.norlalia.service.localdata.CanvasAndLayers

interface CanvasAndLayersFilter {
    fun filter(canvasAndLayers: CanvasAndLayers): CanvasAndLayers?
}
