/*
 * Deletes a canvas row by id on the given scheduler, then completes; the Int id is widened to Long
 * for the DAO call.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import net.garvalor.norlalia.database.CanvasDao

class DeleteCanvasServiceImpl(
    private val canvasDao: CanvasDao,
    private val scheduler: Scheduler,
) : DeleteCanvasService {

    override fun execute(canvasId: Int): Completable {
        return Completable.create {
            canvasDao.deleteById(canvasId.toLong())
            it.onComplete()
        }.subscribeOn(scheduler)
    }
}
