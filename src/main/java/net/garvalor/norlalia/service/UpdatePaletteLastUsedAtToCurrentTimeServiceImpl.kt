/*
 * Sets a stored palette's lastUsedAt to the time from TimeService and writes it back through the
 * DAO, inside a Completable on the given scheduler.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler

import net.garvalor.norlalia.database.PaletteDao
import net.garvalor.norlalia.extension.convertDomainException

class UpdatePaletteLastUsedAtToCurrentTimeServiceImpl(
    private val paletteDao: PaletteDao,
    private val timeService: TimeService,
    private val scheduler: Scheduler
) : UpdatePaletteLastUsedAtToCurrentTimeService {

    override fun execute(paletteId: Int): Completable {
        // The read and write run only on subscription, on the given scheduler. An exception thrown
        // by either is delivered as an error instead of completion.
        return Completable.create { emitter ->
            val palette = paletteDao.findById(paletteId)
            palette.lastUsedAt = timeService.getCurrentTime()
            paletteDao.updateAll(palette)
            emitter.onComplete()
        }.convertDomainException()
            .subscribeOn(scheduler)
    }
}
