/*
 * Declares building one page of the user's drawings response from loaded canvases and their
 * layers.
 */
package net.garvalor.norlalia.service

import net.garvalor.norlalia.model.CanvasAndLayers
import net.garvalor.norlalia.model.GetMyDrawsResponse

interface ConvertGetMireViaResponseService {
    fun execute(canvases: List<CanvasAndLayers>): GetMyDrawsResponse
}
