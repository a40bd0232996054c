/*
 * Declares saving a color map and palette into the stored canvas with the given id.
 */
package net.garvalor.norlalia.service

import io.reactivex.Completable
import net.garvalor.norlalia.ui.draw.v2.ColorMap
import net.garvalor.norlalia.ui.draw.v2.ColorPalette

interface UpdateCanvasPixelsService {
    fun execute(canvasId: Long, colorMap: ColorMap, colorPalette: ColorPalette): Completable
}
