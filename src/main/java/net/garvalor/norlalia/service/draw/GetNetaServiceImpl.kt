/*
 * Fetches a Neta by getting an auth token, passing it to NorlaliaApi.getNeta and emitting the neta
 * field of the response's data.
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
import net.garvalor.norlalia.model.api.Neta
import net.garvalor.norlalia.network.Network
import net.garvalor.norlalia.service.AndroidResourceService

class GetNetaServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val scheduler: Scheduler
) : GetNetaService {

    override fun execute(): Single<Neta> {
        // This check runs eagerly inside execute. When offline, the returned Single fails at once
        // with NetworkNotConnected and no token is requested.
        if (!network.isNetworkConnected())
            return Single.error(
                DomainException(
                    DomainExceptionType.NetworkNotConnected(
                        resourceService.getString(R.string.error_network_connectivity)
                    )
                )
            )

        val single = auth.getToken()
            .flatMap { api.getNeta(it) }
            .map { it.data.neta }

        // subscribeOn covers the whole chain, so the token fetch and the API call both start on
        // scheduler. Only errors from that chain go through convertDomainException.
        return single.convertDomainException().subscribeOn(scheduler)
    }
}
