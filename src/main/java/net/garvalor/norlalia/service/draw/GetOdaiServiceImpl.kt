/*
 * Looks up one Odai by id. After a connectivity check it requests an auth token, then calls
 * NorlaliaApi.getOdai with the token and odaiId, and emits the odai field of the response data.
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

class GetOdaiServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val scheduler: Scheduler
) : GetOdaiService {

    override fun execute(odaiId: Int): Single<Odai> {
        // When offline, this returns a failed Single before any token request. The error is built
        // here rather than by convertDomainException.
        if (!network.isNetworkConnected())
            return Single.error(
                DomainException(
                    DomainExceptionType.NetworkNotConnected(
                        resourceService.getString(R.string.error_network_connectivity)
                    )
                )
            )

        // odaiId is passed through unchecked; for example, 0 or a negative id is still sent to
        // getOdai.
        val single = auth.getToken()
            .flatMap { api.getOdai(it, odaiId) }
            .map { it.data.odai }

        return single.convertDomainException().subscribeOn(scheduler)
    }
}
