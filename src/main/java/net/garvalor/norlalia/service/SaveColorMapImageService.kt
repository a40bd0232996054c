/*
 * Declares saving a color map as an image at a chosen scale.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable
import net.garvalor.norlalia.ui.draw.v2.ColorMap

interface SaveColorMapImageService {
    fun execute(colorMap: ColorMap, scale: Int): Completable
}
