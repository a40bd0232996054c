/*
 * Deletes user events by event id through the remote API. The work is gated on connectivity and
 * authenticated with a token from AuthService. The resulting Completable converts errors to domain
 * exceptions and subscribes on the injected scheduler.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.DomainExceptionType
import net.garvalor.norlalia.network.Network

class DeleteUserEventsServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val scheduler: Scheduler
) : DeleteUserEventsService {
    override fun execute(eventId: Int): Completable {
        return if (!network.isNetworkConnected()) {
            // Evaluated at call time: while offline, the Completable is already an error and no
            // token is requested.
            Completable.error(DomainException(DomainExceptionType.NetworkNotConnected(resourceService.getString(R.string.error_network_connectivity))))
        } else {
            // deleteUserEvents returns a Completable, so its success or failure becomes the result
            // directly.
            auth.getToken()
                .flatMapCompletable { api.deleteUserEvents(it, eventId) }
                .convertDomainException()
                .subscribeOn(scheduler)
        }
    }
}
