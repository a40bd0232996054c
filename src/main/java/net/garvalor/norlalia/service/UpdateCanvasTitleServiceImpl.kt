/*
 * Renames a canvas by loading its row, setting the title and writing the whole row back, so other
 * fields keep their loaded values; runs on the given scheduler.
 */
package net.garvalor.norlalia.service

import io.reactivex.Completable
import io.reactivex.Scheduler
import net.garvalor.norlalia.database.CanvasDao

class UpdateCanvasTitleServiceImpl(private val canvasDao: CanvasDao,
                                   private val scheduler: Scheduler) : UpdateCanvasTitleService {
    override fun execute(canvasId: Int, newTitle: String): Completable = Completable.create {
        canvasDao.updateAllCanvas(canvasDao.findById(canvasId).canvas.also { it.title = newTitle })
        it.onComplete()
    }.subscribeOn(scheduler)
}
