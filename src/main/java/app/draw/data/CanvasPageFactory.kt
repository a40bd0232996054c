/*
 * Turns a list of stored canvases into one page response of draws.
 */
package app.draw.data

import net.garvalor.norlalia.service.localdata.CanvasAndLayers

/**
 * CanvasAndLayers[] -> GetMyDrawsResponse
 */
interface CanvasPageFactory {
    fun toPage(canvases: List<CanvasAndLayers>): GetMyDrawsResponse
}
