/*
 * Declares deleting a stored canvas by its id, completing without a value.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable

interface DeleteCanvasService {
    fun execute(canvasId: Int): Completable
}
