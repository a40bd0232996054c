/*
 * Reports and deletes palettes on the server for the signed-in user. Each call fetches a token
 * from AuthService, passes it with the palette id to NorlaliaApi, converts errors with
 * convertDomainException and subscribes on the injected scheduler. Nothing is cached locally.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler

import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.extension.convertDomainException

class PaletteServiceImpl(
    private val authService: AuthService,
    private val api: NorlaliaApi,
    private val scheduler: Scheduler
) : PaletteService {

    /**
     * The category string is passed to the API unchanged.
     */
    override fun report(id: Int, category: String): Completable {
        return authService.getToken()
            .flatMapCompletable { api.reportPalette(it, id, category) }
            .convertDomainException()
            .subscribeOn(scheduler)
    }

    override fun delete(id: Int): Completable {
        return authService.getToken()
            .flatMapCompletable { api.deletePalette(it, id) }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
