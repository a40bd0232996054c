/*
 * Fetches every Odai the API returns. It checks connectivity, gets a token, calls
 * NorlaliaApi.getOdais with it, and unwraps data.odais, with error conversion and scheduling
 * applied last.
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
import net.garvalor.norlalia.model.api.Odai
import net.garvalor.norlalia.network.Network
import net.garvalor.norlalia.service.AndroidResourceService

class GetOdaisServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val scheduler: Scheduler
) : GetOdaisService {

    override fun execute(): Single<List<Odai>> {
        // The offline case fails immediately at execute time and never touches auth or the API.
        if (!network.isNetworkConnected())
            return Single.error(
                DomainException(
                    DomainExceptionType.NetworkNotConnected(
                        resourceService.getString(R.string.error_network_connectivity)
                    )
                )
            )

        // The list is taken as it is from data.odais, so an empty list is emitted as a success
        // rather than an error.
        val single = auth.getToken()
            .flatMap { api.getOdais(it) }
            .map { it.data.odais }

        return single.convertDomainException().subscribeOn(scheduler)
    }
}
