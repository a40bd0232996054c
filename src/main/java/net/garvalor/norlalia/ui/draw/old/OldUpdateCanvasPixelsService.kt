/*
 * Saves a canvas's pixel grid; the returned Completable signals when the save is done.
 */
package net.garvalor.norlalia.ui.draw.old

import io.reactivex.Completable

interface OldUpdateCanvasPixelsService {
    fun execute(canvasId: Long, pixels: Array<out IntArray>): Completable
}
