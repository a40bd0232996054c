/*
 * Declares the operation that prepares a canvas's layers and cached image.
 */
package net.garvalor.norlalia.service

import net.garvalor.norlalia.model.CanvasAndLayers

interface CreateCanvasImageCacheService {
    fun execute(canvasAndLayers: CanvasAndLayers): CanvasAndLayers?
}
