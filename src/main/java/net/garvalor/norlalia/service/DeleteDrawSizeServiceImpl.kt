/*
 * Gets an auth token and passes it with the id to the delete-draw-size API call, completing when
 * that call completes. Failures from either step are converted by convertDomainException, and the
 * chain is subscribed on the injected scheduler.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.extension.convertDomainException

class DeleteDrawSizeServiceImpl(private val auth: AuthService, private val api: NorlaliaApi, private val scheduler: Scheduler) : DeleteDrawSizeService {
    override fun execute(id: Int): Completable {
        return auth.getToken()
            .flatMapCompletable { token -> api.deleteDrawSize(token, id) }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
