/*
 * Reports an event. When offline it fails fast with a localized not-connected DomainException;
 * otherwise it posts eventId and category under the auth token on the injected scheduler.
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

class PostReportEventServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val scheduler: Scheduler,
) : PostReportEventService {

    override fun execute(eventId: Int, category: String): Completable {
        // This runs at call time, before any subscriber exists, so the error Completable is built
        // without requesting a token.
        if (!network.isNetworkConnected()) {
            return Completable.error(
                DomainException(
                    DomainExceptionType.NetworkNotConnected(
                        resourceService.getString(R.string.error_network_connectivity)
                    )
                )
            )
        }

        return auth.getToken()
            .flatMapCompletable { api.postReportEvent(it, eventId, category) }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
