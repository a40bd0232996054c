/*
 * Declares renaming the stored canvas with the given id.
 */
package net.garvalor.norlalia.service

import io.reactivex.Completable

interface UpdateCanvasTitleService {
    fun execute(canvasId: Int, newTitle: String): Completable
}
