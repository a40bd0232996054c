/*
 * Declares the operation that duplicates a canvas by id.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable

interface CopyCanvasService {
    fun execute(canvasId: Int): Completable
}
