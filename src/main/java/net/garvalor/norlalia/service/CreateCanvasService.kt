/*
 * Declares asynchronous canvas creation from a size and a colors string.
 */
package net.garvalor.norlalia.service

import io.reactivex.Single
import net.garvalor.norlalia.model.Canvas

interface CreateCanvasService {
    fun execute(size: Int, colors: String): Single<Canvas>
}
