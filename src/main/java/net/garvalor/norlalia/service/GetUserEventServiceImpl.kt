/*
 * Fetches one user event by id as a Single. It checks connectivity first, then gets a token, calls
 * the API with that token and unwraps response.data.userEvent. Errors are passed through
 * convertDomainException.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.DomainExceptionType
import net.garvalor.norlalia.model.api.NorlaliaUserEvent
import net.garvalor.norlalia.network.Network

class GetUserEventServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val scheduler: Scheduler
) : GetUserEventService {
    override fun execute(userEventId: Int): Single<NorlaliaUserEvent> {
        // This check runs when execute is called, not when the Single is subscribed. A connection
        // lost between the two is not caught here.
        if (!network.isNetworkConnected()) {
            return Single.error(
                DomainException(
                    DomainExceptionType.NetworkNotConnected(
                        resourceService.getString(R.string.error_network_connectivity)
                    )
                )
            )
        }

        return auth.getToken()
            .flatMap { token -> api.getUserEvent(token, userEventId) }
            .map { response -> response.data.userEvent }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
