/*
 * Fetches a user's works by checking connectivity first, then chaining token retrieval into the
 * API request. Offline calls fail at once with a NetworkNotConnected DomainException carrying a
 * localized message. Otherwise the token is flatMapped into getOneYearWorks, the response is
 * unwrapped to its works list, errors are converted, and the chain is subscribed on the injected
 * scheduler.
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
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.network.Network

class GetOneYearWorksServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val scheduler: Scheduler
) : GetOneYearWorksService {

    override fun execute(userId: Int): Single<List<NorlaliaWork>> =
        when {
            // Connectivity is checked when execute is called, not when the returned Single is
            // later subscribed.
            !network.isNetworkConnected() -> {
                Single.error(
                    DomainException(
                        DomainExceptionType.NetworkNotConnected(
                            resourceService.getString(R.string.error_network_connectivity)
                        )
                    )
                )
            }
            else -> {
                auth.getToken()
                    .flatMap { api.getOneYearWorks(it, userId, 50) }
                    .map { it.data.works }
                    .convertDomainException()
                    .subscribeOn(scheduler)
            }
        }
}
