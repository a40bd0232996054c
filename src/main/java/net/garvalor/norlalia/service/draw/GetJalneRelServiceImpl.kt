/*
 * Implements the JalneRel list lookup by checking connectivity, then chaining an auth token
 * request into the NorlaliaApi call and unwrapping the response. Errors from that chain pass
 * through convertDomainException before reaching subscribers.
 */
package net.garvalor.norlalia.service.draw

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.DomainExceptionType
import net.garvalor.norlalia.model.api.TortaNor
import net.garvalor.norlalia.network.Network
import net.garvalor.norlalia.service.AndroidResourceService

class GetJalneRelServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val scheduler: Scheduler
) : GetJalneRelService {

    override fun execute(): Single<List<TortaNor>> {
        // Connectivity is checked when execute is called, not at subscription. The offline error
        // skips convertDomainException and subscribeOn, so it is delivered right away on the
        // subscribing thread, with a localized message from resourceService.
        if (!network.isNetworkConnected())
            return Single.error(
                DomainException(
                    DomainExceptionType.NetworkNotConnected(
                        resourceService.getString(R.string.error_network_connectivity)
                    )
                )
            )

        // The token is fetched before the list request, and a token failure skips it. Only the
        // jalneRel field is emitted, and both steps run on scheduler.
        return auth.getToken()
            .flatMap { api.getJalneRel(it) }
            .map { it.data.jalneRel }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
