/*
 * Deletes a locally stored palette by id, with no network or auth step.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import net.garvalor.norlalia.database.PaletteDao

class DeletePaletteServiceImpl(
    private val paletteDao: PaletteDao,
    private val scheduler: Scheduler
) : DeletePaletteService {

    override fun execute(id: Int): Completable {
        // create defers deleteById until subscription so it runs on the scheduler; an exception
        // thrown inside surfaces as onError.
        return Completable.create { emitter ->
            paletteDao.deleteById(id)
            emitter.onComplete()
        }.subscribeOn(scheduler)
    }
}
