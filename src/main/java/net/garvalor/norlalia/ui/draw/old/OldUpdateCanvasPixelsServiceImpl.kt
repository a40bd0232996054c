/*
 * Writes a pixel grid into a stored canvas row and stamps its update time. The DAO work runs only
 * when the Completable is subscribed, and it runs on the injected scheduler.
 */
package net.garvalor.norlalia.ui.draw.old

import io.reactivex.Completable
import io.reactivex.Scheduler

import net.garvalor.norlalia.database.CanvasDao
import net.garvalor.norlalia.service.TimeService

class OldUpdateCanvasPixelsServiceImpl(
    private val canvasDao: CanvasDao,
    private val timeService: TimeService,
    private val scheduler: Scheduler
) : OldUpdateCanvasPixelsService {
    override fun execute(canvasId: Long, pixels: Array<out IntArray>): Completable {
        return Completable.create {
            canvasDao.updateAllCanvas(
                canvasDao.findById(canvasId.toInt()).canvas.also { canvas ->
                    canvas.pixelData = pixels.joinToString(",") { it.joinToString(",") }
                    canvas.updatedAt = timeService.getCurrentTime()
                }
            )
            // Signals completion only after updateAllCanvas returns.
            it.onComplete()
        }.subscribeOn(scheduler)
    }
}
