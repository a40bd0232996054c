/*
 * Declares one call that takes an image URL, color codes, tags and a user event id, and emits a
 * CanvasAndLayers once or fails.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single

import net.garvalor.norlalia.model.CanvasAndLayers
import net.garvalor.norlalia.model.api.ColorCode

interface ImportCanvasService {
    fun execute(
        imageUrl: String,
        colorCodes: List<ColorCode>,
        tags: List<String>,
        userEventId: Int
    ): Single<CanvasAndLayers>
}
