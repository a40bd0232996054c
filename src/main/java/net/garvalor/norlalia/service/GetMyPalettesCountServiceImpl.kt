/*
 * Counts palettes through PaletteDao inside Single.create, so the DAO call runs on the injected
 * scheduler only when subscribed. Unlike sibling services, it does not pass errors through
 * convertDomainException.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.database.PaletteDao

class GetMyPalettesCountServiceImpl(
        private val paletteDao: PaletteDao,
        private val scheduler: Scheduler
) : GetMyPalettesCountService {

    override fun execute(): Single<Int> {
        return Single.create<Int> { emitter ->
            emitter.onSuccess(paletteDao.count())
        }.subscribeOn(scheduler)
    }
}
