/*
 * Declares the import of a drawing from image URLs plus colors, tags, background color, active
 * layer index and three ids, returning a Single that emits the built Draw.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.api.ColorCode
import net.garvalor.norlalia.ui.draw.drawcommon.Draw

interface ImportDrawService {
    fun execute(
        title: String,
        imageUrls: List<String>,
        colorCodes: List<ColorCode>,
        tags: List<String>,
        activeLayerIndex: Int,
        backgroundColor: Int,
        userEventId: Int,
        tortaNorId: Int,
        odaiId: Int,
    ): Single<Draw>
}
